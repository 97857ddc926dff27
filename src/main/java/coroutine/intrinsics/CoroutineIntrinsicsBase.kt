/*
 * Starts coroutines from suspend function values without dispatching them through a
 * ContinuationInterceptor, using the standard library's internal continuation classes that the
 * file-level Suppress makes reachable. Each overload either asks a compiled suspend lambda to
 * create a fresh instance bound to the completion, or wraps any other suspend function in a small
 * two-state continuation. Resuming the returned continuation with Unit runs the body. intercepted
 * lets a caller add dispatching afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

fun <T> (suspend () -> T).createCoroutineUnintercepted(
  completion: Continuation<T>
): Continuation<Unit> {
  val probeCompletion = probeCoroutineCreated(completion)
  // Compiled suspend lambdas extend BaseContinuationImpl, and create returns a new instance tied
  // to probeCompletion.
  if (this is BaseContinuationImpl) {
    return create(probeCompletion)
  }
  // A plain suspend function: wrap it so that it is invoked once on the first resume.
  val context = probeCompletion.context
  // An empty context selects RestrictedContinuationImpl, which takes no context. Any other context
  // goes to ContinuationImpl, so that context and its interceptor stay reachable.
  return if (context === EmptyCoroutineContext)
    object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
      // 0 means not started, 1 means the body was invoked and may be suspended, and 2 means
      // completed.
      private var label = 0

      override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
          0 -> {
            // Invoking the function with this as its continuation returns either its result or
            // COROUTINE_SUSPENDED. In the second case a later resume arrives here with label 1.
            label = 1
            // A failure passed to the first resume is rethrown before the body starts.
            result.getOrThrow()
            (this@createCoroutineUnintercepted as Function1<Continuation<Any?>, Any?>).invoke(this)
          }
          1 -> {
            // The value the suspended body resumed with becomes the coroutine's result, which the
            // base class hands on to the completion.
            label = 2
            result.getOrThrow()
          }
          else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
  else
    object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
      /**
       * Same state machine as above, but the coroutine's context is kept.
       */
      private var label = 0

      override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
          0 -> {
            label = 1
            result.getOrThrow()
            (this@createCoroutineUnintercepted as Function1<Continuation<Any?>, Any?>).invoke(this)
          }
          1 -> {
            label = 2
            result.getOrThrow()
          }
          else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
  receiver: R,
  completion: Continuation<T>
): Continuation<Unit> {
  val probeCompletion = probeCoroutineCreated(completion)
  // Works the same as the overload without a receiver, except that receiver is passed to create
  // and to the body.
  if (this is BaseContinuationImpl) {
    return create(receiver, probeCompletion)
  }
  // A plain suspend function: wrap it so that it is invoked once on the first resume.
  val context = probeCompletion.context
  return if (context === EmptyCoroutineContext)
    object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
      private var label = 0

      override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
          0 -> {
            label = 1
            result.getOrThrow()
            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
          }
          1 -> {
            label = 2
            result.getOrThrow()
          }
          else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
  else
    object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
      private var label = 0

      override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
          0 -> {
            label = 1
            result.getOrThrow()
            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
          }
          1 -> {
            label = 2
            result.getOrThrow()
          }
          else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

/**
 * Only ContinuationImpl has an interceptor-aware intercepted(). Any other continuation, including
 * RestrictedContinuationImpl, is returned unchanged.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this
