package app.ui.history;

import lang.UnitValue;

import app.render.ResultKt;

import com.torratro.player.ui.history.HistoryViewModel;

import scopes.CoroutineScope;

/**
 * Calls viewModel.onResume() once per launch of the effect. It has no suspension points, so it
 * completes in one step.
 */
public final class HistoryResumeEffect extends lambdas.SuspendLambdaBase implements functions.ComposableContent {
    public final HistoryViewModel $viewModel;

    public HistoryResumeEffect(HistoryViewModel HistoryViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = HistoryViewModel;
    }

    @Override // lambdas.SuspendLambdaBase
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        return new HistoryResumeEffect(this.$viewModel, continuation);
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy with its own continuation, so separate runs share only the
        // view model.
        HistoryResumeEffect effect = (HistoryResumeEffect) create((CoroutineScope) obj, (coroutines.Continuation) obj2);
        UnitValue unit = UnitValue.instance;
        // The result of invokeSuspend is ignored, and invoke always returns unit.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override // lambdas.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before onResume can run.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.onResume();
        return UnitValue.instance;
    }
}
