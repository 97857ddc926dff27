/*
 * Keeps three final references handed over by a subclass constructor: an included
 * ToolbarUploadBinding, a fast-scrolling RecyclerView and the root LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Holds the views of a list screen with an included profile header; subclasses fill these fields
 * once in the constructor and never reassign them.
 */
public abstract class ActivityUploadFilesBinding extends ViewDataBinding
{
	public final ToolbarUploadBinding toolbar;
	public final FastScrollRecyclerView recyclerView;
	public final LinearLayout rootLayout;

	protected ActivityUploadFilesBinding(Object obj, View root, int changeId, ToolbarUploadBinding toolbar, FastScrollRecyclerView recyclerView, LinearLayout rootLayout)
	{
		// changeId is passed on to ViewDataBinding as its local field count.
		super(obj, root, changeId);
		this.toolbar = toolbar;
		this.recyclerView = recyclerView;
		this.rootLayout = rootLayout;
	}
}
