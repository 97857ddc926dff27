//== part MISSING
//== imports
import com.elmera.app.ui.contents.edit.tag.ContentsEditTagActivity;
//== binds
        bind(ContentsEditTagActivity.class, (ContentsEditTagActivityInjector.Builder)
                instance -> (ContentsEditTagActivityInjector) this::injectContentsEditTagActivity);
//== methods
    private void injectContentsEditTagActivity(ContentsEditTagActivity instance) {

    }
