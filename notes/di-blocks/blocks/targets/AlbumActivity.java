//== part MISSING
//== imports
import com.elmera.app.ui.main.albums.album.AlbumActivity;
//== binds
        bind(AlbumActivity.class, (AlbumActivitySubcomponent.AlbumActivitySubcomponentBuilder)
                instance -> (AlbumActivitySubcomponent) this::injectAlbumActivity);
//== methods
    private void injectAlbumActivity(AlbumActivity instance) {

    }
