package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;

import java.lang.ref.WeakReference;

import ly.img.android.Category;
import ly.img.android.EditSaveCallback;
import ly.img.android.pesdk.utils.LockedList;
import parceling.ParcelHelper;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Base class for state models that are bound to a {@link StateContext}.
 */
public abstract class StateObservable<EventEnum extends Enum<?>> {

  /**
   * The context this observable is bound to.
   */
  private WeakReference<StateContext> handlerRef = new WeakReference<StateContext>(null);

  /**
   * True once a context was set; lets getState keep working after the weakly held context has been
   * collected.
   */
  private boolean bound = false;

  /**
   * Set once this model was bound by {@link #bindToHandler(StateContext)}.
   */
  protected boolean attached = false;

  protected final boolean hasFeature(Category category) {
    return getConfig().hasFeature(category);
  }


  private ListenerList listeners = new ListenerList();

  private EditSaveCallback config = EditSaveCallback.UNKNOWN;

  /**
   * Frozen copies stay silent; without a StateHandler neither the handler nor the listeners are
   * notified.
   */
  protected void notifyChanged(String keyName, boolean isReverting) {
    if (isFrozen()) {
      return;
    }
    StateHandler handler = getHandler();
    if (handler != null) {
      handler.notifyStateChanged(keyName, isReverting);
      listeners.notifyListeners(keyName);
    }
  }

  @Deprecated
  public static class StateUnbindedException extends RuntimeException {
    StateUnbindedException() {
      super("This stateClass model must be attached to a StateHandler before you can call this action");
    }
  }

  public static class StateUnboundedException extends StateUnbindedException {


  }


  protected StateHandler getHandler() {
    StateContext stateContext = getBoundHandler();
    return stateContext instanceof StateHandler ? (StateHandler) stateContext : null;
  }

  /**
   * Returns the requested state from the bound {@link StateContext}.
   *
   * @param stateClass The requested state class.
   * @return the requested state
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public <StateClass extends StateObservable<?>> StateClass getState(Class<StateClass> stateClass) {
    StateContext handler = handlerRef.get();
    // A collected context after binding falls through to the branches below instead of throwing.
    if (handler == null && !bound) {
      throw new StateUnboundedException();
    }
    if (handler instanceof StateHandler) {
      return ((StateHandler) handler).getStateModel(stateClass);
    } else if (handler != null && Settings.class.isAssignableFrom(stateClass)) {
      return (StateClass) handler.getSettings((Class) stateClass);
    } else if (handler instanceof SettingsList) {
      return ((SettingsList) handler).getSettingsModel(stateClass);
    }

    // With no usable context a fresh default instance is returned, so changes to it are not shared
    // with anyone.
    try {
      return stateClass.newInstance();
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InstantiationException e) {
      throw new RuntimeException(e);
    }
  }

  protected boolean hasSettingsClass(Class<? extends Settings<?>> stateClass) {
    StateContext handler = handlerRef.get();
    if (handler == null && !bound) {
      throw new StateUnboundedException();
    }
    if (handler instanceof StateHandler) {
      return ((StateHandler) handler).hasStateClass(stateClass);
    } else {
      return false;
    }
  }

  protected boolean hasSettingKey(String keyName) {
    StateContext handler = handlerRef.get();
    if (handler == null && !bound) {
      throw new StateUnboundedException();
    }
    if (handler instanceof StateHandler) {
      return ((StateHandler) handler).hasStateKey(keyName);
    } else {
      return false;
    }
  }

  /**
   * Returns the config of this Models context.
   *
   * @return the own config if known, otherwise the config of the bound context.
   */
  public final EditSaveCallback getConfig() {
    // Falls back to the bound context, which must still be reachable here.
    return (config != EditSaveCallback.UNKNOWN) ? config : getBoundHandler().getConfig();
  }

  protected void bindToHandler(StateContext handler) {
    EditSaveCallback oldConfig = config;
    EditSaveCallback newConfig = config = handler.getConfig();
    // A model configured for one config must not be bound into a context with another.
    if (oldConfig != EditSaveCallback.UNKNOWN && newConfig != oldConfig) {
      throw new IllegalArgumentException("Mixed Settings, found " + oldConfig + " Settings in " + config + " config");
    }

    attached = true;

    handlerRef = new WeakReference<StateContext>(handler);
    bound = true;
    onBound();
  }

  /**
   * Binds this StateObservable to the given {@link StateHandler} and registers it there.
   *
   * @param handler The {@link StateHandler} of the current environment.
   */
  protected void attachToHandler(StateHandler handler) {
    EditSaveCallback oldConfig = config;
    EditSaveCallback newConfig = config = handler.getConfig();
    if (oldConfig != EditSaveCallback.UNKNOWN && newConfig != oldConfig) {
      throw new IllegalArgumentException("Mixed Settings, found " + oldConfig + " Settings in " + config + " config");
    }

    handlerRef = new WeakReference<StateContext>(handler);
    bound = true;
    onBound();

    // Registered last, after onBound, so the handler only sees a fully bound observable.
    handler.registerObservable(this);
  }

  /**
   * Called after this Observable was bound to its {@link StateContext}.
   *
   * @see StateHandler
   */
  protected void onBound() {
  }

  public void writeToParcel(Parcel dest, int flags) {
    // Write the class information of this state
    ParcelHelper.writeClassInfo(getClass(), dest);
    dest.writeSerializable(config);
  }

  protected StateObservable(Parcel source) {
    if (source != null) {
      ParcelHelper.readClassInfo(getClass(), source);
      config = (EditSaveCallback) source.readSerializable();
    }
  }

  protected void rebind(StateHandler handler) {
    StateContext oldHandler = handlerRef.get();
    if (oldHandler instanceof StateHandler && oldHandler != handler) {
      StateHandler stateHandler = (StateHandler) oldHandler;
      stateHandler.unregisterObservable(this);
    }
    // Leaves bound false after switching, so getState throws again if the new handler is collected
    // before the next bind.
    bound = false;
    handlerRef = new WeakReference<StateContext>(handler);
  }

  /**
   * @deprecated use empty protected constructor
   */
  @Deprecated
  public StateObservable(Class<? extends Enum> enumClass) {
  }


  public StateObservable() {

  }


  protected void onKeyChanged(String keyName) {
    notifyChanged(keyName, false);
  }

  public boolean isFrozen() {
    return false;
  }

  protected StateContext getBoundHandler() {
    return handlerRef.get();
  }

  /**
   * Same as @see ly.img.android.pesdk.backend.model.state.manager.StateObservable#getState(Class)
   *
   * @param type The type ref of the requested state.
   * @return a new or the requested state or null
   */
  public <StateClass extends StateObservable<?>> StateClass getStateOf(KClass<StateClass> type) {
    return getState(JvmClassMappingKt.getJavaClass(type));
  }

  protected boolean isAttachedToHandler() {
    return getBoundHandler() instanceof StateHandler;
  }

  private static final class ListenerList extends LockedList<ChangeListener> {

    public void notifyListeners(String keyName) {
      for (ChangeListener listener : this) {
        listener.onChanged(keyName);
      }
    }

  }
}
