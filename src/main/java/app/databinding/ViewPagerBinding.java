/*
 * Holds the views of a paged screen: a toolbar binding, left and right panes, a ViewPager, a list,
 * a placeholder and a loading bar. It also holds a page index, which subclasses set and
 * getPageIndex reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
  public final FrameLayout leftPane;

  public final FrameLayout rightPane;

  public final ContentLoadingProgressBar loadingBar;

  public final RecyclerView recyclerView;

  public final View placeholderView;

  public final ViewPager pager;

  public final ToolbarBinding toolbarBinding;

  /**
   * As a plain int it reads 0 until setPageIndex stores a value.
   */
  protected int mPageIndex;

  /**
   * Argument order differs from field order, with toolbarBinding first and loadingBar last.
   */
  protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbarBinding, View placeholderView, RecyclerView recyclerView,
      FrameLayout leftPane, FrameLayout rightPane, ViewPager pager,
      ContentLoadingProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.leftPane = leftPane;
    this.rightPane = rightPane;
    this.pager = pager;
    this.loadingBar = loadingBar;
  }

  public abstract void setPageIndex(int pageIndex);

  public int getPageIndex() {
    return mPageIndex;
  }
}
