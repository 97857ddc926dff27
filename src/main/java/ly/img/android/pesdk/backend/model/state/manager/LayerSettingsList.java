/*
 * Keeps a list of layer settings that, when the config has a watermark, reports one extra element
 * after the stored ones: a watermark settings object that is never held in the backing array. size
 * and get add that element on the fly, while add refuses watermark objects. Iteration uses a
 * static pool of up to 100 iterators shared by every list. A new iterator puts itself into the
 * pool when hasNext reaches the end, and obtainIterator takes pooled iterators back out and
 * rebinds them.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Iterator;

import ly.img.android.pesdk.backend.layer.TransformAreaLayer;
import ly.img.android.pesdk.backend.layer.base.Layer;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;

/**
 * Contains a list of {@link AbsLayerSettings} as single elements.
 */

public final class LayerSettingsList extends ArrayList<AbsLayerSettings> {

  private final boolean hasWatermark;
  private AbsLayerSettings watermarkLayer;

  public LayerSettingsList(LayerListSettings layerListSettings) {
    hasWatermark = layerListSettings.getConfig().hasWatermark();
    // Created once per list, so every get at the end index returns this same instance.
    watermarkLayer = hasWatermark ? new WatermarkSettings(layerListSettings) : null;
  }

  @SuppressLint("ParcelCreator")
  private class WatermarkSettings extends AbsLayerSettings {
    LayerListSettings listSettings;

    /**
     * Attaches lazily to the list settings' handler if it is not attached yet, and then always
     * reports true.
     */
    @Override
    protected boolean isAttachedToHandler() {
      if (!super.isAttachedToHandler()) {
        attachTo(listSettings.getHandler());
      }
      return true;
    }

    private WatermarkSettings(LayerListSettings listSettings) {
      this.listSettings = listSettings;
    }

    @Override
    public boolean isEmpty() {
      return false;
    }

    @Override
    protected Layer createLayer() {
      return new TransformAreaLayer(listSettings.getHandler());
    }

    @Override
    public boolean isUiLayer() {
      return true;
    }

    @Override
    public String getLayerName() {
      return null;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Any two watermark settings compare equal because only the class is checked; hashCode below
      // keeps this consistent.
      return !(o == null || getClass() != o.getClass());
    }

    @Override
    public boolean isColorSource() {
      return false;
    }

    @Override
    public int hashCode() {
      return getClass().hashCode();
    }
  }

  @Override
  public boolean add(AbsLayerSettings it) {
    // Returns false for watermark objects, so the watermark is only ever the virtual last element.
    return !(it instanceof WatermarkSettings) && super.add(it);

  }

  @Override
  public final Iterator<AbsLayerSettings> iterator() {
    return obtainIterator();
  }

  @Override
  public int size() {
    return super.size() + (hasWatermark ? 1 : 0);
  }

  @Override
  public AbsLayerSettings get(int index) {
    // With 3 stored layers and a watermark, size is 4 and get(3) returns the watermark; larger
    // indexes go on to super.get.
    if (index == super.size() && hasWatermark) {
      return watermarkLayer;
    }
    return super.get(index);
  }

  private static final PooledIterator pool[] = new PooledIterator[100];

  public PooledIterator obtainIterator() {
    // Takes the first non-null slot and clears it before checking pooled, so slots are emptied
    // even when the iterator is not reused.
    synchronized (pool) {
      for (int i = 0; i < pool.length; i++) {
        if (pool[i] != null) {
          PooledIterator b = pool[i];
          pool[i] = null;
          if (b.pooled) {
            b.reset(this);
            return b;
          }
        }
      }
    }
    return new PooledIterator(this);
  }

  private static class PooledIterator implements Iterator<AbsLayerSettings> {

    private volatile boolean pooled = false;
    private LayerSettingsList list = null;
    private int size = 0;
    private int index = 0;


    PooledIterator(LayerSettingsList list) {
      this.reset(list);
    }

    public void reset(LayerSettingsList list) {
      this.list = list;
      // The size is captured at reset through the overridden size, so it counts the watermark and
      // does not see later changes.
      size = list.size();
      index = 0;
    }

    public void release() {
      if (!pooled) {
        synchronized (pool) {
          pooled = true;
          list = null;
          // When all 100 slots are full, the iterator is simply not kept.
          for (int i = 0; i < pool.length; i++) {
            if (pool[i] == null) {
              pool[i] = this;
              break;
            }
          }
        }
      }
    }

    @Override
    public boolean hasNext() {
      if (index >= size) {
        release();
        return false;
      }
      return true;
    }

    @Override
    public AbsLayerSettings next() {
      // Does not check hasNext; after release the list is null, so it returns null.
      return list != null ? list.get(index++) : null;
    }
  }
}
