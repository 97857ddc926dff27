//== part MISSING
//== imports
import app.contents2.RecentlyDeletedActivityFieldInjector;
import com.elmera.app.ui.main.browse.deleted.RecentlyDeletedActivity;
//== binds
        bind(RecentlyDeletedActivity.class, (RecentlyDeletedActivitySubcomponent.RecentlyDeletedActivitySubcomponentBuilder)
                instance -> (RecentlyDeletedActivitySubcomponent) this::injectRecentlyDeletedActivity);
//== methods
    private void injectRecentlyDeletedActivity(RecentlyDeletedActivity instance) {
        RecentlyDeletedActivityFieldInjector.injectItemsView(instance, TODO); // app.base.items.ContentObservables ['TimerFactory']
        RecentlyDeletedActivityFieldInjector.injectDeletedPresenter(instance, TODO); // app.editor.GalleryViewModel ['AccountDaoFactory', 'RecordDaoFactory', 'TrackDaoFactory', 'PhotoSourceFactory', 'AccountProvider', 'ContentDaoFactory', 'LoaderFactory']
        RecentlyDeletedActivityFieldInjector.injectDelegate(instance, TODO); // app.contents2.ContentListPresenter ['ResolverFactory']
    }
