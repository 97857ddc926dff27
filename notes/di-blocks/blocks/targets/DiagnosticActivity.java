//== part MISSING
//== imports
import com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity;
import app.di2.DiagnosticsModule;
import app.di2.FlowFactory;
//== binds
        bind(DiagnosticActivity.class, (DiagnosticActivityInjector.Builder)
                instance -> (DiagnosticActivityInjector) this::injectDiagnosticActivity);
//== methods
    private void injectDiagnosticActivity(DiagnosticActivity instance) {
        app.diagnostics.DiagnosticActivityInjector.injectPresenter(instance, FlowFactory.provideFlow(
                new DiagnosticsModule(), diagnosticLogsPresenterProvider.get(), filePathsProvider.get(),
                realmQueriesProvider.get(), schedulerProvider.get(), preferenceStoreProvider.get()));
        app.diagnostics.DiagnosticActivityInjector.injectConnectionTracker(instance, connectionManagerProvider.get());
    }
