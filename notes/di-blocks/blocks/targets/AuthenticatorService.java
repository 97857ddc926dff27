//== part network
//== imports
import com.elmera.app.sync.AuthenticatorService;
import account.AccountAuthenticator;
//== binds
        bind(AuthenticatorService.class, (AuthenticatorServiceInjector.Builder)
                instance -> (AuthenticatorServiceInjector) this::injectAuthenticatorService);
//== methods
    private void injectAuthenticatorService(AuthenticatorService instance) {
        com.elmera.app.sync.AuthenticatorServiceInjector.injectAuthenticator(instance, new AccountAuthenticator(contextProvider.get()));
    }
