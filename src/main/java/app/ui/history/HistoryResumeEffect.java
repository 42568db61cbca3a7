/*
 * Coroutine body that calls the history view model's onResume once each time it runs. create
 * builds a fresh copy bound to a new continuation, and invoke builds that copy and runs it at once
 * with Unit, so repeated runs share only the view model.
 */
package app.ui.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.torratro.player.ui.history.HistoryViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class HistoryResumeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryViewModel $viewModel;

    public HistoryResumeEffect(HistoryViewModel HistoryViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = HistoryViewModel;
    }

    @Override // lambdas.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        return new HistoryResumeEffect(this.$viewModel, continuation);
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for each call, so no state is kept from one run to the next.
        HistoryResumeEffect effect = (HistoryResumeEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override // lambdas.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        // If the resume value carries a failure, it is rethrown here before the view model is
        // touched.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.onResume();
        return Unit.INSTANCE;
    }
}
