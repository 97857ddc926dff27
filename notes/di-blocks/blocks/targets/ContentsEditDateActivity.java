//== part MISSING
//== imports
import com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity;
//== binds
        bind(ContentsEditDateActivity.class, (ContentsEditDateActivitySubcomponent.ContentsEditDateActivitySubcomponentBuilder)
                instance -> (ContentsEditDateActivitySubcomponent) this::injectContentsEditDateActivity);
//== methods
    private void injectContentsEditDateActivity(ContentsEditDateActivity instance) {

    }
