package volumes;

import androidx.databinding.l_2;

/**
 * Holds observable state for the volumes screen.
 */
public class VolumesViewModel extends androidx.databinding.a_2 {
    public final l_2 observableState = new l_2();
}
