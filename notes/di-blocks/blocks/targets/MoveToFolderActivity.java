//== part collections
//== imports
import app.movetofolder.MoveToFolderActivityInjector;
import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderActivity;
//== binds
        bind(MoveToFolderActivity.class, (MoveToFolderActivitySubcomponent.MoveToFolderActivitySubcomponentBuilder)
                instance -> (MoveToFolderActivitySubcomponent) this::injectMoveToFolderActivity);
//== methods
    private void injectMoveToFolderActivity(MoveToFolderActivity instance) {
        MoveToFolderActivityInjector.injectListener(instance, folderSelectionStateProvider.get());
    }
