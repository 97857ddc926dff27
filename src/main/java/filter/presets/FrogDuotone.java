/*
 * Defines the imgly_duotone_frog preset, handing DuoToneFilter its key and two fixed integers.
 */
package filter.presets;

import filter.model.DuoToneFilter;

public class FrogDuotone extends DuoToneFilter {
    public FrogDuotone() {
        super("imgly_duotone_frog", -10748064, -8445015);
    }
}
