/*
 * Holds the editor's ordered list of layer settings, the active and selected UI layers and the
 * background colour, and announces each change through onKeyChanged event names. Layers are
 * inserted and attached to the bound StateContext under a write lock, and updateLayer runs after
 * the lock is released. On first bind, onBound pins a fixed set of state models at the front,
 * swaps parcelled AbsStaticLayerReferance placeholders for live instances and appends a second set
 * if they are missing. writeToParcel stores only non-UI layers and turns colour sources into
 * placeholders that binding resolves again. lockLayers and unlockLayers hold the read lock and
 * must be called in pairs.
 */
package ly.img.android.pesdk.backend.model.state;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ly.img.android.AppContext;
import ly.img.android.AttrResources;
import ly.img.android.ColorResources;
import ly.img.android.pesdk.backend.layer.base.Layer;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.backend.model.state.manager.LayerSettingsList;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateContext;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;

/**
 * This State is holding the settings of current selected and edited layers
 */
@SuppressWarnings("WeakerAccess")
public class LayerListSettings extends ImglySettings {
  /**
   * Rebuilds the settings through the Parcel constructor, which reads the fields in the same order
   * writeToParcel writes them.
   */
  public static final Parcelable.Creator<LayerListSettings> CREATOR
      = new Parcelable.Creator<LayerListSettings>() {
    public LayerListSettings createFromParcel(Parcel in) {
      return new LayerListSettings(in);
    }

    public LayerListSettings[] newArray(int size) {
      return new LayerListSettings[size];
    }
  };

  /**
   * Ordered layer list; it stays null until onBound or the Parcel constructor creates it, so
   * methods that walk it need one of those to run first.
   */
  @Settings.RevertibleField(strategy = RevertStrategy.SETTINGS_LIST_REVERT)
  private LayerSettingsList layers = null;

  /**
   * Background colour as four floats in red, green, blue, alpha order, each from 0 to 1; it is
   * null until setBackgroundColor or unparcelling fills it, and getBackgroundColor needs it set.
   */
  private float[] backgroundColorRgba = null;
  /**
   * Parcelled with the colour; onBound loads the theme default whenever this is false.
   */
  private boolean hasBackgroundColor = false;

  /**
   * Adds and reattach take the write lock; equals and lockLayers take the read lock.
   */
  private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

  private Lock readLock = lock.readLock();
  private Lock writeLock = lock.writeLock();
  /**
   * getActiveOrSelectedLayer prefers this over selectedLayer; both are compared by reference
   * everywhere.
   */
  private AbsUILayerState activeLayer;
  private AbsLayerSettings selectedLayer;
  private volatile boolean isInitialized = false;
  private volatile boolean isDestroyed = false;
  private Bitmap previewBitmap = null;


  public LayerListSettings() {
  }

  /**
   * Swaps an AbsStaticLayerReferance placeholder at index i for its live instance through
   * findInstance, writes it back into the list and attaches it, all under the write lock;
   * updateLayer runs only after the lock is released.
   */
  private void reattachLayer(int i) {
    AbsLayerSettings layerSettings;
    writeLock.lock();
    try {
      StateContext stateContext = getBoundHandler();

      layerSettings = this.layers.get(i);
      if (layerSettings instanceof AbsStaticLayerReferance) {
        layerSettings = ((AbsStaticLayerReferance) layerSettings).findInstance(stateContext);
        this.layers.set(i, layerSettings);
      }
      layerSettings.attachTo(stateContext);
    } finally {
      writeLock.unlock();
    }
    layerSettings.updateLayer();
  }

  /**
   * Reports empty only when every layer is empty; an empty list
   * reports empty.
   */
  @Override
  public boolean isEmpty() {
    for (AbsLayerSettings layerSettings : this.layers) {
      if (!layerSettings.isEmpty()) {
        return false;
      }
    }

    return true;
  }

  // LAYER MANAGEMENT ------------------------------------------------------------------------------------------------

  /**
   * Adds a new layer to the Layer list at the given index.
   * This method will dispatch {@code LayerListSettings.LAYER_LIST} and {@code LayerListSettings.ADD_LAYER}
   *
   * @param settings the new layer settings
   * @see #removeLayer(AbsLayerSettings)
   */
  public LayerListSettings addLayerAt(int index, AbsLayerSettings settings) {
    // The insert and the attach happen under the write lock; updateLayer and both events follow
    // after release, ADD_LAYER before LAYER_LIST.
    writeLock.lock();
    layers.add(index, settings);
    settings.attachTo(getBoundHandler());
    writeLock.unlock();

    settings.updateLayer();

    onKeyChanged("LayerListSettings.ADD_LAYER");
    onKeyChanged("LayerListSettings.LAYER_LIST");

    return this;
  }

