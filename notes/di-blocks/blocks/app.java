//== imports
import android.content.Context;
import androidx.work.WorkManager;
import app.config.UserStatus;
import app.di2.AppModule;
import app.di2.ContextFactory;
import app.di2.EngineFactory;
import app.di2.MetaFactory;
import app.di2.NetworkClientFactory;
import app.di2.ProvideUserStatusFactory;
import app.di2.SearchIndexFactory;
import app.di2.StoreFactory;
import app.di2.WorkerProvider;
import app.strings.ResourceStrings;
import dagger.internal.InstanceFactory;
import executors.DefaultExecutorSupplier;
import io.reactivex.Scheduler;
import resources.ResourceLoader;
import viewmodel.ViewModelRegistry;
//== fields
    private final AppModule appModule = new AppModule();
    private final Provider<Application> applicationProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DefaultExecutorSupplier> executorSupplierProvider;
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;
    private final Provider<ResourceLoader> resourceLoaderProvider;
    private final Provider<WorkManager> workManagerProvider;
//== init
        applicationProvider = InstanceFactory.create(application);
        contextProvider = ContextFactory.create(appModule, applicationProvider);
        executorSupplierProvider = MetaFactory.create(appModule);
        viewModelRegistryProvider = EngineFactory.create(appModule);
        schedulerProvider = StoreFactory.create(appModule);
        resourceStringsProvider = NetworkClientFactory.create(appModule, contextProvider);
        resourceLoaderProvider = SearchIndexFactory.create(appModule, contextProvider);
        workManagerProvider = WorkerProvider.create(appModule, contextProvider);
