//== part setup
//== imports
import com.elmera.app.ui.setup.userlist.UserListActivity;
import app.di2.AlbumModule;
import app.di2.AlbumRepositoryFactory;
//== binds
        bind(UserListActivity.class, (UserListActivityInjector.Builder)
                instance -> (UserListActivityInjector) this::injectUserListActivity);
//== methods
    private void injectUserListActivity(UserListActivity instance) {
        com.elmera.app.ui.setup.userlist.UserListActivityInjector.injectUserListPresenter(instance, AlbumRepositoryFactory
                .proxyProvideAlbumRepository(new AlbumModule(), preferenceStoreProvider.get(),
                        monumentApiClientProvider.get(), viewModelRegistryProvider.get()));
    }
