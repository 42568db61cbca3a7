package app.ui.player;

import com.torratro.player.ui.vod.VodDetailViewModel;

import r2.D_2;

public final class VodDetailLoadEffect extends Z1.i_2 implements g2.e_2 {
    public final VodDetailViewModel viewModel;
    public final int page;

    public VodDetailLoadEffect(VodDetailViewModel vodDetailViewModel, int page, X1.c_2 continuation) {
        super(2, continuation);
        this.viewModel = vodDetailViewModel;
        this.page = page;
    }

    @Override
    public final X1.c_2 create(Object obj, X1.c_2 continuation) {
        return new VodDetailLoadEffect(this.viewModel, this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh copy bound to the given continuation. invokeSuspend never
        // suspends, so this always returns unit.
        VodDetailLoadEffect vodDetailLoadEffect = (VodDetailLoadEffect) create((D_2) obj, (X1.c_2) obj2);
        T1.q_2 unit = T1.q_2.a;
        vodDetailLoadEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        I2.m_2.q0(obj);
        // Loads the page captured at construction each time the effect runs.
        this.viewModel.load(this.page);
        return T1.q_2.a;
    }
}
