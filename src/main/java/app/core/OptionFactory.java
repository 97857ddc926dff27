/*
 * Hands a Function0 initializer to HasDefaultViewModelProviderFactory.create and returns the
 * resulting Lazy.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class OptionFactory extends PhotoModule {
    public static Lazy create(Function0 initializer) {
        return HasDefaultViewModelProviderFactory.create(initializer);
    }
}
