//== part settings
//== imports
import app.settings.binding.SelectCacheLocationDialogBinding;
import com.elmera.app.ui.main.settings.migratethumbnail.SelectCacheLocationDialog;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
//== binds
        bind(SelectCacheLocationDialog.class, (SelectCacheLocationDialogInjector.Builder)
                instance -> (SelectCacheLocationDialogInjector) this::injectSelectCacheLocationDialog);
//== methods
    private void injectSelectCacheLocationDialog(SelectCacheLocationDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SelectCacheLocationDialogBinding.bindSelectedLocation(instance, preferenceStoreProvider.get());
        SelectCacheLocationDialogBinding.bindViewModel(instance, selectCacheLocationViewModelProvider.get());
    }
