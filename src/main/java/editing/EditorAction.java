/*
 * Builds the image editor's settings list on the PESDK save callback and, when asked, registers
 * the filter assets the editor can offer. Each instance creates new preset objects; only
 * FilterAsset.NONE is taken from a static field.
 */
package editing;

import filter.model.FilterAsset;
import filter.presets.*;
import ly.img.android.EditSaveCallback;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

/**
 * The settings of one photo edit: the settings list the editor opens with and returns.
 */
public class EditorAction extends SettingsList {

    /**
     * @param withFilters registers "none" and the bundled filter presets, so the filter ids of
     *                    FilterPresets.createCategories() resolve to their assets.
     */
    public EditorAction(final boolean withFilters) {
        // The superclass must be built before any settings model is requested; it receives the
        // PESDK edit-save callback.
        super(EditSaveCallback.PESDK);
        // When withFilters is false, this constructor registers no asset configs at all.
        if (withFilters) {
            // FilterAsset.NONE comes first, followed by the LUT and duotone presets in
            // alphabetical order. For the LUT presets, each constructor supplies its own id and
            // drawable. A new preset class is registered only if it is added to this call.
            getSettingsModel(AssetConfig.class).addConfigs(
                    FilterAsset.NONE,
                    new Ad1920Lut(),
                    new AncientLut(),
                    new BleachedBlueLut(),
                    new BleachedLut(),
                    new BlueShadowsLut(),
                    new BluesLut(),
                    new BreezeLut(),
                    new BreezyDuotone(),
                    new BwLut(),
                    new CelsiusLut(),
                    new ChestLut(),
                    new ClamLut(),
                    new ClashDuotone(),
                    new ClassicLut(),
                    new ColorfulLut(),
                    new CoolLut(),
                    new CottonCandyLut(),
                    new CreamyLut(),
                    new DeepBlueDuotone(),
                    new DesertDuotone(),
                    new EightiesLut(),
                    new ElderLut(),
                    new EveningLut(),
                    new FallLut(),
                    new FixieLut(),
                    new FoodLut(),
                    new FridgeLut(),
                    new FrogDuotone(),
                    new FrontLut(),
                    new GobblinLut(),
                    new HighCarbLut(),
                    new HighContrastLut(),
                    new K1Lut(),
                    new K2Lut(),
                    new K6Lut(),
                    new KdynamicLut(),
                    new KeenLut(),
                    new LeninLut(),
                    new LithoLut(),
                    new Lomo100Lut(),
                    new LomoLut(),
                    new LucidLut(),
                    new MellowLut(),
                    new NeatLut(),
                    new NoGreenLut(),
                    new OrchidLut(),
                    new PaleLut(),
                    new PeachDuotone(),
                    new PitchedLut(),
                    new PlateLut(),
                    new PlumDuotone(),
                    new Pola669Lut(),
                    new PolasxLut(),
                    new Pro400Lut(),
                    new QuoziLut(),
                    new SepiaHighLut(),
                    new SettledLut(),
                    new SeventiesLut(),
                    new SinLut(),
                    new SoftLut(),
                    new SteelLut(),
                    new SummerLut(),
                    new SunsetDuotone(),
                    new SunsetLut(),
                    new TenderLut(),
                    new TexasLut(),
                    new TwilightLut(),
                    new WinterLut(),
                    new X400Lut());
        }
    }
}
