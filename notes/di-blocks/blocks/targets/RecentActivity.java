//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.recent.RecentActivity;
//== binds
        bind(RecentActivity.class, (RecentActivitySubcomponent.RecentActivitySubcomponentBuilder)
                instance -> (RecentActivitySubcomponent) this::injectRecentActivity);
//== methods
    private void injectRecentActivity(RecentActivity instance) {

    }
