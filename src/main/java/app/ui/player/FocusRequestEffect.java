package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;

import r2.D_2;

public final class FocusRequestEffect extends Z1.i_2 implements g2.e_2 {
    public Object scope;
    public final FocusRequester focusRequester;

    public FocusRequestEffect(FocusRequester focusRequester, X1.c_2 continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final X1.c_2 create(Object obj, X1.c_2 continuation) {
        FocusRequestEffect focusRequestEffect = new FocusRequestEffect(this.focusRequester, continuation);
        // Keeps the scope passed to create so the new instance can read it in invokeSuspend.
        focusRequestEffect.scope = obj;
        return focusRequestEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never suspends, so invoke always returns unit right after it runs.
        FocusRequestEffect focusRequestEffect = (FocusRequestEffect) create((D_2) obj, (X1.c_2) obj2);
        T1.q_2 unit = T1.q_2.a;
        focusRequestEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        I2.m_2.q0(obj);
        D_2 coroutineScope = (D_2) this.scope;
        FocusRequester focusRequester = this.focusRequester;
        // Any throwable from requestFocus is caught and its wrapped result discarded, so the
        // effect always completes normally.
        try {
            focusRequester.requestFocus();
        } catch (Throwable throwable) {
            I2.m_2.n(throwable);
        }
        return T1.q_2.a;
    }
}
