//== part viewer
//== imports
import com.elmera.app.ui.gallery.ImageFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
//== binds
        bind(ImageFragment.class, (ImageFragmentSubcomponent.ImageFragmentSubcomponentBuilder)
                instance -> (ImageFragmentSubcomponent) this::injectImageFragment);
//== methods
    private void injectImageFragment(ImageFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // The gallery page's base fields (BaseContentFragment), through its member injector.
        injectContentFragment(instance);
    }

