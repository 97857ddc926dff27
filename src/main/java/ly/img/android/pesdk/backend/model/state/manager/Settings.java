package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import core.UnknownStrategyException;
import geometry.GeometryValue;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.MathUtils;

/**
 * Settings objects persist the actual settings of a image manipulation.
 */
public abstract class Settings<EventEnum extends Enum<?>> extends StateObservable<EventEnum> implements Cloneable, Parcelable {

  /**
   * Simple class name used as the prefix of keys that belong to this settings object;
   * notifyChanged only records keys that start with it.
   */
  private String className = this.getClass().getSimpleName();

  /**
   * Key sent after a revert has been replayed; it is excluded from the pending keys so it is not
   * replayed again.
   */
  private String revertedKey = className + ".STATE_REVERTED";

  /**
   * This list stores every field of the object that should be reverted is {@link #revertTo(SaveState)} or {@link
   * SaveState#revertSettings(Settings)} is called.
   */
  protected Map<Field, RevertibleField> revertibleFields = new ConcurrentHashMap<Field, RevertibleField>();

  /**
   * In the case that this {@link Settings} object will be attached.
   * This field will be filled with a {@link SaveState} as soon as possible.
   */
  SaveState savedState = null;

  @Override
  protected void onKeyChanged(String keyName) {
    notifyChanged(keyName, false);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean isFrozen() {
    return frozen;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public <StateClass extends Settings> StateClass getSettings(Class<StateClass> stateClass) {
    return (StateClass) super.getState((Class) stateClass);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  /**
   * Set on copies created by {@link #createFrozenCopy()}.
   * A frozen object does not notify changes and ignores reverts.
   */
  private boolean frozen = false;

  /**
   * Fair lock guarding pendingKeys, which notifyChanged and revertPendingKeys can touch from
   * different threads.
   */
  private Lock lock = new ReentrantLock(true);

  /**
   * Every own key notified so far; a revert re-sends all of them with isReverting set, because any
   * of them may have changed.
   */
  private HashSet<String> pendingKeys = new HashSet<String>();

  /**
   * Computed during field initialisation, so subclass fields are not yet set; attachToHandler
   * scans again once the object is fully built.
   */
  private boolean revertible = scanRevertibleFields();

  /**
   * Use this annotation to tell the {@link Settings} that the field should be revertible.
   */
  @Keep
  @Target(value = ElementType.FIELD)
  @Retention(value = RetentionPolicy.RUNTIME)
  public @interface RevertibleField {
    /**
     * @return the strategy to copyList the value.
     * @see RevertStrategy
     */
    RevertStrategy strategy() default RevertStrategy.PRIMITIVE;

    /**
     * Changes of this field are ignored by {@link SaveState#hasChangesSince(SaveState)}.
     */
    boolean isNonHasChangesMarker() default false;

    /**
     * If a field is marked as OnlyHasChangeMarker
     * It just will be compaired by hasChange calls but never reverted.
     * A revert action does nothing with this field.
     */
    boolean isOnlyHasChangesMarker() default false;

  }

  /**
   * Copies the keys under the lock and notifies outside it, so listeners that notify again cannot
   * deadlock or change the set mid-iteration.
   */
  private void revertPendingKeys() {
    lock.lock();
    HashSet<String> temp = new HashSet<String>(pendingKeys);
    lock.unlock();

    for (String it : temp) {
      notifyChanged(it, true);
    }
    // Sent last, so observers see the reverted marker only after every field key was replayed.
    onKeyChanged(revertedKey);

  }

  /**
   * This Method Scans for {@link RevertibleField} annotation.
   * If one or more {@link RevertibleField}
   * was found, the hash revertibleFields if filled.
   */
  private boolean scanRevertibleFields() {
    // Initialize the reflection for revert of this settings object
    Field[] fields = this.getClass().getDeclaredFields();
    // Only fields declared by the concrete class are scanned, not inherited ones; a field that
    // fails is logged and skipped.
    for (Field field : fields) {
      RevertibleField annotation = null;
      boolean revertable = false;
      try {
        Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
        for (Annotation declaredAnnotation : declaredAnnotations) {
          revertable = declaredAnnotation.annotationType() == RevertibleField.class;
          if (revertable) {
            annotation = (RevertibleField) declaredAnnotation;
            break;
          }
        }
        if (revertable) {
          field.setAccessible(true);
          revertibleFields.put(field, annotation);
        }
      } catch (Exception e) {
        Log.w("Settings", "ValueField \"" + field.getName() + "\" is not revertible.", e);
      }
    }
    // An ImglySettings with revert enabled is revertible even without annotated fields, because
    // its values are captured through dumpValues.
    return revertibleFields.size() > 0 || (this instanceof ImglySettings && ((ImglySettings) this).isRevertEnabled());
  }

  /**
   * Calls {@link #clone()} and set the frozen flag to true.
   * This will sticker to the new {@link Settings} object.
   * If more frozen {@link Settings} objects will be created from this method.
   * The frozen flag will always be true.
   *
   * @return a cloned version of this {@link Settings} with the frozen flag.
   */
  @SuppressWarnings("unchecked")
  public <StateClass extends Settings<?>> StateClass createFrozenCopy() {
    // If cloning is not supported, the live object itself is returned, not frozen.
    try {
      Settings<?> clone = (Settings<?>) this.clone();
      clone.frozen = true;
      return (StateClass) clone;
    } catch (CloneNotSupportedException ignore) {
      return (StateClass) this;
    }
  }


  protected Settings(Parcel source) {
    super(source);
  }

  /**
   * @deprecated use empty protected constructor
   */
  @Deprecated
  public Settings(Class<? extends Enum> enumClass) {
    super(enumClass);
  }

  public Settings() {
  }

  /**
   * Returns whether this settings object has revertible state.
   */
  public boolean hasRevertibleState() {
    return revertible;
  }

  /**
   * A revert to a previous saved state of this {@link Settings}
   *
   * @param saveState the state where to revert in to.
   */
  public void revertTo(SaveState saveState) {
    // Frozen copies are snapshots and never revert; this check comes before the revertible check,
    // so frozen non-revertible objects do not throw.
    if (frozen) {
      return;
    }
    if (!revertible) {
      throw new RuntimeException("\n The Settings class \"" + this.getClass() + "\" is not revertible please check #isRevertible()");
    }
    if (saveState == null) {
      Log.w("Settings", "A revert without a saveState are ignored.");
      return;
    }
    // Observers are notified only when at least one value actually differed from the snapshot.
    if (saveState.revertSettings(this)) {
      revertPendingKeys();
    }
  }

  /**
   * Call this method if something in this setting class has changed.
   * The observers assigned to this settings object will be notified.
   *
   */
  @Override
  protected void notifyChanged(String keyName, boolean isReverting) {
    // Only keys of the form "<ClassName>.x" or "<ClassName>_x" are remembered; foreign keys and
    // the revert marker pass straight through.
    if (keyName.startsWith(className) &&
        keyName.length() > className.length() &&
        !keyName.equals(revertedKey) &&
        (keyName.charAt(className.length()) == '.' || keyName.charAt(className.length()) == '_')) {
      lock.lock();
      pendingKeys.add(keyName);
      lock.unlock();
    }
    super.notifyChanged(keyName, isReverting);
  }

  @Override
  protected void attachToHandler(StateHandler handler) {
    super.attachToHandler(handler);
    // Rescans after the object is fully constructed and attached, replacing the value computed in
    // the field initialiser.
    revertible = scanRevertibleFields();
  }

  abstract public boolean isEmpty();

  public SaveState createSaveState() {
    // Non-revertible settings yield null, which revertTo and hasChangesSince treat as "nothing to
    // restore" and "changed".
    return revertible ? new SaveState(this) : null;
  }

  /**
   * Saves a {@link Settings.SaveState} of the current state immediately
   * to {@link #savedState} and registers it at the {@link HistoryState}.
   */
  public void saveStateToHistory() {
    // Only runs while attached, and only for revertible settings.
    if (attached && revertible) {
      savedState = new SaveState(this);
      this.getState(HistoryState.class).registerMemento(getClass(), savedState);
    }
  }


  /**
   * Contains a snapshot of an {@link Settings} Object
   * It saves the revertible state and may be used to compair the state with current state
   */
  public static class SaveState extends HashMap<String, Object> {


    protected static final class SettingsListHistoryItem {
      protected final AbsLayerSettings layerSettings;
      private final SaveState saveState;


      public SettingsListHistoryItem(AbsLayerSettings layerSettings) {
        this.layerSettings = layerSettings;
        // Colour sources and UI layers are not snapshotted; restoreLayer then only re-adds the
        // layer without reverting it.
        this.saveState = layerSettings.isColorSource() || layerSettings.isUiLayer() ? null : layerSettings.createSaveState();
      }

      public void restoreLayer() {
        if (saveState != null) {
          layerSettings.revertTo(saveState);
        }

      }

      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (o == null || getClass() != o.getClass()) {
          return false;
        }

        SettingsListHistoryItem that = (SettingsListHistoryItem) o;

        // Two items are equal when the layer classes match and their snapshots show no changes,
        // not when they hold the same layer instance.
        return layerSettings.getClass() == that.layerSettings.getClass() && (saveState != null ? !saveState
            .hasChangesSince(that.saveState) : that.saveState == null);
      }

      @Override
      public int hashCode() {
        int result = layerSettings.hashCode();
        result = 31 * result + (saveState != null ? saveState.hashCode() : 0);
        return result;
      }

      @Override
      public String toString() {
        return "SettingsListHistoryItem{" +
            "layerSettings=" + layerSettings.getClass() +
            ", saveState=" + saveState +
            '}';
      }
    }


    private HashSet<String> nonHasChangesKeys = new HashSet<String>();
    private Object[] objectValues = null;
    private Boolean[] booleanValues = null;
    private String classDescription;

    /**
     * Annotated fields are captured first; ImglySettings additionally stores its value array and
     * lock flags by index.
     */
    SaveState(Settings<?> settings) {
      super();
      this.classDescription = settings.getClass().toString();

      captureValues(settings);

      if (settings instanceof ImglySettings) {
        ImglySettings imglySettings = (ImglySettings) settings;
        objectValues = imglySettings.dumpValues();

        booleanValues = imglySettings.getLockFlags();
      }
    }
    /**
     * Copies by writing the value into a Parcel and reading it back, so the value must be a type
     * Parcel.writeValue accepts.
     */
    public static Object deepCopy(Object value) {
      if (value != null) {
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(value);
        parcel.setDataPosition(0);
        Object o = parcel.readValue(value.getClass().getClassLoader());
        parcel.recycle();
        return o;
      } else {
        return null;
      }
    }

    /**
     * Creates a copyList of a {@link List<Settings>}
     * <p>
     * WARNING: This methods is just for list of {@link AbsLayerSettings}
     * Other lists will throw a RunTime exception.
     */
    @SuppressWarnings("unchecked")
    public static Object copyList(Object value) {
      if (value == null) {
        return null;
      }
      if (value instanceof List) {
        List<AbsLayerSettings> list = (List<AbsLayerSettings>) value;
        // Each layer is stored with its own snapshot, so a revert can restore both list order and
        // layer contents.
        List copyList = new ArrayList<SettingsListHistoryItem>(list.size());
        for (AbsLayerSettings settings : list) {
          copyList.add(new SettingsListHistoryItem(settings));
        }

        return copyList;
      } else {
        throw new RuntimeException("SETTINGS_LIST_REVERT Strategy for type " + value.getClass() + " is not possible");
      }
    }

    protected static Object copyValue(Object value, RevertStrategy strategy) {
      if (value == null) {
        return null;
      }
      // PRIMITIVE keeps the reference; immutable or primitive values need no copy.
      switch (strategy) {
        case PRIMITIVE:

          break;
        case CLONE_REVERT:

          value = deepCopy(value);
          break;
        case REVERTIBLE_INTERFACE:
          return ((Revertible) value).getSnapshot();
        case SETTINGS_LIST_REVERT:

          return copyList(value);
        case NONE:

          // Null values are not put into the map, so NONE fields never take part in reverts or
          // change checks.
          return null;
        default:
          throw new UnknownStrategyException("Strategy: " + strategy.name());
      }

      return value;
    }

    @SuppressWarnings("unchecked")
    private void captureValues(Settings<?> settings) {
      for (Map.Entry<Field, RevertibleField> it : settings.revertibleFields.entrySet()) {

        Field field = it.getKey();
        RevertibleField revertibleFieldAnnotation = it.getValue();

        try {
          Object obj = copyValue(field.get(settings), revertibleFieldAnnotation.strategy());
          // Null results are skipped, which makes a field that is null now missing from the
          // snapshot and restored from a null get().
          if (obj != null) {

            if (revertibleFieldAnnotation.isNonHasChangesMarker()) {
              nonHasChangesKeys.add(field.getName());
            }

            put(field.getName(), obj);
          }

        } catch (IllegalAccessException e) {
          Log.w("Settings", "Value \"" + field.getName() + "\" is not readable.", e);
        }
      }
    }

    private boolean restoreValues(Settings<?> settings) {
      boolean hasChanged = false;
      for (Map.Entry<Field, RevertibleField> it : settings.revertibleFields.entrySet()) {

        Field field = it.getKey();
        RevertibleField revertibleFieldAnnotation = it.getValue();

        if (!revertibleFieldAnnotation.isOnlyHasChangesMarker()) {
          try {
            String key = field.getName();
            Object oldVal = get(key);
            Object newVal = field.get(settings);

            // Fields are written only when they differ, which keeps the return value usable as
            // "something was reverted".
            if (hasChanged(newVal, oldVal, key)) {
              hasChanged = true;
              if (revertibleFieldAnnotation.strategy() == RevertStrategy.CLONE_REVERT) {
                field.set(settings, deepCopy(oldVal));
              } else if (revertibleFieldAnnotation.strategy() == RevertStrategy.REVERTIBLE_INTERFACE) {
                Revertible revertible = ((Revertible) newVal);
                if (newVal != null) {
                  revertible.restoreFrom(oldVal);
                }
              } else if (revertibleFieldAnnotation.strategy() == RevertStrategy.SETTINGS_LIST_REVERT) {
                if (oldVal instanceof List) {
                  @SuppressWarnings("unchecked")
                  List<AbsLayerSettings> newValList = (List<AbsLayerSettings>) field.get(settings);
                  if (newValList != null) {
                    // The live list is refilled in place, so holders of the list reference see the
                    // restored layers.
                    newValList.clear();
                    List oVal = (List) oldVal;
                    for (Object o : oVal) {
                      if (o instanceof SettingsListHistoryItem) {
                        SettingsListHistoryItem item = (SettingsListHistoryItem) o;
                        item.restoreLayer();
                        newValList.add(item.layerSettings);
                      }

                    }
                  }
                }
              } else if (!field.getType().isPrimitive() || oldVal != null) {
                field.set(settings, oldVal);
              }
            }
          } catch (IllegalAccessException e) {
            Log.w("Settings", "Value \"" + field.getName() + "\" is not revertible.", e);
          }
        }
      }
      return hasChanged;
    }

    protected static Object copyIfClone(Object value, RevertStrategy strategy) {
      if (strategy == RevertStrategy.CLONE_REVERT) {
        value = deepCopy(value);
      }
      return value;
    }

    @SuppressWarnings("unchecked")
    private boolean hasChanged(Object newVal, Object oldVal, String valName) {
      if (newVal == null && oldVal == null) {
        return false;
      } else if (newVal == null || oldVal == null) {
        return true;
      } else if (oldVal instanceof List && newVal instanceof List) {
        List oVal = (List) oldVal;
        List nVal = (List) newVal;

        if (oVal.size() != nVal.size()) {
          return true;
        }
        final int size = oVal.size();
        for (int i = 0; i < size; i++) {
          Object o1 = oVal.get(i);
          Object o2 = nVal.get(i);
          if (hasChanged(o2, o1, valName)) {
            return true;
          }
        }
        return false;
      } else if (oldVal instanceof Map && newVal instanceof Map) {
        Map oMap = (Map) oldVal;
        Map nMap = (Map) newVal;

        if (oMap.size() != nMap.size()) {
          return true;
        }
        for (Object key : nMap.keySet()) {
          Object o1 = oMap.get(key);
          Object o2 = nMap.get(key);
          if (hasChanged(o2, o1, valName)) {
            return true;
          }
        }
        return false;
      } else if (oldVal instanceof Set && newVal instanceof Set) {
        Set oVal = (Set) oldVal;
        Set nVal = (Set) newVal;

        if (oVal.size() != nVal.size()) {
          return true;
        }
        for (Object o2 : nVal) {
          if (!oVal.contains(o2)) {
            return true;
          }
        }
        return false;
      } else if (oldVal instanceof AbsLayerSettings && newVal instanceof AbsLayerSettings && oldVal.getClass() == newVal.getClass()) {
        // return false! To perform a faster revert. See the SettingsListHistoryItem class
        return false;
      } else if (oldVal instanceof Settings && newVal instanceof Settings) {
        Settings nVal = (Settings) newVal;
        Settings oVal = (Settings) oldVal;

        boolean hasSame = oldVal.getClass() == newVal.getClass();

        // Nested settings are unchanged only when the class matches and fresh snapshots of both
        // show no changes.
        return !(hasSame && !(new SaveState(nVal).hasChangesSince(new SaveState(oVal))));
      } else if (newVal == oldVal) {
        return false;
      } else if (newVal.equals(oldVal)) {
        return false;
      } else if (MathUtils.isEqual(newVal, oldVal)) {
        return false;
      } else {
        // Last resort: GeometryValue pairs are compared with isEqualTo; anything else that reached
        // here counts as changed.
        return !(newVal instanceof GeometryValue && oldVal instanceof GeometryValue && ((GeometryValue) newVal).isEqualTo(oldVal));
      }
    }

    /**
     * Compairs current state with a another SaveState.
     */
    public boolean hasChangesSince(SaveState saveState) {
      if (saveState == null) {
        return true;
      }
      // Differing numbers of captured entries count as a change before any value is compared.
      if (this.entrySet().size() != saveState.entrySet().size()) {
        return true;
      }

      for (Map.Entry<String, Object> it : this.entrySet()) {
        String key = it.getKey();
        if (!nonHasChangesKeys.contains(key)) {
          if (hasChanged(it.getValue(), saveState.get(key), it.getKey())) {
            return true;
          }
        }
      }

      // Indexed values count only where the matching flag in booleanValues is true.
      for (int i = 0; objectValues != null && i < objectValues.length; i++) {
        if (booleanValues[i]) {
          if (hasChanged(objectValues[i], saveState.objectValues[i], "Value at index:" + i)) {
            return true;
          }
        }
      }
      return false;
    }

    public boolean revertSettings(Settings<?> settings) {
      boolean hasChanged = restoreValues(settings);
      if (settings instanceof ImglySettings) {
        ImglySettings imglySettings = (ImglySettings) settings;
        // Uses |= so a change in either the annotated fields or the indexed values reports true.
        hasChanged |= imglySettings.applyValues(objectValues);
      }
      return hasChanged;
    }

    @Override
    public int size() {
      // For ImglySettings the reported size is the number of indexed values, not the number of map
      // entries; hasChangesSince compares entrySet sizes, so it is unaffected.
      if (objectValues != null) {
        return objectValues.length;
      } else {
        return super.size();
      }
    }


  }
}
