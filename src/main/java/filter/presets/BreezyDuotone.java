/*
 * Defines the imgly_duotone_breezy preset, handing DuoToneFilter its key and two fixed integers.
 */
package filter.presets;

import filter.model.DuoToneFilter;

public class BreezyDuotone extends DuoToneFilter {
    public BreezyDuotone() {
        super("imgly_duotone_breezy", -9896449, -4063232);
    }
}
