/*
 * Defines the imgly_duotone_peach preset, handing DuoToneFilter its key and two fixed integers.
 */
package filter.presets;

import filter.model.DuoToneFilter;

public class PeachDuotone extends DuoToneFilter {
    public PeachDuotone() {
        super("imgly_duotone_peach", -1463368, -16760577);
    }
}
