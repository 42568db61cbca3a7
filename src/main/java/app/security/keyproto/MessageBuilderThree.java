/*
 * Same shape as KeySizeParamsBuilder: the constructor passes a default instance to u_2, a()
 * returns the inherited b, and clone() returns d_4().
 */
package app.security.keyproto;

import com.google.crypto.tink.shaded.protobuf.Q_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

public final class MessageBuilderThree extends u_2 implements Q_2 {
    public MessageBuilderThree(w_2 defaultInstance) {
        super(defaultInstance);
    }


    @Override
    public final w_2 a() {
        return b;
    }

    @Override
    public final Object clone() {
        return d_4();
    }
}
