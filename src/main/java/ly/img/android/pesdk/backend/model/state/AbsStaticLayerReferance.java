/*
 * Layer settings that refer to another settings type by its class instead of holding that
 * instance. The class is written to the parcel after the base state and read back in the same
 * order, and findInstance resolves it to the live settings of a given state context. It reports
 * itself as never empty and not a color source.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.layer.base.Layer;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateContext;

/**
 * Create A static Layer State pointing to another Setting Instance.
 */
public class AbsStaticLayerReferance extends AbsLayerSettings {
    public static final Parcelable.Creator<AbsStaticLayerReferance> CREATOR = new Parcelable.Creator<AbsStaticLayerReferance>() {
        @Override
        public AbsStaticLayerReferance createFromParcel(Parcel in) {
            return new AbsStaticLayerReferance(in);
        }

        @Override
        public AbsStaticLayerReferance[] newArray(int size) {
            return new AbsStaticLayerReferance[size];
        }
    };

    private Class<? extends Settings> settingsClass;

    /**
     * Keeps only the runtime class of the given settings, not the object itself.
     */
    AbsStaticLayerReferance(Settings settings) {
        settingsClass = settings.getClass();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must follow the base fields, matching the read order in the parcel constructor.
        dest.writeSerializable(settingsClass);
    }

    protected AbsStaticLayerReferance(Parcel in) {
        super(in);
        settingsClass = (Class<? extends Settings>) in.readSerializable();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }


    @Override
    protected Layer createLayer() {
        return null;
    }

    @Override
    public String getLayerName() {
        return null;
    }

    @Override
    public float getAspectRatio() {
        return 1f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isColorSource() {
        return false;
    }

    public AbsLayerSettings findInstance(StateContext stateHandler) {
        // Casts whatever the context returns for the stored class; a result that is not an
        // AbsLayerSettings fails with a ClassCastException.
        return (AbsLayerSettings) stateHandler.getSettings(settingsClass);
    }

}
