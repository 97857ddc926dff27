//== part collections
//== imports
import com.elmera.app.ui.main.albums.addtoalbum.AlbumPickerActivity;
import app.di2.AuthManagerFactory;
import app.di2.NetworkModule;
//== binds
        bind(AlbumPickerActivity.class, (AlbumPickerActivitySubcomponent.AlbumPickerActivitySubcomponentBuilder)
                instance -> (AlbumPickerActivitySubcomponent) this::injectAlbumPickerActivity);
//== methods
    private void injectAlbumPickerActivity(AlbumPickerActivity instance) {
        instance.presenter = AuthManagerFactory.proxyProvideAuthManager(new NetworkModule(),
                monumentApiClientProvider.get());
    }
