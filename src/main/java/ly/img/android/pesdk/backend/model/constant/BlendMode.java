/*
 * Names nine blend modes and converts between each mode and its lower-case text id, which uses
 * spaces rather than underscores, as in "soft light".
 */
package ly.img.android.pesdk.backend.model.constant;

/**
 * Common Blend Modes
 */
public enum BlendMode {
    NORMAL, OVERLAY, HARD_LIGHT, SOFT_LIGHT, MULTIPLY, DARKEN, LIGHTEN, SCREEN, COLOR_BURN;

    /**
     * Compares id against the getId of every mode, case-sensitively, so "Overlay" or any unknown
     * id falls back to NORMAL; a null id throws NullPointerException.
     */
    public static BlendMode getById(String id) {
        for (BlendMode value : BlendMode.values()) {
            if (id.equals(value.getId())) {
                return value;
            }
        }
        return BlendMode.NORMAL;
    }

    /**
     * Returns the lower case id of this blend mode
     */
    public String getId() {
        switch (this) {
            case NORMAL:
                return "normal";
            case OVERLAY:
                return "overlay";
            case SOFT_LIGHT:
                return "soft light";
            case HARD_LIGHT:
                return "hard light";
            case MULTIPLY:
                return "multiply";
            case DARKEN:
                return "darken";
            case LIGHTEN:
                return "lighten";
            case SCREEN:
                return "screen";
            case COLOR_BURN:
                return "color burn";
        }
        return "";
    }
}
