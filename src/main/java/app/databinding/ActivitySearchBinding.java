/*
 * Holds the views of the browse screen, the bindings of its two included layouts and one
 * ContentObservables slot, for a subclass to fill. The constructor passes the root and local field
 * count to ViewDataBinding and stores each argument unchanged in a final field; setViewModel is
 * left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import app.base.items.ContentObservables;

import com.elmera.app.widgets.recycler.PhotoGrid;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Base for the main content screen. It exposes many views, two child bindings (header and
 * searchBar) and one observables variable.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * In ActivitySearchBindingImpl, backIcon and titleText come from the albums_icon and
     * albums_text ids, so these names do not follow the layout ids.
     */
    @NonNull public final ImageView backIcon;
    @NonNull public final TextView titleText;
    /**
     * The header and searchBar are included bindings. Toolbar here is a plain MaterialToolbar and
     * not a binding.
     */
    @NonNull public final ContentHeaderBinding header;
    /**
     * searchIcon and emptyText are filled from the date_icon and date_text views; subtitleText
     * comes from the empty view and dateText from the header view.
     */
    @NonNull public final ImageView searchIcon;
    @NonNull public final TextView emptyText;
    @NonNull public final TextView subtitleText;
    /**
     * cameraIcon, countText, shareIcon and shareText come from the faces and location icon and
     * text views, and bottomBar comes from hint_container.
     */
    @NonNull public final ImageView cameraIcon;
    @NonNull public final TextView countText;
    @NonNull public final TextView dateText;
    @NonNull public final LinearLayout bottomBar;
    @NonNull public final ImageView shareIcon;
    @NonNull public final TextView shareText;
    @NonNull public final PhotoGrid photoGrid;
    /**
     * progressIndicator, photoGrid and toolbar are found by id, while the three RecyclerViews,
     * selectionBar and card are tag-bound views in the subclass.
     */
    @NonNull public final LinearProgressIndicator progressIndicator;
    @NonNull public final RecyclerView recycler;
    @NonNull public final RecyclerView albumRecycler;
    @NonNull public final LinearLayout selectionBar;
    @NonNull public final RecyclerView personRecycler;
    /**
     * searchBar is the layout_browse_search include and header the layout_options_content include;
     * their inner views live in those bindings.
     */
    @NonNull public final LayoutBrowseSearchBinding searchBar;
    @NonNull public final MaterialCardView card;
    @NonNull public final MaterialToolbar toolbar;

    /**
     * Set through setViewModel despite the field's name, and null until then.
     */
    protected ContentObservables observables;

    /**
     * The 21 view arguments must stay in this exact order. Several share a type, so a misordered
     * call still compiles.
     */
    protected ActivitySearchBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, TextView titleText, ContentHeaderBinding header, ImageView searchIcon, TextView emptyText, TextView subtitleText, ImageView cameraIcon, TextView countText, TextView dateText, LinearLayout bottomBar, ImageView shareIcon, TextView shareText, PhotoGrid photoGrid, LinearProgressIndicator progressIndicator, RecyclerView recycler, RecyclerView albumRecycler, LinearLayout selectionBar, RecyclerView personRecycler, LayoutBrowseSearchBinding searchBar, MaterialCardView card, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.header = header;
        this.searchIcon = searchIcon;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.cameraIcon = cameraIcon;
        this.countText = countText;
        this.dateText = dateText;
        this.bottomBar = bottomBar;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.photoGrid = photoGrid;
        this.progressIndicator = progressIndicator;
        this.recycler = recycler;
        this.albumRecycler = albumRecycler;
        this.selectionBar = selectionBar;
        this.personRecycler = personRecycler;
        this.searchBar = searchBar;
        this.card = card;
        this.toolbar = toolbar;
    }

    /**
     * Accepts null; the subclass then treats the screen as not empty.
     */
    public abstract void setViewModel(@Nullable ContentObservables ContentObservables);
}
