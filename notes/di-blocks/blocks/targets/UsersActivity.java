//== part MISSING
//== imports
import com.elmera.app.ui.main.settings.users.UsersActivity;
//== binds
        bind(UsersActivity.class, (UsersActivityInjector.Builder)
                instance -> (UsersActivityInjector) this::injectUsersActivity);
//== methods
    private void injectUsersActivity(UsersActivity instance) {

    }
