/*
 * Contract for a suspending processing step over settings, plus a reset.
 */
package app.processing;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface Processor {
    Object process(Object settings, Continuation<? super Unit> continuation);

    void reset(Object settings);
}
