//== part setup
//== imports
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity;
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivityInjector;
//== binds
        bind(ConnectionPermissionRequestActivity.class, (ConnectionPermissionRequestActivitySubcomponent.ConnectionPermissionRequestActivitySubcomponentBuilder)
                instance -> (ConnectionPermissionRequestActivitySubcomponent) this::injectConnectionPermissionRequestActivity);
//== methods
    private void injectConnectionPermissionRequestActivity(ConnectionPermissionRequestActivity instance) {
        ConnectionPermissionRequestActivityInjector.injectPermissionHelper(instance, userStatusProvider.get());
    }
