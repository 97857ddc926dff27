/*
 * Declares the fourteen views of an upload-status footer, together with the UploadStatusViewModel
 * a concrete subclass binds to them. The views are a title, three labelled rows with their values,
 * two dividers, a progress bar and a footer line with text, icon and action. The base class only
 * stores the view references and the model field. The concrete binding implements setViewModel and
 * decides how the model fills each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.upload2.UploadStatusViewModel;

public abstract class IncludedFooterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final TextView firstValueText;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout firstRow;
    @NonNull
    public final TextView firstRowValue;
    @NonNull
    public final ConstraintLayout secondRow;
    @NonNull
    public final TextView secondRowValue;
    @NonNull
    public final ConstraintLayout thirdRow;
    @NonNull
    public final TextView thirdRowValue;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView footerIcon;
    @NonNull
    public final TextView footerAction;
    // variables
    @Nullable
    protected UploadStatusViewModel uploadStatus;

    public abstract void setViewModel(@Nullable UploadStatusViewModel uploadStatus);

    /**
     * Each view comes from the subclass's layout lookup and goes into a final field, so the
     * references never change after construction.
     */
    protected IncludedFooterBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView titleText
        , @NonNull View firstDivider
        , @NonNull TextView firstValueText
        , @NonNull View secondDivider
        , @NonNull ProgressBar progressBar
        , @NonNull ConstraintLayout firstRow
        , @NonNull TextView firstRowValue
        , @NonNull ConstraintLayout secondRow
        , @NonNull TextView secondRowValue
        , @NonNull ConstraintLayout thirdRow
        , @NonNull TextView thirdRowValue
        , @NonNull TextView footerText
        , @NonNull ImageView footerIcon
        , @NonNull TextView footerAction
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.firstValueText = firstValueText;
        this.secondDivider = secondDivider;
        this.progressBar = progressBar;
        this.firstRow = firstRow;
        this.firstRowValue = firstRowValue;
        this.secondRow = secondRow;
        this.secondRowValue = secondRowValue;
        this.thirdRow = thirdRow;
        this.thirdRowValue = thirdRowValue;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.footerAction = footerAction;
    }
}
