/*
 * A public static facade over the package-private base classes. Each of its four methods passes
 * its arguments unchanged to the static method of the same purpose on CoroutineIntrinsicsBase or
 * CoroutineSuspendBase, and returns whatever that method gives back.
 */
package coroutine.intrinsics;

import coroutine.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IntrinsicsKt extends CoroutineSuspendBase {
    public static Continuation startCoroutineUninterceptedOrReturn(Function1 function1, Continuation completion) {
        return CoroutineIntrinsicsBase.startCoroutineUninterceptedOrReturn(function1, completion);
    }

    public static Continuation startCoroutineUninterceptedOrReturnWithValue(Function2 function2, Object receiver, Continuation completion) {
        return CoroutineIntrinsicsBase.startCoroutineUninterceptedOrReturnWithValue(function2, receiver, completion);
    }

    public static Continuation intercepted(Continuation continuation) {
        return CoroutineIntrinsicsBase.intercepted(continuation);
    }

    /**
     * This redeclares the inherited static method with the same signature. The call is qualified
     * with CoroutineSuspendBase, so it reaches the base method instead of recursing into this one.
     */
    public static Object coroutineSuspended() {
        return CoroutineSuspendBase.coroutineSuspended();
    }
}
