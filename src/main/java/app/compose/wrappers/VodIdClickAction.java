package app.compose.wrappers;

import com.torratro.player.data.api.VodData;

import T1.q_2;
import g2.a_2;
import g2.c_2;

/**
 * Every kind does the same thing. The data's id goes to the callback as the Integer getId returns,
 * so kind has no effect on behavior.
 */
public final class VodIdClickAction implements a_2 {
    public final int kind;
    public final c_2 callback;
    public final VodData data;

    public VodIdClickAction(c_2 callback, VodData data, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Integer id = this.data.getId();
                this.callback.invoke(id);
                return q_2.a;
            }

            default: {
                Integer id = this.data.getId();
                this.callback.invoke(id);
                return q_2.a;
            }
        }
    }
}