  /**
   * Adds a new layer to the Layer list.
   * This method will dispatch {@code LayerListSettings.LAYER_LIST} and {@code LayerListSettings.ADD_LAYER}
   *
   * @param settings the new layer settings
   * @see #removeLayer(AbsLayerSettings)
   */
  public LayerListSettings addLayer(AbsLayerSettings settings) {
    // Same sequence as addLayerAt, but appends at the end of the list.
    writeLock.lock();
    layers.add(settings);
    settings.attachTo(getBoundHandler());
    writeLock.unlock();

    settings.updateLayer();

    onKeyChanged("LayerListSettings.ADD_LAYER");
    onKeyChanged("LayerListSettings.LAYER_LIST");

    return this;
  }

  /**
   * Releases a layer if it is the active or the selected layer.
   * Note: this will not throw any exception if the layer is neither active nor selected
   *
   * @param layerSettings the layers settings you want to be released
   * @return if the layer was active or selected
   * @see #addLayer(AbsLayerSettings)
   */
  public boolean removeLayer(AbsLayerSettings layerSettings) {
    // When the active layer is removed, setSelectedLayer is then passed the unchanged
    // selectedLayer. That takes its reselect branch, which restores the canvas mode of a
    // still-selected layer and fires RESELECTED_LAYER; if nothing is selected it does nothing.
    if (activeLayer == layerSettings) {
      activeLayer = null;
      onKeyChanged("LayerListSettings.ACTIVE_LAYER");
      setSelectedLayer(selectedLayer);
      return true;
    } else if (selectedLayer == layerSettings) {
      // setSelectedLayer(null) also deselects the layer and puts the canvas back to the default
      // mode.
      setSelectedLayer(null);
      onKeyChanged("LayerListSettings.SELECTED_LAYER");
      return true;
    } else {
      return false;
    }
  }

  // Color Management ---------
  public int getBackgroundColor() {
    // Converts the stored 0..1 floats back to a packed ARGB int with rounding; for example, alpha
    // 1.0 becomes 255 and 0.5 becomes 128.
    return Color.argb(
        Math.round(backgroundColorRgba[3] * 255),
        Math.round(backgroundColorRgba[0] * 255),
        Math.round(backgroundColorRgba[1] * 255),
        Math.round(backgroundColorRgba[2] * 255)
    );
  }

  /**
   * Reads the background colour attribute of the current UiConfigTheme, falling back to the
   * ColorResources colour when the theme lacks it. The result goes through setBackgroundColor,
   * which fires BACKGROUND_COLOR.
   */
  public void loadDefaultBackgroundColor() {
    if (hasBackgroundColor) {
      return;
    }

    int themeId = ((UiConfigTheme) getSettings(UiConfigTheme.class)).getTheme();
    TypedArray typedArray = AppContext.getContext()
        .obtainStyledAttributes(themeId, new int[]{AttrResources.backgroundColorAttr});
    int backgroundColor = typedArray.getColor(
        0,
        AppContext.getResources().getColor(ColorResources.backgroundColorId)
    );
    // The TypedArray must be recycled once the colour has been read.
    typedArray.recycle();
    setBackgroundColor(backgroundColor);
    // Clears the flag that setBackgroundColor just raised, so after this call hasBackgroundColor
    // is false and a later onBound loads the theme colour again.
    hasBackgroundColor = false;
  }

  /**
   * Compares the superclass state first, then the two layer lists element by element under this
   * object's read lock.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    LayerListSettings that = (LayerListSettings) o;

    try {
      readLock.lock();
      return layers.equals(that.layers);
    } finally {
      readLock.unlock();
    }
  }

  /**
   * Deselects the previous active layer before selecting the new one, so at most one is marked
   * active. Clearing it resets the canvas to EditorShowState.defaultCanvasMode. Passing the
   * current layer does nothing and fires no event.
   */
  public LayerListSettings setActiveLayer(AbsUILayerState layerSettings) {
    if (activeLayer != layerSettings) {
      if (activeLayer != null) {
        activeLayer.updateSelection(false, false);
      }
      activeLayer = layerSettings;
      if (activeLayer != null) {
        activeLayer.updateSelection(true, false);
      } else {
        getState(EditorShowState.class).setCanvasMode(EditorShowState.defaultCanvasMode);
      }

      onKeyChanged("LayerListSettings.ACTIVE_LAYER");
    }
    return this;
  }

