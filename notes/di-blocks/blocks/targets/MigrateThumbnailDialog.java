//== part MISSING
//== imports
import app.settings.binding.MigrateThumbnailDialogBinding;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailDialog;
import app.di2.ProvideMigrateThumbnailViewModelFactory;
//== binds
        bind(MigrateThumbnailDialog.class, (MigrateThumbnailDialogSubcomponent.MigrateThumbnailDialogSubcomponentBuilder)
                instance -> (MigrateThumbnailDialogSubcomponent) this::injectMigrateThumbnailDialog);
//== methods
    private void injectMigrateThumbnailDialog(MigrateThumbnailDialog instance) {
        MigrateThumbnailDialogBinding.bindViewModel(instance, ProvideMigrateThumbnailViewModelFactory
                .provideMigrateThumbnailViewModel(migrationViewModelModule, viewModelRegistryProvider.get()));
    }
