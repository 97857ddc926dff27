package app.setup3;

import androidx.databinding.m_2;

public class EmailSetupViewModel extends androidx.databinding.a_2 {
    /**
     * The field is final, so bindings always see the same object.
     */
    public final m_2<String> email = new m_2<>();
}
