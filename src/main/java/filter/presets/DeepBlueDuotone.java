/*
 * Defines the imgly_duotone_deepblue preset, handing DuoToneFilter its key and two fixed integers.
 */
package filter.presets;

import filter.model.DuoToneFilter;

public class DeepBlueDuotone extends DuoToneFilter {
    public DeepBlueDuotone() {
        super("imgly_duotone_deepblue", -13768213, -11009924);
    }
}