  /**
   * Splits the packed int into channels scaled to 0..1; for example, 0x80FF0000 gives {1, 0, 0,
   * 0.502}. A new array is made on each call, so arrays returned earlier by getBackgroundColorRgba
   * keep their old values.
   */
  public LayerListSettings setBackgroundColor(int color) {
    backgroundColorRgba = new float[4];
    backgroundColorRgba[0] = ((float) Color.red(color)) / 255;
    backgroundColorRgba[1] = ((float) Color.green(color)) / 255;
    backgroundColorRgba[2] = ((float) Color.blue(color)) / 255;
    backgroundColorRgba[3] = ((float) Color.alpha(color)) / 255;

    hasBackgroundColor = true;

    onKeyChanged("LayerListSettings.BACKGROUND_COLOR");
    return this;
  }

  /**
   * Gives each layer the canvas size and uses the image rect as its bounds; getOrCreateLayer
   * creates any layer that does not exist yet. The list is walked without taking the lock.
   */
  void applyImageRect(EditorShowState showState) {
    Rect srcRect = showState.getImageRect();
    for (AbsLayerSettings settings : layers) {
      Rect dstRect = showState.getCanvasRect();
      Layer layer = settings.getOrCreateLayer();
      layer.onSizeChanged(dstRect.width(), dstRect.height());
      layer.setBounds(srcRect);
    }
  }

  // END LAYER MANAGEMENT ------------------------------------------------------------------------------------------------

  // UI LAYER MANAGEMENT ------------------------------------------------------------------------------------------------

  /**
   * The currently focused layer
   *
   * @return UI layer state.
   * @see LayerListSettings#getSelectedLayer()
   */
  public AbsLayerSettings getActiveOrSelectedLayer() {
    return activeLayer == null ? selectedLayer : activeLayer;
  }

  // Selected UI Layer --------------------

  public LayerListSettings setSelectedLayer(AbsLayerSettings layerSettings) {
    // A different layer swaps the selection and fires SELECTED_LAYER, and null also resets the
    // canvas mode. Passing the layer that is already selected switches the canvas to its
    // getShowStateId, or to the default when that is null, and fires RESELECTED_LAYER. Passing
    // null while nothing is selected does nothing.
    if (selectedLayer != layerSettings) {
      if (selectedLayer != null) {
        selectedLayer.updateSelection(false, false);
      }
      selectedLayer = layerSettings;
      if (selectedLayer != null) {
        selectedLayer.updateSelection(true, false);
      } else {
        getState(EditorShowState.class).setCanvasMode(EditorShowState.defaultCanvasMode);
      }
      onKeyChanged("LayerListSettings.SELECTED_LAYER");
    } else if (selectedLayer != null) {
      Integer showStateId = selectedLayer.getShowStateId();
      getState(EditorShowState.class).setCanvasMode(showStateId != null ? showStateId : EditorShowState.defaultCanvasMode);

      onKeyChanged("LayerListSettings.RESELECTED_LAYER");

    }
    return this;
  }

  // END UI LAYER MANAGEMENT ------------------------------------------------------------------------------------------------


