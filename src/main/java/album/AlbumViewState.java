package album;

import androidx.databinding.l_2;
import androidx.databinding.m_2;

/**
 * Bindable fields for the album screen; texts start empty, all flags false except visible, which
 * starts true.
 */
public class AlbumViewState extends androidx.databinding.a_2 {

    final public m_2<String> title = new m_2<>("");
    final public m_2<String> description = new m_2<>("");
    final public m_2<String> dateText = new m_2<>("");

    final public l_2 loading = new l_2(false);
    final public l_2 empty = new l_2(false);
    final public l_2 selectionMode = new l_2(false);
    final public l_2 refreshing = new l_2(false);
    final public l_2 visible = new l_2(true);
}
