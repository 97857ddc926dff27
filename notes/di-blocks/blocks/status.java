//== imports
import app.config.UserStatus;
import app.di2.ProvideUserStatusFactory;
//== fields
    private final Provider<UserStatus> userStatusProvider;
//== init
        userStatusProvider = ProvideUserStatusFactory.create(appModule, preferenceStoreProvider);
