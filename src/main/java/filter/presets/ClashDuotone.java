/*
 * Defines the imgly_duotone_clash preset, handing DuoToneFilter its key and two fixed integers.
 */
package filter.presets;

import filter.model.DuoToneFilter;

public class ClashDuotone extends DuoToneFilter {
    public ClashDuotone() {
        super("imgly_duotone_clash", -779761, -14483332);
    }
}
