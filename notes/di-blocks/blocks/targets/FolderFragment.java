//== part collections
//== imports
import com.elmera.app.ui.main.albums.addtoalbum.FolderFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
//== binds
        bind(FolderFragment.class, (FolderFragmentSubcomponent.FolderFragmentSubcomponentBuilder)
                instance -> (FolderFragmentSubcomponent) this::injectFolderFragment);
//== methods
    private void injectFolderFragment(FolderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.presenter = folderPresenterProvider.get();
        instance.viewModel = folderViewModelProvider.get();
    }
