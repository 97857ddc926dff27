/*
 * Defines the imgly_duotone_desert preset, handing DuoToneFilter its key and two fixed integers.
 */
package filter.presets;

import filter.model.DuoToneFilter;

public class DesertDuotone extends DuoToneFilter {
    public DesertDuotone() {
        super("imgly_duotone_desert", -1974630, -3464919);
    }
}
