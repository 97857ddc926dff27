//== part MISSING
//== imports
import app.settings.binding.MigrateThumbnailDialogBinding;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailDialog;
//== binds
        bind(MigrateThumbnailDialog.class, (MigrateThumbnailDialogSubcomponent.MigrateThumbnailDialogSubcomponentBuilder)
                instance -> (MigrateThumbnailDialogSubcomponent) this::injectMigrateThumbnailDialog);
//== methods
    private void injectMigrateThumbnailDialog(MigrateThumbnailDialog instance) {
        MigrateThumbnailDialogBinding.bindViewModel(instance, TODO); // app.settings.binding.MigrateThumbnailViewModel ['ProvideMigrateThumbnailViewModelFactory']
    }
