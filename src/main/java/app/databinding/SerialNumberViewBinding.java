/*
 * Gives typed access to fourteen digit views as final fields set once by the constructor; it has
 * no variables and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of serial_number_view: the fourteen digit fields of a serial number.
 */
public abstract class SerialNumberViewBinding extends ViewDataBinding {
    public final View digit1;
    public final View digit10;
    public final View digit11;
    public final View digit12;
    public final View digit13;
    public final View digit14;
    public final View digit2;
    public final View digit3;
    public final View digit4;
    public final View digit5;
    public final View digit6;
    public final View digit7;
    public final View digit8;
    public final View digit9;

    /**
     * Parameters run digit1, then digit10 to digit14, then digit2 to digit9, not in numeric order:
     * the second argument becomes digit10 and the seventh becomes digit2. All are plain Views, so
     * passing them in numeric order would compile but store, for example, the digit2 view in
     * digit10.
     */
    protected SerialNumberViewBinding(Object bindingComponent, View root, int localFieldCount,
            View digit1,
            View digit10,
            View digit11,
            View digit12,
            View digit13,
            View digit14,
            View digit2,
            View digit3,
            View digit4,
            View digit5,
            View digit6,
            View digit7,
            View digit8,
            View digit9) {
        super(bindingComponent, root, localFieldCount);
        this.digit1 = digit1;
        this.digit10 = digit10;
        this.digit11 = digit11;
        this.digit12 = digit12;
        this.digit13 = digit13;
        this.digit14 = digit14;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.digit7 = digit7;
        this.digit8 = digit8;
        this.digit9 = digit9;
    }
}
