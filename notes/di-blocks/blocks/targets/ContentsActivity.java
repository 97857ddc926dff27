//== part MISSING
//== imports
import com.elmera.app.ui.contents.ContentsActivity;
//== binds
        bind(ContentsActivity.class, (ContentsActivitySubcomponent.ContentsActivitySubcomponentBuilder)
                instance -> (ContentsActivitySubcomponent) this::injectContentsActivity);
//== methods
    private void injectContentsActivity(ContentsActivity instance) {

    }
