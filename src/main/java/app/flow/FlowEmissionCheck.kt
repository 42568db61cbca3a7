@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/*
 * Fold step over an emission context: counts the elements that match the collector's
 * context and rejects emissions from a job that is not a child of the collecting job.
 */
internal class FlowEmissionCheck(@JvmField val context: SafeCollector<*>) :
    (Int, CoroutineContext.Element) -> Int {
    /**
     * Fold step: returns the running count of elements shared with the collect context, or
     * Int.MIN_VALUE on a mismatch.
     */
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = context.collectContext[key]
        if (key === Job) {
            val collectJob = collectElement as Job?
            // Walk up through scoped coroutines until the collecting job or a real coroutine is reached.
            var emissionParentJob: Job? = element as Job
            // Scoped coroutines run inside the collector's coroutine, so emitting from them is
            // allowed; the walk stops at the collecting job, at null, or at the first real
            // coroutine.
            while (emissionParentJob != null && emissionParentJob !== collectJob && emissionParentJob is ScopeCoroutine<*>) {
                emissionParentJob = emissionParentJob.parent
            }
            if (emissionParentJob !== collectJob) {
                throw IllegalStateException(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // A Job is counted only when the collect context has one too.
            return if (collectJob != null) count + 1 else count
        }
        // Once a mismatch returns Int.MIN_VALUE, later increments keep the result far below any
        // real count.
        return if (element !== collectElement) Int.MIN_VALUE else count + 1
    }
}
