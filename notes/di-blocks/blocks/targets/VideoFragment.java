//== part viewer
//== imports
import com.elmera.app.ui.gallery.video.VideoFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
//== binds
        bind(VideoFragment.class, (VideoFragmentInjector.Builder)
                instance -> (VideoFragmentInjector) this::injectVideoFragment);
//== methods
    private void injectVideoFragment(VideoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // The gallery page's base fields (BaseContentFragment), through its member injector.
        injectContentFragment(instance);
        com.elmera.app.ui.gallery.video.VideoFragmentInjector.injectPlaybackRepository(instance, userStatusProvider.get());
        com.elmera.app.ui.gallery.video.VideoFragmentInjector.injectDaoSession(instance, monumentApiClientProvider.get());
        com.elmera.app.ui.gallery.video.VideoFragmentInjector.injectFileStorage(instance, filePathsProvider.get());
    }
