//== part MISSING
//== imports
import app.contents2.RecentlyDeletedActivityFieldInjector;
import com.elmera.app.ui.main.browse.deleted.RecentlyDeletedActivity;
import app.di2.ContentsModule;
import app.di2.ResolverFactory;
import app.di2.ConfigFactory2;
import app.di2.TimerModule;
import app.di2.TimerFactory;
//== binds
        bind(RecentlyDeletedActivity.class, (RecentlyDeletedActivitySubcomponent.RecentlyDeletedActivitySubcomponentBuilder)
                instance -> (RecentlyDeletedActivitySubcomponent) this::injectRecentlyDeletedActivity);
//== methods
    private void injectRecentlyDeletedActivity(RecentlyDeletedActivity instance) {
        ContentsModule contentsModule = new ContentsModule();
        RecentlyDeletedActivityFieldInjector.injectItemsView(instance, TimerFactory.provide(new TimerModule()));
        RecentlyDeletedActivityFieldInjector.injectDeletedPresenter(instance, galleryViewModelProvider.get());
        RecentlyDeletedActivityFieldInjector.injectDelegate(instance, ResolverFactory.provide(contentsModule,
                monumentApiClientProvider.get(), ConfigFactory2.provide(contentsModule)));
    }
