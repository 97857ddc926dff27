package app.face;

public final class EditPersonState extends androidx.databinding.a_2 {

    /**
     * Both values start as false; the getters always return these same instances.
     */
    private final androidx.databinding.l_2 loading = new androidx.databinding.l_2(false);

    private final androidx.databinding.l_2 enabled = new androidx.databinding.l_2(false);

    public final androidx.databinding.l_2 getLoading() {
        return loading;
    }

    public final androidx.databinding.l_2 getEnabled() {
        return enabled;
    }
}
