/*
 * Keeps one object per class in a process-wide map. get makes the instance by reflection on a miss
 * and caches it, and clear forgets it; both lock the registry.
 */
package viewmodel;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide store of view models, one instance per class: the screens and the modules that ask for
 * the same class share its state. An instance is made on the first get through the class's no-arg
 * constructor and lives until clear.
 */
public final class ViewModelRegistry {
    /**
     * Made when the class loads, so getInstance always returns this one registry.
     */
    private static final ViewModelRegistry INSTANCE = new ViewModelRegistry();

    private final Map<Class<?>, Object> viewModels = new HashMap<>();

    public static ViewModelRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so two threads asking for one class at once get the same instance, and the
     * constructor runs under the lock. A class without a no-arg constructor, or with an
     * inaccessible one, fails with IllegalArgumentException naming the class.
     */
    public synchronized <T> T get(Class<T> modelClass) {
        Object viewModel = viewModels.get(modelClass);
        if (viewModel == null) {
            try {
                viewModel = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
            }
            viewModels.put(modelClass, viewModel);
        }
        // cast checks the type; entries are stored only under their own class, so it holds.
        return modelClass.cast(viewModel);
    }

    /**
     * Drops the stored instance, so the next get starts from a new one.
     */
    public synchronized void clear(Class<?> modelClass) {
        // Only the map entry goes; callers holding the old instance keep using it.
        viewModels.remove(modelClass);
    }
}
