/*
 * Enum constants used as marker values; COROUTINE_SUSPENDED is the one coroutineSuspended hands
 * back.
 */
package coroutine.intrinsics;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
