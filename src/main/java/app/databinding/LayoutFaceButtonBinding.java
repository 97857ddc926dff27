/*
 * Binds the face button layout from four variables: the title and a numeric state drive its label,
 * progress bar and overlay, and a FaceButtonView receives taps. Each setter stores its value in
 * the base field and sets its own bit: volume 0x1, title 0x2, count 0x4 and photo 0x8.
 * invalidateAll sets 0x10, and executeBindings then updates only the views whose mask contains a
 * set bit. Nothing is observed, so changes reach the views only through these setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.face.FacePersonContract;
import com.elmera.android.BR;
import com.elmera.android.R;
import face2.FaceButtonView;

/** Binding of layout/layout_face_button.xml, as data binding generates it. */
public class LayoutFaceButtonBinding extends LayoutFaceButtonBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.indicator, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.label, 5);
    sViewsWithIds.put(R.id.overlay, 6);
  }

  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public LayoutFaceButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 and the six id-mapped views at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutFaceButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
        (ImageView) bindings[3],
        (ProgressBar) bindings[4],
        (TextView) bindings[5],
        (ImageView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (-1 == variableId) {
      setVolume((FacePersonContract) variable);
    } else if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.count == variableId) {
      setCount((Integer) variable);
    } else if (-1 == variableId) {
      setPhoto((FaceButtonView) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVolume(FacePersonContract volume) {
    // executeBindings never reads volume, so this bit only forces a pass that changes no view.
    this.volume = volume;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setCount(Integer count) {
    this.count = count;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public void setPhoto(FaceButtonView photo) {
    this.photo = photo;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The face's name, or "Add person" for a face no one named; states: 0 no name, 1 picked,
    // 2 named, 3 being saved.
    if ((dirtyFlags & 0x16L) != 0) {
      // safeUnbox turns a null count into 0, so an unset count hides both the progress bar and the
      // overlay.
      final int state = ViewDataBinding.safeUnbox(count);
      // An empty title is treated the same as a null one.
      if (title == null || title.isEmpty()) {
        this.label.setText(R.string.browse_add_person);
      } else {
        this.label.setText(title);
      }
      // For example, setCount(3) sets 0x4, which meets the mask 0x16, so this block runs with
      // state 3: the progress bar is shown and the overlay hidden. The label is also rewritten
      // from the current title.
      this.progressBar.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
      this.overlay.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
    }
    // The mask 0x18 is photo 0x8 plus the full pass 0x10, so title or count changes leave the
    // listeners alone.
    if ((dirtyFlags & 0x18L) != 0) {
      // The lambdas capture this local, so a listener keeps calling the button that was set when
      // it was attached until the next pass replaces it.
      final FaceButtonView button = photo;
      // A tap on the button names the face; its remove button takes the face off the person.
      this.container.setOnClickListener(button == null ? null : v -> button.notifyFaceClicked());
      // A null photo removes both listeners rather than leaving the previous ones in place.
      this.overlay.setOnClickListener(button == null ? null : v -> button.notifyFaceRemoveRequested());
    }
  }
}
