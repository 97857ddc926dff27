package ly.img.android.pesdk.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ly.img.android.pesdk.backend.views.abstracts.StateRelativeLayout;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/**
 * This view catches all touches while showing the UI part of a tool.
 */
public class ToolContainer extends StateRelativeLayout {

  /**
   * Class constructor. For calling from XML.
   */
  public ToolContainer(final Context context, final AttributeSet attrs) {
    this(context, attrs, -1);
  }

  /**
   * Class constructor. For calling from XML.
   */
  public ToolContainer(final Context context, final AttributeSet attrs, final int style) {
    super(context, attrs, style);
  }

  /**
   * Every touch is claimed even with no children, as the container must keep touches from reaching
   * views below it.
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(final MotionEvent ev) {
    // Since ToolContainer covers ALL touches, we simply distribute the touches to tool UI's
    // top view child (which is the latest addition to the container).
    final View topChild = getChildAt(getChildCount() - 1);
    // Only the topmost child, the most recently added tool UI, gets the event; returns false when
    // the container is empty.
    return topChild != null && topChild.onTouchEvent(ev);
  }

  /**
   * Panels already attached are skipped, so calling this repeatedly for the same stack attaches
   * each panel only once.
   */
  protected void attachToolPanels(final UiStateMenu uiStateMenu) {
    // Attach every tool panel of the stack that is not attached yet.
    for (UiStateMenu.ToolStackEntry toolStackEntry : uiStateMenu.getToolStack()) {
      if (!toolStackEntry.toolPanel.isAttached()) {
        toolStackEntry.toolPanel.attach(this);
      }
    }
  }
}
