//== part collections
//== imports
import app.movetofolder.MoveToFolderFragmentInjector;
import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
//== binds
        bind(MoveToFolderFragment.class, (MoveToFolderFragmentSubcomponent.MoveToFolderFragmentSubcomponentBuilder)
                instance -> (MoveToFolderFragmentSubcomponent) this::injectMoveToFolderFragment);
//== methods
    private void injectMoveToFolderFragment(MoveToFolderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        MoveToFolderFragmentInjector.injectViewModel(instance, folderPickerPresenterProvider.get());
        MoveToFolderFragmentInjector.injectSelectionListener(instance, folderSelectionStateProvider.get());
    }
