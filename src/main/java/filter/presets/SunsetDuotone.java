/*
 * Defines the imgly_duotone_sunset preset, handing DuoToneFilter its key and two fixed integers.
 */
package filter.presets;

import filter.model.DuoToneFilter;

public class SunsetDuotone extends DuoToneFilter {
    public SunsetDuotone() {
        super("imgly_duotone_sunset", -464314, -3931970);
    }
}
