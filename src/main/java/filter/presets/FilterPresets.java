/*
 * Builds the filter picker's menu as one FilterList. The list holds a "none" entry followed by
 * seven folder entries: duotone, black and white, vintage, smooth, cold, warm and legacy. Each
 * folder pairs a category key, a FilterIds constant, a category drawable and the options collected
 * for it. Every option pairs the string key that a preset class passes to its filter constructor
 * with a FilterIds constant. The key "imgly_lut_ad1920", for example, matches Ad1920Lut. The
 * method only creates option objects and never constructs the filters themselves.
 */
package filter.presets;

import com.elmera.android.R;
import app.options.FolderOption;
import app.options.ImageFilterOption;
import app.options.KeyedOption;
import lists.FilterList;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public abstract class FilterPresets {
    /**
     * Each call builds a fresh set of option objects. The returned list holds 8 entries: the none
     * option plus seven FolderOption objects, in the order they are added.
     */
    public static FilterList<KeyedOption> createCategories() {
        // These raw FilterList types compile against the generic return type only with an
        // unchecked conversion. Anything added here is not type-checked against KeyedOption.
        FilterList categories = new FilterList();
        // This single working list is reused for every category. It is filled, passed to a
        // FolderOption and then emptied before the next group.
        FilterList filters = new FilterList();
        // The none option goes straight into the top-level list rather than into a folder, so it
        // sits first, ahead of every category.
        categories.add(new ImageFilterOption("imgly_filter_none", FilterIds.NONE));
        // Duotone keys use the imgly_duotone_ prefix. This keeps imgly_duotone_sunset distinct
        // from imgly_lut_sunset in the warm group, even though both end in sunset.
        filters.add(new ImageFilterOption("imgly_duotone_desert", FilterIds.DESERT_DUOTONE));
        filters.add(new ImageFilterOption("imgly_duotone_peach", FilterIds.PEACH_DUOTONE));
        filters.add(new ImageFilterOption("imgly_duotone_clash", FilterIds.CLASH_DUOTONE));
        filters.add(new ImageFilterOption("imgly_duotone_plum", FilterIds.PLUM_DUOTONE));
        filters.add(new ImageFilterOption("imgly_duotone_breezy", FilterIds.BREEZY_DUOTONE));
        filters.add(new ImageFilterOption("imgly_duotone_deepblue", FilterIds.DEEP_BLUE_DUOTONE));
        filters.add(new ImageFilterOption("imgly_duotone_frog", FilterIds.FROG_DUOTONE));
        filters.add(new ImageFilterOption("imgly_duotone_sunset", FilterIds.SUNSET_DUOTONE));
        // The duotone folder is built from the eight options above. Its image comes from the
        // category drawable, not from any filter asset.
        categories.add(new FolderOption("imgly_filter_category_duotone", FilterIds.CATEGORY_DUOTONE, ImageSource.create(R.drawable.pesdk_filter_category_asset_duotone), filters));
        // Emptying the working list here means the black and white group that follows starts with
        // no entries carried over from the duotone group.
        filters.clear();
        filters.add(new ImageFilterOption("imgly_lut_ad1920", FilterIds.AD1920_LUT));
        filters.add(new ImageFilterOption("imgly_lut_bw", FilterIds.BW_LUT));
        filters.add(new ImageFilterOption("imgly_lut_x400", FilterIds.X400_LUT));
        filters.add(new ImageFilterOption("imgly_lut_litho", FilterIds.LITHO_LUT));
        filters.add(new ImageFilterOption("imgly_lut_sepiahigh", FilterIds.SEPIA_HIGH_LUT));
        filters.add(new ImageFilterOption("imgly_lut_plate", FilterIds.PLATE_LUT));
        filters.add(new ImageFilterOption("imgly_lut_sin", FilterIds.SIN_LUT));
        // The black and white folder holds the seven LUT options added since the last clear, from
        // ad1920 through sin.
        categories.add(new FolderOption("imgly_filter_category_bw", FilterIds.CATEGORY_BW, ImageSource.create(R.drawable.pesdk_filter_category_asset_bw), filters));
        filters.clear();
        filters.add(new ImageFilterOption("imgly_lut_blues", FilterIds.BLUES_LUT));
        filters.add(new ImageFilterOption("imgly_lut_front", FilterIds.FRONT_LUT));
        filters.add(new ImageFilterOption("imgly_lut_texas", FilterIds.TEXAS_LUT));
        filters.add(new ImageFilterOption("imgly_lut_celsius", FilterIds.CELSIUS_LUT));
        filters.add(new ImageFilterOption("imgly_lut_cool", FilterIds.COOL_LUT));
        // The vintage folder holds five options. Celsius is one of the presets built with the 8,
        // 8, 512 LutFilter arguments, while blues uses 5, 5, 128, so a folder can mix both kinds.
        categories.add(new FolderOption("imgly_filter_category_vintage", FilterIds.CATEGORY_VINTAGE, ImageSource.create(R.drawable.pesdk_filter_category_asset_vintage), filters));
        filters.clear();
        filters.add(new ImageFilterOption("imgly_lut_chest", FilterIds.CHEST_LUT));
        filters.add(new ImageFilterOption("imgly_lut_winter", FilterIds.WINTER_LUT));
        filters.add(new ImageFilterOption("imgly_lut_kdynamic", FilterIds.KDYNAMIC_LUT));
        filters.add(new ImageFilterOption("imgly_lut_fall", FilterIds.FALL_LUT));
        filters.add(new ImageFilterOption("imgly_lut_lenin", FilterIds.LENIN_LUT));
        filters.add(new ImageFilterOption("imgly_lut_pola669", FilterIds.POLA669_LUT));
        // The smooth folder holds six options, from chest through pola669.
        categories.add(new FolderOption("imgly_filter_category_smooth", FilterIds.CATEGORY_SMOOTH, ImageSource.create(R.drawable.pesdk_filter_category_asset_smooth), filters));
        filters.clear();
        filters.add(new ImageFilterOption("imgly_lut_elder", FilterIds.ELDER_LUT));
        filters.add(new ImageFilterOption("imgly_lut_orchid", FilterIds.ORCHID_LUT));
        filters.add(new ImageFilterOption("imgly_lut_bleached", FilterIds.BLEACHED_LUT));
        filters.add(new ImageFilterOption("imgly_lut_bleachedblue", FilterIds.BLEACHED_BLUE_LUT));
        filters.add(new ImageFilterOption("imgly_lut_breeze", FilterIds.BREEZE_LUT));
        filters.add(new ImageFilterOption("imgly_lut_blueshadows", FilterIds.BLUE_SHADOWS_LUT));
        // The cold folder holds six options, from elder through blueshadows.
        categories.add(new FolderOption("imgly_filter_category_cold", FilterIds.CATEGORY_COLD, ImageSource.create(R.drawable.pesdk_filter_category_asset_cold), filters));
        filters.clear();
        // The warm group's key is imgly_lut_sunset, which refers to the SunsetLut preset, not
        // SunsetDuotone.
        filters.add(new ImageFilterOption("imgly_lut_sunset", FilterIds.SUNSET_LUT));
        filters.add(new ImageFilterOption("imgly_lut_eighties", FilterIds.EIGHTIES_LUT));
        filters.add(new ImageFilterOption("imgly_lut_evening", FilterIds.EVENING_LUT));
        filters.add(new ImageFilterOption("imgly_lut_k2", FilterIds.K2_LUT));
        filters.add(new ImageFilterOption("imgly_lut_nogreen", FilterIds.NOGREEN_LUT));
        // The warm folder holds five options, from sunset through nogreen.
        categories.add(new FolderOption("imgly_filter_category_warm", FilterIds.CATEGORY_WARM, ImageSource.create(R.drawable.pesdk_filter_category_asset_warm), filters));
        filters.clear();
        // The legacy group is the largest, with 32 options added from ancient through twilight
        // before its folder is built.
        filters.add(new ImageFilterOption("imgly_lut_ancient", FilterIds.ANCIENT_LUT));
        filters.add(new ImageFilterOption("imgly_lut_cottoncandy", FilterIds.COTTON_CANDY_LUT));
        filters.add(new ImageFilterOption("imgly_lut_classic", FilterIds.CLASSIC_LUT));
        filters.add(new ImageFilterOption("imgly_lut_colorful", FilterIds.COLORFUL_LUT));
        filters.add(new ImageFilterOption("imgly_lut_creamy", FilterIds.CREAMY_LUT));
        filters.add(new ImageFilterOption("imgly_lut_fixie", FilterIds.FIXIE_LUT));
        filters.add(new ImageFilterOption("imgly_lut_food", FilterIds.FOOD_LUT));
        filters.add(new ImageFilterOption("imgly_lut_fridge", FilterIds.FRIDGE_LUT));
        filters.add(new ImageFilterOption("imgly_lut_clam", FilterIds.CLAM_LUT));
        filters.add(new ImageFilterOption("imgly_lut_gobblin", FilterIds.GOBBLIN_LUT));
        filters.add(new ImageFilterOption("imgly_lut_highcontrast", FilterIds.HIGH_CONTRAST_LUT));
        filters.add(new ImageFilterOption("imgly_lut_highcarb", FilterIds.HIGH_CARB_LUT));
        filters.add(new ImageFilterOption("imgly_lut_k1", FilterIds.K1_LUT));
        filters.add(new ImageFilterOption("imgly_lut_k6", FilterIds.K6_LUT));
        filters.add(new ImageFilterOption("imgly_lut_keen", FilterIds.KEEN_LUT));
        filters.add(new ImageFilterOption("imgly_lut_lomo", FilterIds.LOMO_LUT));
        filters.add(new ImageFilterOption("imgly_lut_lomo100", FilterIds.LOMO100_LUT));
        filters.add(new ImageFilterOption("imgly_lut_lucid", FilterIds.LUCID_LUT));
        filters.add(new ImageFilterOption("imgly_lut_mellow", FilterIds.MELLOW_LUT));
        filters.add(new ImageFilterOption("imgly_lut_neat", FilterIds.NEAT_LUT));
        filters.add(new ImageFilterOption("imgly_lut_pale", FilterIds.PALE_LUT));
        filters.add(new ImageFilterOption("imgly_lut_pitched", FilterIds.PITCHED_LUT));
        filters.add(new ImageFilterOption("imgly_lut_polasx", FilterIds.POLASX_LUT));
        filters.add(new ImageFilterOption("imgly_lut_pro400", FilterIds.PRO400_LUT));
        filters.add(new ImageFilterOption("imgly_lut_quozi", FilterIds.QUOZI_LUT));
        filters.add(new ImageFilterOption("imgly_lut_settled", FilterIds.SETTLED_LUT));
        filters.add(new ImageFilterOption("imgly_lut_seventies", FilterIds.SEVENTIES_LUT));
        filters.add(new ImageFilterOption("imgly_lut_soft", FilterIds.SOFT_LUT));
        filters.add(new ImageFilterOption("imgly_lut_steel", FilterIds.STEEL_LUT));
        filters.add(new ImageFilterOption("imgly_lut_summer", FilterIds.SUMMER_LUT));
        filters.add(new ImageFilterOption("imgly_lut_tender", FilterIds.TENDER_LUT));
        filters.add(new ImageFilterOption("imgly_lut_twilight", FilterIds.TWILIGHT_LUT));
        // The legacy folder is the last category, so it ends up last in the returned list.
        categories.add(new FolderOption("imgly_filter_category_legacy", FilterIds.CATEGORY_LEGACY, ImageSource.create(R.drawable.pesdk_filter_category_asset_legacy), filters));
        // Clears the working list after the last folder, following the same pattern as every
        // earlier group. Nothing reads the list after this point.
        filters.clear();
        // Only the top-level list is returned. Each category's options are reachable solely
        // through its FolderOption.
        return categories;
    }
}
