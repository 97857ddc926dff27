//== part MISSING
//== imports
import com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity;
//== binds
        bind(DiagnosticActivity.class, (DiagnosticActivityInjector.Builder)
                instance -> (DiagnosticActivityInjector) this::injectDiagnosticActivity);
//== methods
    private void injectDiagnosticActivity(DiagnosticActivity instance) {
        app.diagnostics.DiagnosticActivityInjector.injectPresenter(instance, TODO); // app.diagnostics.DiagnosticPresenter ['FlowFactory']
        app.diagnostics.DiagnosticActivityInjector.injectConnectionTracker(instance, TODO); // connection.ConnectionManagerProvider ['SearchServiceFactory']
    }
