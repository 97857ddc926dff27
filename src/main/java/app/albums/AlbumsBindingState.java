package app.albums;

import androidx.databinding.l_2;
import androidx.databinding.o_2;

/**
 * Observable state for the albums screen; it starts as not loading, not empty, with zero items.
 */
public class AlbumsBindingState extends androidx.databinding.a_2 {

    public final l_2 loading = new l_2(false);
    public final l_2 empty = new l_2(false);
    public final o_2 itemCount = new o_2(0);
}
