/*
 * View-model state that adds two observable flags, loading and enabled, both false at first. The
 * getters return the same final instances, so data bindings see later set calls.
 */
package app.face;

public final class EditPersonState extends personedit.PersonEditViewModel {

    private final androidx.databinding.ObservableBoolean loading = new androidx.databinding.ObservableBoolean(false);

    private final androidx.databinding.ObservableBoolean enabled = new androidx.databinding.ObservableBoolean(false);

    public final androidx.databinding.ObservableBoolean getLoading() {
        return loading;
    }

    public final androidx.databinding.ObservableBoolean getEnabled() {
        return enabled;
    }
}
