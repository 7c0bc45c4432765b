@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates an unintercepted [Continuation] that runs [block] with the given [receiver]
 * and resumes [completion] with its result.
 */
public fun <R, T> createCoroutineUnintercepted(
    block: (R, Continuation<T>) -> Any?,
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // The returned continuation always completes through the probed completion rather than the
    // original one.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas already extend BaseContinuationImpl and build their own
    // continuation, so they skip the wrapper.
    if (block is BaseContinuationImpl) {
        return block.create(receiver, probeCompletion)
    }
    // Only non-lambda blocks reach this point. The wrapper chosen depends on whether the context
    // is empty.
    val context = probeCompletion.context
    // An empty context needs no interceptor, so the restricted continuation is enough
    return if (context === EmptyCoroutineContext) {
        UncontextedSuspendBlock(probeCompletion, block, receiver)
    } else {
        ContextedSuspendBlock(probeCompletion, context, block, receiver)
    }
}

/**
 * Returns the intercepted version of this continuation when it is a [ContinuationImpl],
 * otherwise this continuation itself.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
