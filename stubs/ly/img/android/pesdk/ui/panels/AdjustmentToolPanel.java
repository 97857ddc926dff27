// Stand-in for the photo editor SDK's adjustment tool panel: a list of the adjustments (UiConfigAdjustment) and a
// slider that sets the chosen one in the ColorAdjustmentSettings.
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import app.options.ImageOption;
import com.elmera.android.R;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.t_2;

public class AdjustmentToolPanel extends AbstractToolPanel
    implements ViewHolderAdapter.OnItemClickListener<ImageOption>, SeekSlider.OnSeekChangeListener {
    /** The adjustment ids of UiConfigAdjustment's options. */
    public static final int GAMMA = 3;
    public static final int EXPOSURE = 4;
    public static final int BLACKS = 5;
    public static final int HIGHLIGHTS = 6;
    public static final int BRIGHTNESS = 7;
    public static final int SHADOWS = 8;
    public static final int TEMPERATURE = 9;
    public static final int SATURATION = 10;
    public static final int SHARPNESS = 11;
    public static final int CLARITY = 12;
    public static final int WHITES = 15;

    private final ColorAdjustmentSettings adjustments;
    private final UiConfigAdjustment config;
    private HorizontalListView listView;
    private SeekSlider seekSlider;
    private ViewHolderAdapter adapter;
    private ImageOption selected;

    @Keep
    public AdjustmentToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        adjustments = stateHandler.getStateModel(ColorAdjustmentSettings.class);
        config = stateHandler.getStateModel(UiConfigAdjustment.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.imgly_panel_tool_adjustment;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Class<? extends Settings>[] getHistorySettings() {
        return new Class[]{ColorAdjustmentSettings.class};
    }

    @Override
    protected Animator createShowAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        set.addListener(new t_2(view));
        set.setDuration(300);
        return set;
    }

    @Override
    protected Animator createExitAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 0));
        set.addListener(new t_2(view));
        set.setDuration(300);
        return set;
    }

    @Override
    protected void onAttached(Context context, View view) {
        super.onAttached(context, view);
        listView = view.findViewById(R.id.imgly_list_view);
        seekSlider = view.findViewById(R.id.imgly_seek_slider);
        adapter = new ViewHolderAdapter();
        adapter.setData(config.getAdjustmentTools());
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        seekSlider.setOnSeekBarChangeListener(this);
        seekSlider.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDetached() {
    }

    @Override
    public void onItemClick(ImageOption item) {
        selected = item;
        adapter.setSelection(item);
        boolean adjustable = isAdjustable(item.getValue());
        seekSlider.setVisibility(adjustable ? View.VISIBLE : View.INVISIBLE);
        if (adjustable) {
            updateSlider();
        }
    }

    /** Whether the adjustment has a value in the ColorAdjustmentSettings. */
    public static boolean isAdjustable(int adjustment) {
        return adjustment >= GAMMA && adjustment <= CLARITY || adjustment == WHITES;
    }

    private void updateSlider() {
        if (selected == null || seekSlider == null) {
            return;
        }
        int adjustment = selected.getValue();
        if (adjustment == GAMMA) {
            seekSlider.setRange(0f, 2f);
            seekSlider.setNeutralStartPoint(1f);
        } else {
            seekSlider.setRange(-1f, 1f);
            seekSlider.setNeutralStartPoint(0f);
        }
        seekSlider.setValue(getValue(adjustments, adjustment));
    }

    @Override
    public void onSeekValueChanged(SeekSlider slider, float value) {
        if (selected != null) {
            setValue(adjustments, selected.getValue(), value);
        }
    }

    @Override
    public void onSeekFinished(SeekSlider slider, float value) {
        onSeekValueChanged(slider, value);
    }

    public void onRevertedStateChanged() {
        updateSlider();
    }

    public void onHistoryChanged(HistoryState historyState) {
        updateSlider();
    }

    /** The value of the adjustment in the settings. */
    public static float getValue(ColorAdjustmentSettings settings, int adjustment) {
        switch (adjustment) {
            case GAMMA: return settings.getGamma();
            case EXPOSURE: return settings.getExposure();
            case BLACKS: return settings.getBlacks();
            case HIGHLIGHTS: return settings.getHighlight();
            case BRIGHTNESS: return settings.getBrightness();
            case SHADOWS: return settings.getShadow();
            case TEMPERATURE: return settings.getTemperature();
            case SATURATION: return settings.getSaturation();
            case SHARPNESS: return settings.getSharpness();
            case CLARITY: return settings.getClarity();
            case WHITES: return settings.getWhites();
            default: return 0f;
        }
    }

    /** Sets the adjustment in the settings. */
    public static void setValue(ColorAdjustmentSettings settings, int adjustment, float value) {
        switch (adjustment) {
            case GAMMA: settings.setGamma(value); break;
            case EXPOSURE: settings.setExposure(value); break;
            case BLACKS: settings.setBlacks(value); break;
            case HIGHLIGHTS: settings.setHighlight(value); break;
            case BRIGHTNESS: settings.setBrightness(value); break;
            case SHADOWS: settings.setShadow(value); break;
            case TEMPERATURE: settings.setTemperature(value); break;
            case SATURATION: settings.setSaturation(value); break;
            case SHARPNESS: settings.setSharpness(value); break;
            case CLARITY: settings.setClarity(value); break;
            case WHITES: settings.setWhites(value); break;
            default: break;
        }
    }
}
