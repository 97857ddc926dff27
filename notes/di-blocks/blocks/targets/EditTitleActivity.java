//== part collections
//== imports
import com.elmera.app.ui.main.albums.title.EditTitleActivity;
import com.elmera.app.ui.main.albums.title.EditTitleActivityFields;
import app.di2.QueueManagerFactory;
import app.di2.QueueModule;
//== binds
        bind(EditTitleActivity.class, (EditTitleActivityInjector.Builder)
                instance -> (EditTitleActivityInjector) this::injectEditTitleActivity);
//== methods
    private void injectEditTitleActivity(EditTitleActivity instance) {
        EditTitleActivityFields.setPresenter(instance, QueueManagerFactory.proxyProvideQueueManager(
                new QueueModule(), monumentApiClientProvider.get()));
    }
