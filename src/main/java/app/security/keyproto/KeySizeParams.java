/*
 * Message type holding a key size and a version on the shaded protobuf runtime from Tink. The
 * static block builds one default instance and passes it to w_2.v. k answers runtime requests by
 * method kind with that instance, new instances, a builder seeded from it, the message info or a
 * lazily made shared parser. parseFrom and newBuilder both start from the default instance.
 */
package app.security.keyproto;

import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.X_2;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.v_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

import invoke.MethodKinds;

public final class KeySizeParams extends w_2 {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final KeySizeParams DEFAULT_INSTANCE;
    private static volatile X_2 PARSER;
    // Field names are looked up by name through the message info below.
    private int keySize_;
    private int version_;

    public static final void setDefaultKeySize(KeySizeParams $this$defaultKeySize) {
        // Overwrites any current value with 0x40 (64) and leaves version_ as it is; a freshly
        // constructed instance reports 0 until this runs.
        $this$defaultKeySize.keySize_ = 0x40;
    }

    // Answers the protobuf runtime's requests, selected by method kind.
    @Override
    public final Object k(int method) {
        switch(MethodKinds.ordinalOf(method)) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Field names are listed in field-number order, keySize_ (1) then version_ (2).
                return new b0_2(KeySizeParams.DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            }
            case 3: {
                return new KeySizeParams();
            }
            case 4: {
                return new KeySizeParamsBuilder(KeySizeParams.DEFAULT_INSTANCE);
            }
            case 5: {
                return KeySizeParams.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the re-read under the lock stops two threads from each installing their own.
                X_2 parser = KeySizeParams.PARSER;
                if(parser == null) {
                    synchronized(KeySizeParams.class) {
                        parser = KeySizeParams.PARSER;
                        if(parser == null) {
                            parser = new v_2();
                            KeySizeParams.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        KeySizeParams defaultInstance = new KeySizeParams();
        DEFAULT_INSTANCE = defaultInstance;
        // This runs once, during class initialization, so DEFAULT_INSTANCE is set before
        // parseFrom, newBuilder or k can read it.
        w_2.v(KeySizeParams.class, defaultInstance);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public static final KeySizeParams parseFrom(i_2 data, o_2 extensionRegistry) throws C_2 {
        return (KeySizeParams)w_2.t(KeySizeParams.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final KeySizeParamsBuilder newBuilder() {
        // Case 4 of k builds a KeySizeParamsBuilder; this cast throws ClassCastException if j()
        // returns any other type.
        return (KeySizeParamsBuilder)KeySizeParams.DEFAULT_INSTANCE.j();
    }
}
