// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package filter.presets;

import com.elmera.android.R;

public final class FilterIds {
    public static final int AD1920_LUT = R.string.imgly_filter_ad1920_lut;
    public static final int ANCIENT_LUT = R.string.imgly_filter_ancient_lut;
    public static final int BLEACHED_BLUE_LUT = R.string.imgly_filter_bleached_blue_lut;
    public static final int BLEACHED_LUT = R.string.imgly_filter_bleached_lut;
    public static final int BLUES_LUT = R.string.imgly_filter_blues_lut;
    public static final int BLUE_SHADOWS_LUT = R.string.imgly_filter_blue_shadows_lut;
    public static final int BREEZE_LUT = R.string.imgly_filter_breeze_lut;
    public static final int BREEZY_DUOTONE = R.string.imgly_filter_breezy_duotone;
    public static final int BW_LUT = R.string.imgly_filter_bw_lut;
    public static final int CATEGORY_BW = R.string.imgly_filter_category_bw;
    public static final int CATEGORY_COLD = R.string.imgly_filter_category_cold;
    public static final int CATEGORY_DUOTONE = R.string.imgly_filter_category_duotone;
    public static final int CATEGORY_LEGACY = R.string.imgly_filter_category_legacy;
    public static final int CATEGORY_SMOOTH = R.string.imgly_filter_category_smooth;
    public static final int CATEGORY_VINTAGE = R.string.imgly_filter_category_vintage;
    public static final int CATEGORY_WARM = R.string.imgly_filter_category_warm;
    public static final int CELSIUS_LUT = R.string.imgly_filter_celsius_lut;
    public static final int CHEST_LUT = R.string.imgly_filter_chest_lut;
    public static final int CLAM_LUT = R.string.imgly_filter_clam_lut;
    public static final int CLASH_DUOTONE = R.string.imgly_filter_clash_duotone;
    public static final int CLASSIC_LUT = R.string.imgly_filter_classic_lut;
    public static final int COLORFUL_LUT = R.string.imgly_filter_colorful_lut;
    public static final int COOL_LUT = R.string.imgly_filter_cool_lut;
    public static final int COTTON_CANDY_LUT = R.string.imgly_filter_cotton_candy_lut;
    public static final int CREAMY_LUT = R.string.imgly_filter_creamy_lut;
    public static final int DEEP_BLUE_DUOTONE = R.string.imgly_filter_deep_blue_duotone;
    public static final int DESERT_DUOTONE = R.string.imgly_filter_desert_duotone;
    public static final int EIGHTIES_LUT = R.string.imgly_filter_eighties_lut;
    public static final int ELDER_LUT = R.string.imgly_filter_elder_lut;
    public static final int EVENING_LUT = R.string.imgly_filter_evening_lut;
    public static final int FALL_LUT = R.string.imgly_filter_fall_lut;
    public static final int FIXIE_LUT = R.string.imgly_filter_fixie_lut;
    public static final int FOOD_LUT = R.string.imgly_filter_food_lut;
    public static final int FRIDGE_LUT = R.string.imgly_filter_fridge_lut;
    public static final int FROG_DUOTONE = R.string.imgly_filter_frog_duotone;
    public static final int FRONT_LUT = R.string.imgly_filter_front_lut;
    public static final int GOBBLIN_LUT = R.string.imgly_filter_gobblin_lut;
    public static final int HIGH_CARB_LUT = R.string.imgly_filter_high_carb_lut;
    public static final int HIGH_CONTRAST_LUT = R.string.imgly_filter_high_contrast_lut;
    public static final int K1_LUT = R.string.imgly_filter_k1_lut;
    public static final int K2_LUT = R.string.imgly_filter_k2_lut;
    public static final int K6_LUT = R.string.imgly_filter_k6_lut;
    public static final int KDYNAMIC_LUT = R.string.imgly_filter_kdynamic_lut;
    public static final int KEEN_LUT = R.string.imgly_filter_keen_lut;
    public static final int LENIN_LUT = R.string.imgly_filter_lenin_lut;
    public static final int LITHO_LUT = R.string.imgly_filter_litho_lut;
    public static final int LOMO100_LUT = R.string.imgly_filter_lomo100_lut;
    public static final int LOMO_LUT = R.string.imgly_filter_lomo_lut;
    public static final int LUCID_LUT = R.string.imgly_filter_lucid_lut;
    public static final int MELLOW_LUT = R.string.imgly_filter_mellow_lut;
    public static final int NEAT_LUT = R.string.imgly_filter_neat_lut;
    public static final int NOGREEN_LUT = R.string.imgly_filter_nogreen_lut;
    public static final int NONE = R.string.imgly_filter_none;
    public static final int ORCHID_LUT = R.string.imgly_filter_orchid_lut;
    public static final int PALE_LUT = R.string.imgly_filter_pale_lut;
    public static final int PEACH_DUOTONE = R.string.imgly_filter_peach_duotone;
    public static final int PITCHED_LUT = R.string.imgly_filter_pitched_lut;
    public static final int PLATE_LUT = R.string.imgly_filter_plate_lut;
    public static final int PLUM_DUOTONE = R.string.imgly_filter_plum_duotone;
    public static final int POLA669_LUT = R.string.imgly_filter_pola669_lut;
    public static final int POLASX_LUT = R.string.imgly_filter_polasx_lut;
    public static final int PRO400_LUT = R.string.imgly_filter_pro400_lut;
    public static final int QUOZI_LUT = R.string.imgly_filter_quozi_lut;
    public static final int SEPIA_HIGH_LUT = R.string.imgly_filter_sepia_high_lut;
    public static final int SETTLED_LUT = R.string.imgly_filter_settled_lut;
    public static final int SEVENTIES_LUT = R.string.imgly_filter_seventies_lut;
    public static final int SIN_LUT = R.string.imgly_filter_sin_lut;
    public static final int SOFT_LUT = R.string.imgly_filter_soft_lut;
    public static final int STEEL_LUT = R.string.imgly_filter_steel_lut;
    public static final int SUMMER_LUT = R.string.imgly_filter_summer_lut;
    public static final int SUNSET_DUOTONE = R.string.imgly_filter_sunset_duotone;
    public static final int SUNSET_LUT = R.string.imgly_filter_sunset_lut;
    public static final int TENDER_LUT = R.string.imgly_filter_tender_lut;
    public static final int TEXAS_LUT = R.string.imgly_filter_texas_lut;
    public static final int TWILIGHT_LUT = R.string.imgly_filter_twilight_lut;
    public static final int WINTER_LUT = R.string.imgly_filter_winter_lut;
    public static final int X400_LUT = R.string.imgly_filter_x400_lut;

    private FilterIds() {
    }
}
