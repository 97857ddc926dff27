/*
 * Drives an upload-status panel from an UploadStatusViewModel: a progress bar with its text,
 * counts of files left and files uploaded, a formatted upload time in the footer, and which rows,
 * icon and container are visible. Each child observable the panel reads is registered in its own
 * slot, so a change to one sets one bit in mDirtyFlags. executeBindings then recomputes only the
 * texts and visibilities that depend on that bit. The uploading flag and the uploaded count are
 * each registered twice, because two separate chains of decisions read them. Within a pass, bits
 * above 0x100 are set on the local copy of the flags to record which side of a condition was
 * taken, and later steps branch on them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.upload2.UploadStatusViewModel;

import com.elmera.android.BR;

import java.util.Locale;

@SuppressWarnings("unchecked")
public class UploadStatusBinding extends IncludedFooterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views 10–14 have ids but no bindings. Indices 0–9 come from binding tags, with 0 being
        // the root container.
        sViewsWithIds.put(com.elmera.android.R.id.progress_container, 10);
        sViewsWithIds.put(com.elmera.android.R.id.upload_done_title, 11);
        sViewsWithIds.put(com.elmera.android.R.id.status, 12);
        sViewsWithIds.put(com.elmera.android.R.id.items_uploaded_label, 13);
        sViewsWithIds.put(com.elmera.android.R.id.items_left_label, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public UploadStatusBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UploadStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, 0 to 7, used by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.secondRowValue.setTag(null);
        this.firstValueText.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.firstRow.setTag(null);
        this.progressBar.setTag(null);
        this.secondRow.setTag(null);
        this.footerText.setTag(null);
        this.thirdRowValue.setTag(null);
        this.footerIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map by slot: 0x1 uploading (slot 0), 0x2 uploaded count (slot 1), 0x4 upload
                // time, 0x8 total progress, 0x10 files left, 0x20 uploaded count (slot 5), 0x40
                // view model, 0x80 uploading (slot 7), and 0x100 full refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UploadStatusViewModel ViewModel) {
        // Slot 6 observes the view model itself. A BR._all notification from it sets 0x40, which
        // lies in every mask below and so re-reads every child field.
        updateRegistration(6, (androidx.databinding.Observable) ViewModel);
        this.uploadStatus = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: slot 3 is getTotalProgress() and slot
        // 4 getFilesLeft(), so bits 0x8 and 0x10 refresh progress and files left whatever the
        // handler names say.
        switch (localFieldId) {
            case 0 :
                return onChangeUploadRunning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemsUploadedCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeUploadSize((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeItemsLeftCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeUploadTotal((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelUploaded((UploadStatusViewModel) object, fieldId);
            case 7 :
                return onChangeUploadDone((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUploadRunning(androidx.databinding.ObservableBoolean UploadRunning, int fieldId) {
        // Each handler reacts only to BR._all and sets its own slot's bit; a single-property id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsUploadedCount(androidx.databinding.ObservableInt ItemsUploadedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadSize(androidx.databinding.ObservableLong UploadSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsLeftCount(androidx.databinding.ObservableInt ItemsLeftCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadTotal(androidx.databinding.ObservableInt UploadTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploaded(UploadStatusViewModel ViewModelUploaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadDone(androidx.databinding.ObservableBoolean UploadDone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        UploadStatusViewModel viewModel = uploadStatus;
        // viewModel.getUploadedFiles().get()
        int viewModelUploadedFilesGet;
        // viewModel.getUploading().get(), registered as field 7
        boolean viewModelUploadingGet2;
        java.lang.String progressString;
        // !viewModel.getUploading().get()
        boolean viewModelDoneGet;
        java.lang.String uploadTimeString;
        // viewModel.getTotalProgress().get()
        int viewModelTotalProgressGet;
        // viewModel.getUploading().get(), registered as field 0
        boolean viewModelUploadingGet;
        java.lang.String itemsLeftText;
        java.lang.String uploadedFilesText;
        // viewModel.getUploadTime().get()
        long viewModelUploadTimeGet;
        // viewModel.getUploadTime()
        androidx.databinding.ObservableLong viewModelUploadTime;
        // viewModel.getUploadedFiles()
        androidx.databinding.ObservableInt viewModelUploadedFiles;

        // 0x1ff is every stored bit. If none is set, the else branch gives each local null, 0 or
        // false so later reads are definitely assigned.
        if (((dirtyFlags & 0x1ffL) != 0)) {

            // 0x147 = uploading (slot 0), uploaded count (slot 1), upload time, view model or full
            // refresh, the inputs of the container-visibility decision. A null view model or null
            // field reads as not uploading.
            if (((dirtyFlags & 0x147L) != 0)) {
                // viewModel.getUploading()
                androidx.databinding.ObservableBoolean viewModelUploading;
                if (viewModel != null) {
                    // read viewModel.getUploading()
                    viewModelUploading = viewModel.getUploading();
                } else {
                    viewModelUploading = null;
                }
                updateRegistration(0, viewModelUploading);
                if (viewModelUploading != null) {
                    // read viewModel.getUploading().get()
                    viewModelUploadingGet = viewModelUploading.get();
                } else {
                    viewModelUploadingGet = false;
                }

                // Records the branch taken: 0x400 when uploading and 0x200 when not. Only 0x200
                // makes the code below read the upload time for visibility. These bits live only
                // in the local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x147L) != 0) {
                    if(viewModelUploadingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            } else {
                viewModelUploadingGet = false;
            }
            // 0x144 = upload time, view model or full refresh. A missing field is formatted as 0L.
            if (((dirtyFlags & 0x144L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getUploadTime()
                    viewModelUploadTime = viewModel.getUploadTime();
                } else {
                    viewModelUploadTime = null;
                }
                updateRegistration(2, viewModelUploadTime);
                if (viewModelUploadTime != null) {
                    // read viewModel.getUploadTime().get()
                    viewModelUploadTimeGet = viewModelUploadTime.get();
                } else {
                    viewModelUploadTimeGet = 0L;
                }
                uploadTimeString = formatting.UploadFormatter.format(getRoot().getContext(), viewModelUploadTimeGet);
            } else {
                viewModelUploadTimeGet = 0L;
                viewModelUploadTime = null;
                uploadTimeString = null;
            }
            if (((dirtyFlags & 0x148L) != 0)) {
                // viewModel.getTotalProgress()
                androidx.databinding.ObservableInt viewModelTotalProgress;
                if (viewModel != null) {
                    // read viewModel.getTotalProgress()
                    viewModelTotalProgress = viewModel.getTotalProgress();
                } else {
                    viewModelTotalProgress = null;
                }
                updateRegistration(3, viewModelTotalProgress);
                if (viewModelTotalProgress != null) {
                    // read viewModel.getTotalProgress().get()
                    viewModelTotalProgressGet = viewModelTotalProgress.get();
                } else {
                    viewModelTotalProgressGet = 0;
                }
                // Locale.US keeps the number in ASCII digits whatever the device locale. For
                // example, progress 42 is passed as the only argument of upload_status_progress.
                progressString = String.format(Locale.US,
                        progressBar.getResources().getString(com.elmera.android.R.string.upload_status_progress),
                        Integer.valueOf(viewModelTotalProgressGet));
            } else {
                progressString = null;
                viewModelTotalProgressGet = 0;
            }
            // 0x150 = files left, view model or full refresh.
            if (((dirtyFlags & 0x150L) != 0)) {
                // viewModel.getFilesLeft()
                androidx.databinding.ObservableInt viewModelFilesLeft;
                if (viewModel != null) {
                    // read viewModel.getFilesLeft()
                    viewModelFilesLeft = viewModel.getFilesLeft();
                } else {
                    viewModelFilesLeft = null;
                }
                updateRegistration(4, viewModelFilesLeft);
                // viewModel.getFilesLeft().get()
                int viewModelFilesLeftGet;
                if (viewModelFilesLeft != null) {
                    viewModelFilesLeftGet = viewModelFilesLeft.get();
                } else {
                    viewModelFilesLeftGet = 0;
                }
                secondRowValue.getResources()
                        .getQuantityString(com.elmera.android.R.plurals.upload_status_items_left, viewModelFilesLeftGet,
                        Integer.valueOf(viewModelFilesLeftGet));
                // getQuantityString picks the plural form from the count and also passes the count
                // as the format argument. In English, 1 selects the "one" form, and 0 or 3 the
                // "other" form.
                itemsLeftText = secondRowValue.getResources()
                        .getQuantityString(com.elmera.android.R.plurals.upload_status_items_left, viewModelFilesLeftGet,
                        Integer.valueOf(viewModelFilesLeftGet));
            } else {
                itemsLeftText = null;
            }
            // 0x160 = uploaded count through slot 5, view model or full refresh; the result feeds
            // the third row.
            if (((dirtyFlags & 0x160L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getUploadedFiles()
                    viewModelUploadedFiles = viewModel.getUploadedFiles();
                } else {
                    viewModelUploadedFiles = null;
                }
                updateRegistration(5, viewModelUploadedFiles);
                if (viewModelUploadedFiles != null) {
                    // read viewModel.getUploadedFiles().get()
                    viewModelUploadedFilesGet = viewModelUploadedFiles.get();
                } else {
                    viewModelUploadedFilesGet = 0;
                }
                thirdRowValue.getResources()
                        .getQuantityString(com.elmera.android.R.plurals.upload_status_items_uploaded, viewModelUploadedFilesGet,
                        Integer.valueOf(viewModelUploadedFilesGet));
                uploadedFilesText = thirdRowValue.getResources()
                        .getQuantityString(com.elmera.android.R.plurals.upload_status_items_uploaded, viewModelUploadedFilesGet,
                        Integer.valueOf(viewModelUploadedFilesGet));
            } else {
                uploadedFilesText = null;
                viewModelUploadedFiles = null;
                viewModelUploadedFilesGet = 0;
            }
            // 0x1e2 = uploaded count (slots 1 and 5), uploading (slot 7), view model or full
            // refresh, the inputs of the first value text and the row visibilities.
            if (((dirtyFlags & 0x1e2L) != 0)) {
                // viewModel.getUploading()
                androidx.databinding.ObservableBoolean viewModelUploading2;
                if (viewModel != null) {
                    // read viewModel.getUploading()
                    viewModelUploading2 = viewModel.getUploading();
                } else {
                    viewModelUploading2 = null;
                }
                updateRegistration(7, viewModelUploading2);
                if (viewModelUploading2 != null) {
                    // read viewModel.getUploading().get()
                    viewModelUploadingGet2 = viewModelUploading2.get();
                } else {
                    viewModelUploadingGet2 = false;
                }

                // 0x4000 selects the uploaded text read through slot 5 and 0x2000 the one read
                // through slot 1, so only one of the two branches below runs in a pass.
                if((dirtyFlags & 0x1e2L) != 0) {
                    if(viewModelUploadingGet2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // The done flag is computed only under 0x1c0, the same mask that guards the
                // visibility writes. When only the uploaded count changed it stays false, and no
                // write uses it.
                if (((dirtyFlags & 0x1c0L) != 0)) {
                    // read !viewModel.getUploading().get()
                    viewModelDoneGet = !viewModelUploadingGet2;
                } else {
                    viewModelDoneGet = false;
                }
            } else {
                viewModelUploadingGet2 = false;
                viewModelDoneGet = false;
            }
        } else {
            progressString = null;
            uploadedFilesText = null;
            itemsLeftText = null;
            viewModelUploadTime = null;
            viewModelUploadedFiles = null;
            uploadTimeString = null;
            viewModelUploadTimeGet = 0L;
            viewModelUploadingGet = false;
            viewModelTotalProgressGet = 0;
            viewModelUploadedFilesGet = 0;
            viewModelUploadingGet2 = false;
            viewModelDoneGet = false;
        }
        // viewModel.getUploadedFiles().get()
        int viewModelItemsUploadedGet;
        // viewModel.getUploadedFiles()
        androidx.databinding.ObservableInt viewModelItemsUploaded;
        java.lang.String itemsUploadedText;
        // Runs only when the slot-7 flag read false. Registering slot 1 here makes a later count
        // change in that state rerun this branch.
        if (((dirtyFlags & 0x2000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.getUploadedFiles()
                viewModelItemsUploaded = viewModel.getUploadedFiles();
            } else {
                viewModelItemsUploaded = null;
            }
            updateRegistration(1, viewModelItemsUploaded);
            if (viewModelItemsUploaded != null) {
                // read viewModel.getUploadedFiles().get()
                viewModelItemsUploadedGet = viewModelItemsUploaded.get();
            } else {
                viewModelItemsUploadedGet = 0;
            }
            firstValueText.getResources()
                    .getQuantityString(com.elmera.android.R.plurals.upload_status_items_uploaded, viewModelItemsUploadedGet,
                    Integer.valueOf(viewModelItemsUploadedGet));
            itemsUploadedText = firstValueText.getResources()
                    .getQuantityString(com.elmera.android.R.plurals.upload_status_items_uploaded, viewModelItemsUploadedGet,
                    Integer.valueOf(viewModelItemsUploadedGet));
        } else {
            itemsUploadedText = null;
            viewModelItemsUploaded = null;
            viewModelItemsUploadedGet = 0;
        }
        // viewModel.getUploading().get() || viewModel.getUploadTime().get() != 0
        boolean uploadingOrUploadTimeSet;
        // Reached only when not uploading (0x200). If the view model has no field, the time read
        // above is used. For example, time 0 gives false and 5000 gives true.
        if (((dirtyFlags & 0x200L) != 0)) {
            if (viewModel != null) {
                // read viewModel.getUploadTime()
                viewModelUploadTime = viewModel.getUploadTime();
            }
            updateRegistration(2, viewModelUploadTime);
            // read viewModel.getUploadTime().get() != 0
            uploadingOrUploadTimeSet = (viewModelUploadTime != null ? viewModelUploadTime.get() : viewModelUploadTimeGet) != 0L;
        } else {
            uploadingOrUploadTimeSet = false;
        }
        java.lang.String uploadedFilesText2;
        if (((dirtyFlags & 0x4000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.getUploadedFiles()
                viewModelUploadedFiles = viewModel.getUploadedFiles();
            }
            updateRegistration(5, viewModelUploadedFiles);
            if (viewModelUploadedFiles != null) {
                // read viewModel.getUploadedFiles().get()
                viewModelUploadedFilesGet = viewModelUploadedFiles.get();
            }
            firstValueText.getResources()
                    .getQuantityString(com.elmera.android.R.plurals.upload_status_items_uploaded, viewModelUploadedFilesGet,
                    Integer.valueOf(viewModelUploadedFilesGet));
            uploadedFilesText2 = firstValueText.getResources()
                    .getQuantityString(com.elmera.android.R.plurals.upload_status_items_uploaded, viewModelUploadedFilesGet,
                    Integer.valueOf(viewModelUploadedFilesGet));
        } else {
            uploadedFilesText2 = null;
        }
        // Completes the condition "uploading, or a non-zero upload time", then records the outcome
        // as 0x1000 (true) or 0x800 (false).
        if (((dirtyFlags & 0x147L) != 0)) {
            if (viewModelUploadingGet) {
                uploadingOrUploadTimeSet = true;
            }
            if((dirtyFlags & 0x147L) != 0) {
                if(uploadingOrUploadTimeSet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        } else {
            uploadingOrUploadTimeSet = false;
        }
        // while uploading the uploaded files count is shown, otherwise the uploaded items count
        java.lang.String tmpViewModelItemsUploadedCount = ((dirtyFlags & 0x1e2L) != 0) ? ((viewModelUploadingGet2) ? (uploadedFilesText2) : (itemsUploadedText)) : null;
        // viewModel.getUploadedFiles().get() != 0
        boolean itemsUploadedCountJavaLangObjectNull;
        // The uploaded count is read only when that condition holds. A count of 0 makes the
        // container hidden, and any other count makes it visible.
        if (((dirtyFlags & 0x1000L) != 0)) {
            androidx.databinding.ObservableInt viewModelItemsUploaded2 = viewModel != null ? viewModel.getUploadedFiles() : viewModelItemsUploaded;
            itemsUploadedCountJavaLangObjectNull = true;
            updateRegistration(1, viewModelItemsUploaded2);
            if ((viewModelItemsUploaded2 != null ? viewModelItemsUploaded2.get() : viewModelItemsUploadedGet) == 0) {
                itemsUploadedCountJavaLangObjectNull = false;
            }
        } else {
            itemsUploadedCountJavaLangObjectNull = false;
        }
        // the root is shown when something was uploaded while uploading or after an upload time was set
        boolean containerVisible = ((dirtyFlags & 0x147L) != 0) ? ((uploadingOrUploadTimeSet) ? (itemsUploadedCountJavaLangObjectNull) : (false)) : false;

        if ((dirtyFlags & 0x150L) != 0) {

            // An empty-valued local (null) is written only when the mask matched, so a null here
            // means the view model or field was absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondRowValue, itemsLeftText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The progress parts and the files-left value follow the slot-7 uploading flag; the
            // second row and the footer icon follow its negation.
            app.util.ViewBindings.setVisibilityFromBoolean(this.secondRowValue, viewModelUploadingGet2);
            app.util.ViewBindings.setVisibilityFromBoolean(this.progressBar, viewModelUploadingGet2);
            app.util.ViewBindings.setVisibilityFromBoolean(this.firstRow, viewModelUploadingGet2);
            app.util.ViewBindings.setVisibilityFromBoolean(this.progressBar, viewModelUploadingGet2);
            app.util.ViewBindings.setVisibilityFromBoolean(this.secondRow, viewModelDoneGet);
            app.util.ViewBindings.setVisibilityFromBoolean(this.footerIcon, viewModelDoneGet);
        }
        if (((dirtyFlags & 0x1e2L) != 0)) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstValueText, tmpViewModelItemsUploadedCount);
        }
        // Example: uploading with 3 files uploaded shows the container. Not uploading, with upload
        // time 5000 and 0 files, hides it. Not uploading with time 0 hides it without reading the
        // count.
        if (((dirtyFlags & 0x147L) != 0)) {

            app.util.ViewBindings.setVisibilityFromBoolean(this.container, containerVisible);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // The bar and its text come from the same read of total progress, so they always agree
            // after this pass.
            this.progressBar.setProgress(viewModelTotalProgressGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstRowValue, progressString);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Footer text is the formatted upload time and changes only with bits 0x4, 0x40 or
            // 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, uploadTimeString);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // The third row always uses the slot-5 read of the uploaded count, independent of the
            // uploading state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdRowValue, uploadedFilesText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.presenterThree is accepted; any other id returns false.
        if (BR.presenterThree == variableId) {
            setViewModel((UploadStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
