//== part collections
//== imports
import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseVideoFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
//== binds
        bind(SurpriseVideoFragment.class, (SurpriseVideoFragmentInjector.Builder)
                instance -> (SurpriseVideoFragmentInjector) this::injectSurpriseVideoFragment);
//== methods
    private void injectSurpriseVideoFragment(SurpriseVideoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        app.surprise2.SurpriseVideoFragmentInjector.injectNavigator(instance, userStatusProvider.get());
        app.surprise2.SurpriseVideoFragmentInjector.injectVideoPlayer(instance, monumentApiClientProvider.get());
        app.surprise2.SurpriseVideoFragmentInjector.injectImageLoader(instance, favoritePresenterProvider.get());
        app.surprise2.SurpriseVideoFragmentInjector.injectShareRouter(instance, contentShareStateProvider.get());
    }
