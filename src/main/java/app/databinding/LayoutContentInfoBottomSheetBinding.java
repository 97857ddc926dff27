/*
 * Declares the views and the three variables of a content information panel. The views are a
 * scroll view, item rows for title, size, date, camera, location and extra data, a caption, a
 * divider and several texts. A generated subclass passes the inflated views into the constructor.
 * Callers then hand over the caption, info and details objects through the abstract setters, which
 * keep them in the protected fields for the subclass to read during binding or on clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.contents.model.ContentDetails;
import app.details.ContentDetailsState;
import app.details.ContentDetailsView;

import com.elmera.app.ui.gallery.contentinformation.item.ContentCaptionView;
import com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView;
import com.elmera.app.widgets.ContentInfoScrollView;

/**
 * Binding base for the content info layout; subclasses supply the setters and hold the three bound
 * variables below.
 */
public abstract class LayoutContentInfoBottomSheetBinding extends ViewDataBinding {

  public final ContentInfoScrollView scrollView;

  public final ContentInfoItemView titleItem;

  public final ContentCaptionView captionView;

  public final View divider;

  public final ContentInfoItemView sizeItem;

  public final ContentInfoItemView dateItem;

  public final ContentInfoItemView cameraItem;

  public final ContentInfoItemView locationItem;

  public final LinearLayout infoContainer;

  public final TextView titleText;

  public final ContentInfoItemView extraItem;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * The variable fields are not final and stay null until the matching setter runs.
   */
  protected ContentDetails mCaption;

  protected ContentDetailsView mContentInfo;

  protected ContentDetailsState mContentDetails;

  /**
   * Each view argument is stored as a final field, so the view set is fixed once the binding is
   * built.
   */
  protected LayoutContentInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentInfoScrollView scrollView, ContentInfoItemView titleItem, ContentCaptionView captionView,
      View divider, ContentInfoItemView sizeItem, ContentInfoItemView dateItem,
      ContentInfoItemView cameraItem, ContentInfoItemView locationItem, LinearLayout infoContainer,
      TextView titleText, ContentInfoItemView extraItem, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.titleItem = titleItem;
    this.captionView = captionView;
    this.divider = divider;
    this.sizeItem = sizeItem;
    this.dateItem = dateItem;
    this.cameraItem = cameraItem;
    this.locationItem = locationItem;
    this.infoContainer = infoContainer;
    this.titleText = titleText;
    this.extraItem = extraItem;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Stores the caption variable; a later pass of executeBindings reads it.
   */
  public abstract void setCaption(ContentDetails caption);

  /**
   * Each implementation decides whether storing the value also schedules a rebind.
   */
  public abstract void setContentInfo(ContentDetailsView contentInfo);

  /**
   * Holds the object that click handling calls back into; until it is set, the Impl in this
   * package ignores taps on the rows.
   */
  public abstract void setContentDetails(ContentDetailsState contentDetails);
}
