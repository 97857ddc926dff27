/*
 * Binds a slideshow screen to three objects. A settings view model supplies observables for the
 * name, active and playing flags, slide count, position, delay and a data flag. A content item
 * supplies the cover photo, and an item view model handles the four click targets. Observable
 * callbacks and setters only OR bits into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, reads only the observables whose bits are set, and derives texts,
 * the play or pause icon and visibilities before writing just the affected views. Bits above 1024
 * record branch outcomes inside a single pass.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.SquareRelativeLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.items.ContentItem;
import app.slideshow.ItemViewModel;
import app.slideshow.SlideshowViewModel;
import app.util.ViewBindings;

public class SlideshowBindingImpl extends AudioPlayerBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;

    private final FloatingActionButton playButton;

    private final FrameLayout clickableFrame;

    private final TextView titleText;

    private final TextView nameText;

    private final TextView countText;

    private final Button actionButton;

    private final View.OnClickListener playPauseClickListener;

    private final View.OnClickListener stopClickListener;

    private final View.OnClickListener frameClickListener;

    private final View.OnClickListener nextClickListener;

    /**
     * Bits 1 to 128 follow local field slots 0 to 7 as registered in executeBindings: name, active
     * flag, settings model, slide count, playing flag, delay, position and data flag. Bit 256 is
     * the content item, 512 the item view model and 1024 full invalidation. Bits from 2048 up are
     * set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.preview_container, 13);
        sViewsWithIds.put(R.id.gradient_top, 14);
        sViewsWithIds.put(R.id.gradient_bot, 15);
        sViewsWithIds.put(R.id.slideshow_info_container, 16);
        sViewsWithIds.put(R.id.progress_text_container, 17);
        sViewsWithIds.put(R.id.loop_switch, 18);
        sViewsWithIds.put(R.id.time_between_seekbar, 19);
    }

    public SlideshowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SlideshowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] pBindings) {
        // Twenty slots: indices 0 to 12 are the tagged views and 13 to 19 come from the id table.
        // Eight local field slots back the observables registered in executeBindings.
        super(bindingComponent, root, 8, (View) pBindings[15], (View) pBindings[14], (SwitchMaterial) pBindings[18], (ImageView) pBindings[1], (SquareRelativeLayout) pBindings[13], (RelativeLayout) pBindings[6], (LinearLayout) pBindings[17], (LinearLayout) pBindings[9], (LinearLayout) pBindings[16], (ProgressBar) pBindings[5], (TextView) pBindings[10], (TextView) pBindings[11], (SeekBar) pBindings[19]);
        this.rootLayout = (RelativeLayout) pBindings[0];
        this.rootLayout.setTag(null);
        this.playButton = (FloatingActionButton) pBindings[12];
        this.playButton.setTag(null);
        this.clickableFrame = (FrameLayout) pBindings[2];
        this.clickableFrame.setTag(null);
        this.titleText = (TextView) pBindings[3];
        this.titleText.setTag(null);
        this.nameText = (TextView) pBindings[4];
        this.nameText.setTag(null);
        this.countText = (TextView) pBindings[7];
        this.countText.setTag(null);
        this.actionButton = (Button) pBindings[8];
        this.actionButton.setTag(null);
        this.cover.setTag(null);
        this.controls.setTag(null);
        this.row2.setTag(null);
        this.loading.setTag(null);
        this.title.setTag(null);
        this.timeBetween.setTag(null);
        setRootTag(root);
        // These ids reach onPositionClick. The listeners are attached in executeBindings: 1 to the
        // clickable frame, 2 to the action button, 3 to the inherited title view and 4 to the play
        // button.
        this.stopClickListener = new ClickHandler(this, 3);
        this.frameClickListener = new ClickHandler(this, 1);
        this.playPauseClickListener = new ClickHandler(this, 4);
        this.nextClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags count.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1024 alone is enough, because every mask tested in executeBindings contains it.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 2 to the power n. As registered in executeBindings, slot 0 is the name,
        // 1 the active flag, 2 the settings model, 3 the slide count, 4 the playing flag, 5 the
        // delay, 6 the position and 7 the data flag.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeCurrentPage((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((SlideshowViewModel) object, fieldId);
            case 3:
                return onChangeLoading((ObservableInt) object, fieldId);
            case 4:
                return onChangeTotalPages((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeSlideCount((ObservableInt) object, fieldId);
            case 6:
                return onChangeTimeBetween((ObservableInt) object, fieldId);
            case 7:
                return onChangeLoopEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SlideshowViewModel object, int fieldId) {
        // Every handler here acts only on field id 0, a change of the whole observable, and
        // returns false for any other property id.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoopEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeCurrentPage(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTotalPages(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeTimeBetween(ObservableInt object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeSlideCount(ObservableInt object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLoading(ObservableInt object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void onPositionClick(int id, View v) {
        boolean z;
        ItemViewModel contentItem;
        switch (id) {
            case 1:
                contentItem = this.itemViewModel;
                if (contentItem != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    contentItem.updateParams();
                    return;
                }
                return;
            case 2:
                contentItem = this.itemViewModel;
                if (contentItem != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    contentItem.stopSlideshowOnStart();
                    return;
                }
                return;
            case 3:
                contentItem = this.itemViewModel;
                if (contentItem != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    contentItem.showSortingPopup();
                    return;
                }
                return;
            case 4:
                contentItem = this.itemViewModel;
                if (contentItem != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    contentItem.onPlayClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setPlayerViewModel(ContentItem ContentItem) {
        // The content item is not registered for observation, so only calling this setter sets bit
        // 256 and reloads the cover.
        this.playerViewModel = ContentItem;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(ItemViewModel ItemView) {
        // No mask in executeBindings tests bit 512, so a new item view model changes only what the
        // click handlers call.
        this.itemViewModel = ItemView;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setSettingsViewModel(SlideshowViewModel SlideshowViewModel) {
        // Slot 2 makes the settings model itself observable, and registering a new one drops the
        // listener on the old one. Bit 4 is in every view mask except the cover's, so replacing
        // the model refreshes all other bound views.
        updateRegistration(2, SlideshowViewModel);
        this.settingsViewModel = SlideshowViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so changes that arrive during the
            // pass set fresh bits for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SlideshowViewModel settingsViewModel = this.settingsViewModel;
        ContentItem playerViewModel = this.playerViewModel;
        String name;
        boolean slideshowActive;
        int slideCount;
        int currentPage;
        String slideshowTitle;
        String countString;
        String timeBetweenText;
        // Mask 1279 is bit 1024 plus all eight observable bits, so a pass caused only by the
        // content item or the item view model skips reading the settings model entirely.
        if ((1279 & dirtyFlags) != 0) {
            // Mask 1029 is 1024, 4 and 1, so the name is re-read on invalidation, on a new
            // settings model or on a change to the name.
            if ((1029 & dirtyFlags) != 0) {
                ObservableField<String> title;
                if (settingsViewModel != null) {
                    title = settingsViewModel.getName();
                } else {
                    title = null;
                }
                // Each updateRegistration call moves its slot's listener to the current
                // observable, or removes it on null, so later changes set the matching bit.
                updateRegistration(0, title);
                if (title != null) {
                    name = title.get();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // Mask 1174 is 1024, 128, 16, 4 and 2, the union of the play icon mask 1046 and the
            // visibility mask 1158; both depend on the active flag.
            if ((1174 & dirtyFlags) != 0) {
                ObservableBoolean isActive;
                if (settingsViewModel != null) {
                    isActive = settingsViewModel.getActive();
                } else {
                    isActive = null;
                }
                updateRegistration(1, isActive);
                if (isActive != null) {
                    slideshowActive = isActive.get();
                } else {
                    slideshowActive = false;
                }
                // The outcome of the active flag is stored as a bit for the later branches: 4096
                // when active, so the playing flag is read, and 2048 otherwise. In the same way,
                // 65536 or 32768 gates the data flag. Example: with only bit 16 dirty and the show
                // active, 4096 is set but 65536 is not, because 1158 excludes 16.
                if ((1046 & dirtyFlags) != 0) {
                    if (slideshowActive) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if ((1158 & dirtyFlags) != 0) {
                    if (slideshowActive) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
            } else {
                slideshowActive = false;
            }
            // Mask 1100 is 1024, 64, 8 and 4. Count and position are read together because the
            // count text needs both.
            if ((1100 & dirtyFlags) != 0) {
                ObservableInt slideCount2;
                ObservableInt currentPage2;
                if (settingsViewModel != null) {
                    slideCount2 = settingsViewModel.getSlideCount();
                    currentPage2 = settingsViewModel.getPosition();
                } else {
                    currentPage2 = null;
                    slideCount2 = null;
                }
                updateRegistration(3, slideCount2);
                updateRegistration(6, currentPage2);
                if (slideCount2 != null) {
                    slideCount = slideCount2.get();
                } else {
                    slideCount = 0;
                }
                if (currentPage2 != null) {
                    currentPage = currentPage2.get();
                } else {
                    currentPage = 0;
                }
                // Mask 1036 (1024, 8, 4) limits the title to count changes, so a change of
                // position alone skips formatting it. Example: count 10 and position 3 give a
                // title formatted with 10 and a count text formatted with 3 and 10.
                slideshowTitle = (1036 & dirtyFlags) != 0
                        ? this.titleText.getResources().getString(R.string.slideshow_title, Integer.valueOf(slideCount))
                        : null;
                countString = this.countText.getResources().getString(R.string.generic_two_numbers, Integer.valueOf(currentPage), Integer.valueOf(slideCount));
            } else {
                countString = null;
                slideshowTitle = null;
                currentPage = 0;
                slideCount = 0;
            }
            // Mask 1060 is 1024, 32 and 4, covering the delay at slot 5. getQuantityString picks
            // the plural form from the delay value and also passes that value as the format
            // argument.
            if ((1060 & dirtyFlags) != 0) {
                ObservableInt timeBetween;
                if (settingsViewModel != null) {
                    timeBetween = settingsViewModel.getTimeBetween();
                } else {
                    timeBetween = null;
                }
                updateRegistration(5, timeBetween);
                int timeBetweenVal;
                if (timeBetween != null) {
                    timeBetweenVal = timeBetween.get();
                } else {
                    timeBetweenVal = 0;
                }
                this.timeBetween.getResources().getQuantityString(R.plurals.slideshow_time_between, timeBetweenVal, Integer.valueOf(timeBetweenVal));
                timeBetweenText = this.timeBetween.getResources().getQuantityString(R.plurals.slideshow_time_between, timeBetweenVal, Integer.valueOf(timeBetweenVal));
            } else {
                timeBetweenText = null;
            }
        } else {
            countString = null;
            timeBetweenText = null;
            name = null;
            slideshowTitle = null;
            currentPage = 0;
            slideCount = 0;
            slideshowActive = false;
        }
        boolean playing;
        // The playing flag is read only when the active branch set 4096, so while the show is
        // inactive it stays false.
        if ((4096 & dirtyFlags) != 0) {
            ObservableBoolean isPlaying;
            if (settingsViewModel != null) {
                isPlaying = settingsViewModel.getPlaying();
            } else {
                isPlaying = null;
            }
            updateRegistration(4, isPlaying);
            if (isPlaying != null) {
                playing = isPlaying.get();
            } else {
                playing = false;
            }
        } else {
            playing = false;
        }
        boolean finished;
        // Gated by 65536, the data flag is read only in a visibility pass while the show is
        // active.
        if ((65536 & dirtyFlags) != 0) {
            // Finished when the slideshow no longer has playback data (cleared once it stops).
            ObservableBoolean isFinished = settingsViewModel != null ? settingsViewModel.getHasData() : null;
            updateRegistration(7, isFinished);
            if (isFinished != null) {
                finished = !isFinished.get();
            } else {
                finished = false;
            }
        } else {
            finished = false;
        }
        // Mask 1046 is 1024, 16, 4 and 2. When the show is inactive, playing is forced to false so
        // the play icon shows; active and playing gives the pause icon.
        long playPauseFlags = dirtyFlags & 1046;
        int playPauseImgRes;
        if (playPauseFlags != 0) {
            if (!slideshowActive) {
                playing = false;
            }
            if (playPauseFlags != 0) {
                dirtyFlags |= playing ? 16384 : 8192;
            }
            playPauseImgRes = playing ? R.drawable.ic_slideshow_pause : R.drawable.ic_slideshow_play;
        } else {
            playPauseImgRes = 0;
        }
        // Mask 1158 is 1024, 128, 4 and 2. When the show is inactive, finished is forced to false,
        // so the title text and second row show and the controls hide. When it is active without
        // data, finished is true, which hides the info and shows the controls.
        long visibilityFlags = dirtyFlags & 1158;
        boolean infoVisible;
        if (visibilityFlags != 0) {
            if (!slideshowActive) {
                finished = false;
            }
            infoVisible = !finished;
        } else {
            finished = false;
            infoVisible = false;
        }
        // Listeners are attached only on full invalidation, which the constructor triggers once.
        if ((1024 & dirtyFlags) != 0) {
            this.playButton.setOnClickListener(this.playPauseClickListener);
            this.clickableFrame.setOnClickListener(this.frameClickListener);
            this.actionButton.setOnClickListener(this.nextClickListener);
            this.title.setOnClickListener(this.stopClickListener);
        }
        if ((1046 & dirtyFlags) != 0) {
            this.playButton.setImageResource(playPauseImgRes);
        }
        if ((1036 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, slideshowTitle);
            // The progress bar's maximum follows the slide count here, while its progress follows
            // the position under mask 1092 below. For example, count 10 and position 3 show 3 of
            // 10.
            this.loading.setMax(slideCount);
        }
        if (visibilityFlags != 0) {
            ViewBindings.setVisibilityFromBoolean(this.titleText, infoVisible);
            ViewBindings.setVisibilityFromBoolean(this.controls, finished);
            ViewBindings.setVisibilityFromBoolean(this.row2, infoVisible);
        }
        if ((1029 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((1100 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.countText, countString);
        }
        // Mask 1280 is 1024 and 256, so the cover reloads only on invalidation or a new content
        // item, never on settings changes.
        if ((1280 & dirtyFlags) != 0) {
            ViewBindings.loadPhotoDefault(this.cover, playerViewModel, false);
        }
        // Mask 1092 is 1024, 64 and 4, so a change of position moves the progress without
        // resetting the maximum.
        if ((1092 & dirtyFlags) != 0) {
            this.loading.setProgress(currentPage);
        }
        if ((1060 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.timeBetween, timeBetweenText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // album sets the content item, presenter the item view model and model the settings model;
        // any other id returns false.
        if (BR.album == variableId) {
            setPlayerViewModel((ContentItem) variable);
        } else if (BR.presenter == variableId) {
            setItemViewModel((ItemViewModel) variable);
        } else if (BR.model == variableId) {
            setSettingsViewModel((SlideshowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
