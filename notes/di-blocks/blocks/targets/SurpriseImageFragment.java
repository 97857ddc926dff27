//== part collections
//== imports
import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseImageFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
//== binds
        bind(SurpriseImageFragment.class, (SurpriseImageFragmentInjector.Builder)
                instance -> (SurpriseImageFragmentInjector) this::injectSurpriseImageFragment);
//== methods
    private void injectSurpriseImageFragment(SurpriseImageFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        app.surprise2.SurpriseImageFragmentInjector.injectNavigator(instance, userStatusProvider.get());
        app.surprise2.SurpriseImageFragmentInjector.injectImageLoader(instance, favoritePresenterProvider.get());
        app.surprise2.SurpriseImageFragmentInjector.injectShareRouter(instance, contentShareStateProvider.get());
    }
