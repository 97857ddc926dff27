/*
 * Mirrors a SlideshowViewModel's observable slide count, position, total and playing state into a
 * progress bar, two texts and a play/pause icon, and routes four button clicks to a
 * SlideshowControl. Each input owns one bit of mDirtyFlags: 0x1 view model, 0x2 slide count, 0x4
 * position, 0x8 playing, 0x10 total, 0x20 item, 0x40 photo, 0x80 selected, and 0x100 full refresh.
 * Setters and observable callbacks set bits and request a rebind, and executeBindings clears them
 * and tests masks built from them. The view model sits in observable slot 0, and its four
 * observables are registered in slots 1 to 4 during executeBindings, so their changes arrive
 * through onFieldChange.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.time.TimeFormatter;
import app.slideshow.SlideshowViewModel;
import app.slideshow2.SlideshowControl;

/**
 * Binds the slideshow controls layout: the play/pause, next, previous and stop buttons forward to
 * the bound SlideshowControl, and the position, time and progress views follow the SlideshowViewModel
 * observables.
 */
public class SlideshowControlsBinding extends PhotoActionBinding implements ClickHandler.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    /**
     * Each listener is a ClickHandler tagged with a source id that onPositionClick switches on: 1
     * play/pause, 2 next, 3 previous, 4 stop.
     */
    private final android.view.View.OnClickListener mPlayPauseListener;
    private final android.view.View.OnClickListener mPreviousListener;
    private final android.view.View.OnClickListener mNextListener;
    private final android.view.View.OnClickListener mStopListener;
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title and divider have ids but no bound expressions, so mapBindings places them in slots
        // 9 and 10 by id.
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    public SlideshowControlsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indices 0 to 10; slot 0 is the ConstraintLayout root and the rest are
        // passed to the superclass by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SlideshowControlsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
                , (android.view.View) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[9]
                );
        this.fab.setTag(null);
        this.image.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.shareButton.setTag(null);
        this.deleteButton.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.retryButton.setTag(null);
        this.setRootTag(root);
        // listeners
        mPlayPauseListener = new ClickHandler(this, 1);
        mPreviousListener = new ClickHandler(this, 3);
        mNextListener = new ClickHandler(this, 2);
        mStopListener = new ClickHandler(this, 4);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits set after the last executeBindings
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so a full refresh updates every view
            // and reattaches the click listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 view model, 1 slide count, 2
        // position, 3 playing, 4 total. Returning true marks the binding dirty so a rebind
        // follows, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SlideshowViewModel) object, fieldId);
            case 1 :
                return onChangeSlideCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangePosition((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangePlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTotal((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SlideshowViewModel ViewModel, int fieldId) {
        // Only field id 0, a change of the whole view model, sets 0x1; notifications for single
        // properties of the view model return false and are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(androidx.databinding.ObservableInt Total, int fieldId) {
        // Observable primitives report a value change with field id 0, which here sets the total
        // bit 0x10; the other three handlers work the same way with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePosition(androidx.databinding.ObservableInt Position, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaying(androidx.databinding.ObservableBoolean Playing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlideCount(androidx.databinding.ObservableInt SlideCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // playPauseClick
                SlideshowControl photo = this.photo;
                // photo != null
                boolean photoJavaLangObjectNull = false;

                photoJavaLangObjectNull = (photo) != (null);
                if (photoJavaLangObjectNull) {

                    // The play/pause source calls start() whatever the current playing state is.
                    photo.start();
                }
                break;
            }
            case 2: {
                // nextClick
                SlideshowControl photo = this.photo;
                // photo != null
                boolean photoJavaLangObjectNull = false;

                photoJavaLangObjectNull = (photo) != (null);
                if (photoJavaLangObjectNull) {

                    photo.next();
                }
                break;
            }
            case 3: {
                // previousClick
                SlideshowControl photo = this.photo;
                // photo != null
                boolean photoJavaLangObjectNull = false;

                photoJavaLangObjectNull = (photo) != (null);
                if (photoJavaLangObjectNull) {

                    photo.previous();
                }
                break;
            }
            case 4: {
                // stopClick
                SlideshowControl photo = this.photo;
                // photo != null
                boolean photoJavaLangObjectNull = false;

                photoJavaLangObjectNull = (photo) != (null);
                if (photoJavaLangObjectNull) {

                    photo.stop();
                }
                break;
            }
        }
    }
    @Override
    public void setItem(app.base.items.ContentItem Item) {
        this.item = Item;
        synchronized(this) {
            // 0x20, together with 0x80 and 0x100, forms mask 0x1a0, which reloads the image.
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPhoto(SlideshowControl Photo) {
        this.photo = Photo;
        synchronized(this) {
            // Bit 0x40 is in none of the masks in executeBindings; the photo is used only when
            // onPositionClick reads it.
            mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // 0x80 also falls under mask 0x1a0, so changing the selected state reloads the image
            // with the current item.
            mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SlideshowViewModel ViewModel) {
        // Registering slot 0 before storing the field drops the listener on any previous view
        // model and listens to the new one; passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass set new bits
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.base.items.ContentItem item = this.item;
        SlideshowViewModel viewModel = this.viewModel;
        boolean selected = this.selected;
        androidx.databinding.ObservableBoolean viewModelPlaying = null;
        boolean isPlaying = false;
        int slideCount;
        int position;
        java.lang.String positionText;
        java.lang.String timeText;
        int playPauseIcon;

        // 0x11f covers the view model, its four observables and a full refresh; if none of these
        // changed, all derived values fall back to null or 0 and the views that use them are
        // skipped by their own masks.
        if ((dirtyFlags & 0x11fL) != 0) {
                // 0x117 leaves out only the playing bit. Example: a change to playing alone gives
                // 0x8, which fails this test, so the text and progress values stay null or 0; each
                // later setter for them also fails its own mask and is not called.
                if ((dirtyFlags & 0x117L) != 0) {
                        androidx.databinding.ObservableInt viewModelSlideCount;
                        androidx.databinding.ObservableInt viewModelPosition;
                        androidx.databinding.ObservableInt viewModelTotal;
                        // With no view model the three observables stay null, which unregisters
                        // slots 1, 2 and 4 and makes every count read as 0.
                        if(viewModel != null) {
                            // read viewModel.slideCount
                            viewModelSlideCount = viewModel.getSlideCount();
                            // read viewModel.position
                            viewModelPosition = viewModel.getPosition();
                            // read viewModel.total
                            viewModelTotal = viewModel.getTimeBetween();
                        } else {
                            viewModelSlideCount = null;
                            viewModelPosition = null;
                            viewModelTotal = null;
                        }
                        // Registration is redone on every pass, so when the view model or its
                        // observables are replaced, the callbacks follow the current objects.
                        updateRegistration(1, viewModelSlideCount);
                        updateRegistration(2, viewModelPosition);
                        updateRegistration(4, viewModelTotal);

                        if (viewModelSlideCount != null) {
                            // read viewModel.slideCount.get()
                            slideCount = viewModelSlideCount.get();
                        } else {
                            slideCount = 0;
                        }

                        if (viewModelPosition != null) {
                            // read viewModel.position.get()
                            position = viewModelPosition.get();
                        } else {
                            position = 0;
                        }

                        int total;
                        if (viewModelTotal != null) {
                            // read viewModel.total.get()
                            total = viewModelTotal.get();
                        } else {
                            total = 0;
                        }
                        // "position / slide count" text, only when it is dirty
                        positionText = (dirtyFlags & 0x107L) != 0
                                ? titleText.getResources().getString(com.elmera.android.R.string.generic_two_numbers, position, slideCount)
                                : null;

                        // The elapsed string is formatted from position and total, and the full
                        // string from slideCount and total, where total is the value read through
                        // getTimeBetween; generic_two_strings then joins the two into statusText's
                        // value.
                        java.lang.String elapsedTime = TimeFormatter.format(position, total);
                        java.lang.String totalTime = TimeFormatter.format(slideCount, total);

                    timeText = statusText.getResources().getString(com.elmera.android.R.string.generic_two_strings, elapsedTime, totalTime);
                } else {
                    timeText = null;
                    positionText = null;
                    slideCount = 0;
                    position = 0;
                }

                // 0x109 is the playing observable, a new view model or a full refresh; a null view
                // model or null playing observable leaves isPlaying false, which selects the play
                // icon.
                if ((dirtyFlags & 0x109L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.playing
                            viewModelPlaying = viewModel.getPlaying();
                        }
                        // With a null view model viewModelPlaying stays null, which unregisters
                        // slot 3.
                        updateRegistration(3, viewModelPlaying);

                        if (viewModelPlaying != null) {
                            // read viewModel.playing.get()
                            isPlaying = viewModelPlaying.get();
                        }
                        if((dirtyFlags & 0x109L) != 0) {
                            if(isPlaying) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }

                        // read viewModel.playing.get() ? @drawable/ic_slideshow_pause : @drawable/ic_slideshow_play
                        playPauseIcon = (isPlaying) ? (com.elmera.android.R.drawable.ic_slideshow_pause) : (com.elmera.android.R.drawable.ic_slideshow_play);
                } else {
                    // 0 is used only when 0x109 fails, and then setImageResource below is skipped,
                    // so the fab keeps its current icon.
                    playPauseIcon = 0;
                }
        } else {
            timeText = null;
            positionText = null;
            playPauseIcon = 0;
            slideCount = 0;
            position = 0;
        }
        // Listeners are attached only on a full refresh, which the constructor triggers;
        // shareButton receives the next listener and deleteButton the previous one.
        if ((dirtyFlags & 0x100L) != 0) {
            this.fab.setOnClickListener(mPlayPauseListener);
            this.shareButton.setOnClickListener(mNextListener);
            this.deleteButton.setOnClickListener(mPreviousListener);
            this.retryButton.setOnClickListener(mStopListener);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.fab.setImageResource(playPauseIcon);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Reloads whenever item, selected or a full refresh marks the pass, passing both
            // values together.
            app.util.ViewBindings.loadPhotoDefault(this.image, item, selected);
        }
        if ((dirtyFlags & 0x107L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, positionText);
        }
        // The bar's maximum follows slide count (0x2) and its progress follows position (0x4),
        // each also on a new view model or a full refresh; a missing view model sets both to 0.
        if ((dirtyFlags & 0x103L) != 0) {
            this.progressBar.setMax(slideCount);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.progressBar.setProgress(position);
        }
        // statusText depends on position, slide count and total, so its mask 0x117 holds all three
        // bits plus the view model bit.
        if ((dirtyFlags & 0x117L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, timeText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids map to setters: item supplies the content item, option the
        // SlideshowControl, selectedState the selected flag and model the view model; any other id
        // returns false.
        if (BR.item == variableId) {
            setItem((app.base.items.ContentItem) variable);
        } else if (BR.option == variableId) {
            setPhoto((SlideshowControl) variable);
        } else if (BR.selectedState == variableId) {
            // The Boolean is unboxed, so a null value throws NullPointerException.
            setSelected((Boolean) variable);
        } else if (BR.model == variableId) {
            setViewModel((SlideshowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
