//== part MISSING
//== imports
import com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity;
import app.di2.DateEditModule;
import app.di2.DateEditorFactory;
import app.di2.DatePickerFactory;
//== binds
        bind(ContentsEditDateActivity.class, (ContentsEditDateActivitySubcomponent.ContentsEditDateActivitySubcomponentBuilder)
                instance -> (ContentsEditDateActivitySubcomponent) this::injectContentsEditDateActivity);
//== methods
    private void injectContentsEditDateActivity(ContentsEditDateActivity instance) {
        DateEditModule dateEditModule = new DateEditModule();
        instance.dateEditor = DateEditorFactory.proxyProvide(dateEditModule, viewModelRegistryProvider.get(),
                resourceStringsProvider.get());
        instance.viewModel = DatePickerFactory.proxyProvide(dateEditModule, viewModelRegistryProvider.get());
    }
