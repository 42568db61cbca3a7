/*
 * Resumption state for PermitGuard.fetchWithLimit: on resume it stores the result, ORs the sign
 * bit into flags and calls fetchWithLimit again, passing itself.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class FetchContinuation extends ContinuationImpl {
    public final PermitGuard owner;
    public Object savedState;
    public z2.i_2 cacheState;
    public Object result;
    public int flags;

    public FetchContinuation(PermitGuard owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= IntCompanionObject.MIN_VALUE;
        return owner.fetchWithLimit(this);
    }
}