  @Override
  protected void onBound() {
    super.onBound();

    StateContext handler = getBoundHandler();

    // A parcelled instance already has its list from the Parcel constructor; only a fresh instance
    // gets an empty list here.
    if (this.layers == null) {
      this.layers = new LayerSettingsList(this);
    }

    StateHandler stateHandler = getHandler();

    // With a state handler the list is rebuilt below; without one, each stored layer is just
    // resolved and reattached in place.
    if (stateHandler != null) {
      // Models pinned to the front in this order; lookups that return null are skipped.
      AbsLayerSettings[] importantLayers = new AbsLayerSettings[]{
          stateHandler.getStateModelByName("ly.img.android.pesdk.backend.model.state.ColorPipetteState", AbsLayerSettings.class),
          stateHandler.getStateModelByName("ly.img.android.pesdk.backend.model.state.FocusSettings", AbsLayerSettings.class),
          stateHandler.getStateModelByName("ly.img.android.pesdk.backend.model.state.OverlaySettings", AbsLayerSettings.class),
          stateHandler.getStateModelByName("ly.img.android.pesdk.backend.model.state.TransformSettings", AbsLayerSettings.class),
      };

      // Models that must be in the list; each is appended at the end only when the stored list
      // does not already hold it.
      AbsLayerSettings[] admin = new AbsLayerSettings[]{
          stateHandler.getStateModelByName("ly.img.android.pesdk.backend.model.state.FrameSettings", AbsLayerSettings.class),
          stateHandler.getStateModelByName("ly.img.android.pesdk.backend.model.state.BrushSettings", AbsLayerSettings.class),
      };

      boolean[] hasOnList = new boolean[admin.length];

      // i ends as the number of pinned models added, so the scan below starts right after them.
      int i = 0;
      for (int j = 0; j < importantLayers.length; j++) {
        AbsLayerSettings settings = importantLayers[j];

        if (settings != null) {
          this.addLayerAt(i, settings);
          i++;
        }
      }
      List<AbsLayerSettings> layers = getLayers();
      // Walks the stored layers, resolving placeholders and attaching each one. A stored copy of a
      // pinned model is removed and i is stepped back, so the element that shifts into index i is
      // still checked. For example, with four pinned models at 0 to 3 and a copy of the first at
      // index 5, that copy is removed and index 5 is checked again.
      for (; i < layers.size(); i++) {
        AbsLayerSettings settings = layers.get(i);

        if (settings instanceof AbsStaticLayerReferance) {
          settings = ((AbsStaticLayerReferance) settings).findInstance(stateHandler);
          layers.set(i, settings);
        }

        settings.attachTo(handler);

        for (int j = 0; j < admin.length; j++) {
          if (admin[j] == settings) {
            hasOnList[j] = true;
            break;
          }
        }
        for (int j = 0; j < importantLayers.length; j++) {
          if (importantLayers[j] == settings) {
            layers.remove(i);
            i--;
            break;
          }
        }
      }

      // Appends each admin model that was not found through addLayer, which fires ADD_LAYER and
      // LAYER_LIST.
      for (i = 0; i < admin.length; i++) {
        if (!hasOnList[i]) {
          AbsLayerSettings settings = admin[i];
          if (settings != null) {
            this.addLayer(settings);
          }
        }
      }

      if (backgroundColorRgba == null || !hasBackgroundColor) {
        loadDefaultBackgroundColor();
      }

      // Runs after the list and the colour are final, so the saved state includes both.
      saveStateToHistory();
    } else {
      for (int i = 0; i < layers.size(); i++) {
        this.reattachLayer(i);
      }
    }
  }

  // PARCELABLE METHODS ---------------------------------------------------------------------------------------------

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // UI layers are left out. Colour-source layers are written as AbsStaticLayerReferance
    // placeholders, which binding swaps back through findInstance. The write order (list, colour
    // array, flag byte) must match the Parcel constructor.
    List<AbsLayerSettings> listLayer = new ArrayList<>(this.layers.size());

    for (int i = 0; i < this.layers.size(); i++) {
      AbsLayerSettings layerSettings = this.layers.get(i);
      if (!layerSettings.isUiLayer()) {
        if (layerSettings.isColorSource()) {
          layerSettings = new AbsStaticLayerReferance(layerSettings);
        }

        listLayer.add(layerSettings);
      }
    }

    dest.writeList(listLayer);
    dest.writeFloatArray(backgroundColorRgba);
    dest.writeByte((byte) (hasBackgroundColor ? 1 : 0));
  }


  protected LayerListSettings(Parcel in) {
    super(in);

    layers = new LayerSettingsList(this);
    // The list may hold AbsStaticLayerReferance placeholders until the settings are bound.
    in.readList(layers, AbsLayerSettings.class.getClassLoader());

    // A null colour array written by writeToParcel comes back as null.
    backgroundColorRgba = in.createFloatArray();
    hasBackgroundColor = in.readByte() == 1;
  }

  /**
   * Creates the layers of the list before the editor view shows them.
   */
  public void prepareLayers() {
    for (AbsLayerSettings layerSettings : layers) {
      layerSettings.getOrCreateLayer();
    }
  }

  /**
   * Blocks while an add or a reattach holds the write lock; each call needs a matching
   * unlockLayers.
   */
  public void lockLayers() {
    readLock.lock();
  }

  public AbsLayerSettings getSelectedLayer() {
    return selectedLayer;
  }

  // PUBLIC GETTER/SETTER ---------------------------------------------------------------------------------------------
  public List<AbsLayerSettings> getLayers() {
    // Returns the live list, so changes made through it take no lock and fire no events.
    return layers;
  }

  public float[] getBackgroundColorRgba() {
    // Returns the internal array itself, so writes into it change the stored colour.
    return backgroundColorRgba;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void unlockLayers() {
    readLock.unlock();
  }

  @Override
  public int hashCode() {
    // Built from the same superclass state and layer list that equals compares, so equal objects
    // hash alike.
    return super.hashCode() * 31 + layers.hashCode();
  }
}
