/*
 * Runs a suspending lambda with a receiver under a chosen coroutine context: the first resumption
 * calls the block, and a resumption after it suspends hands the block's result on to the
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContextedSuspendBlock<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    private val block: Function2<R, Continuation<T>, Any?>,
    private val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    /**
     * 0 means the block has not started, 1 means it is waiting to resume, and 2 means it is
     * finished.
     */
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            // If the block suspends, its later result comes back through the label 1 branch.
            block(receiver, this as Continuation<T>)
        }
        1 -> {
            label = 2
            // Rethrows the block's failure, or returns its value, to the completion.
            result.getOrThrow()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
