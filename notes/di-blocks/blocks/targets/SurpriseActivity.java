//== part collections
//== imports
import com.elmera.app.ui.main.browse.surprise.SurpriseActivity;
//== binds
        bind(SurpriseActivity.class, (SurpriseActivitySubcomponent.SurpriseActivitySubcomponentBuilder)
                instance -> (SurpriseActivitySubcomponent) this::injectSurpriseActivity);
//== methods
    private void injectSurpriseActivity(SurpriseActivity instance) {
        instance.presenter = surprisePresenterProvider.get();
    }
