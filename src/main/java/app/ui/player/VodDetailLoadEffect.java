/*
 * Suspend lambda that asks the detail view model to load one item by id when run. create makes a
 * fresh copy with the same view model and id, and invoke runs that copy at once with Unit.
 * invokeSuspend finishes without suspending.
 */
package app.ui.player;

import com.torratro.player.ui.vod.VodDetailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VodDetailLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VodDetailViewModel viewModel;
    public final int vodId;

    public VodDetailLoadEffect(VodDetailViewModel vodDetailViewModel, int vodId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vodDetailViewModel;
        this.vodId = vodId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; the copy keeps only viewModel and vodId, so a restart of
        // the effect reloads the same id.
        return new VodDetailLoadEffect(this.viewModel, this.vodId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VodDetailLoadEffect vodDetailLoadEffect = (VodDetailLoadEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vodDetailLoadEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value, so load is not called in that case.
        ResultKt.throwOnFailure(obj);
        // Each time the effect runs, loads the movie with the vodId captured at construction.
        this.viewModel.load(this.vodId);
        return Unit.INSTANCE;
    }
}
