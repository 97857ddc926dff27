/*
 * Adds a static accessor that returns the shared COROUTINE_SUSPENDED enum constant typed as plain
 * Object.
 */
package coroutine.intrinsics;

class CoroutineSuspendBase extends CoroutineIntrinsicsBase {
    public static Object coroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
