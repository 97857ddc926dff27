/*
 * Defines the imgly_duotone_plum preset, handing DuoToneFilter its key and two fixed integers.
 */
package filter.presets;

import filter.model.DuoToneFilter;

public class PlumDuotone extends DuoToneFilter {
    public PlumDuotone() {
        super("imgly_duotone_plum", -9119745, -14483332);
    }
}
