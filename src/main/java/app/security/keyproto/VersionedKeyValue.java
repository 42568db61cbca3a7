/*
 * Message type pairing a version number with a key value held as i_2, on the same runtime as
 * KeySizeParams. The static block builds one default instance and hands it to w_2.v. k answers
 * runtime requests from that instance, and parseFrom and newBuilder both start from it. The static
 * helpers write fields directly on the instance they are given.
 */
package app.security.keyproto;

import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.X_2;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.v_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

import invoke.MethodKinds;

public final class VersionedKeyValue extends w_2 {
    /**
     * Field numbers run opposite to declaration order: version is 1 and keyValue is 2.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private static volatile X_2 PARSER;
    // Field names are looked up by name through the message info below.
    private i_2 keyValue_;
    private int version_;

    public VersionedKeyValue() {
        super();
        // Every instance starts with keyValue_ set to i_2.c, including the default one, because
        // the static block builds it with this constructor.
        keyValue_ = i_2.c;
    }

    public static final void clearVersion(VersionedKeyValue $this$clearVersion) {
        // Resets the version to 0, the same value a freshly constructed instance has.
        $this$clearVersion.version_ = 0;
    }

    public static final void setKeyValue(VersionedKeyValue $this$keyValue, h_2 value) {
        // h_2 is assignable to the i_2 field, so the given reference is stored as is, with no copy
        // and no null check.
        $this$keyValue.keyValue_ = value;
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
                // Names follow field-number order, version_ (1) before keyValue_ (2).
                return new b0_2(VersionedKeyValue.DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            }
            case 3: {
                return new VersionedKeyValue();
            }
            case 4: {
                return new VersionedKeyValueBuilder(VersionedKeyValue.DEFAULT_INSTANCE);
            }
            case 5: {
                return VersionedKeyValue.DEFAULT_INSTANCE;
            }
            case 6: {
                // Same double-checked locking as KeySizeParams: the volatile field publishes the
                // parser, and the re-read under the lock keeps a single instance.
                X_2 parser = VersionedKeyValue.PARSER;
                if(parser == null) {
                    synchronized(VersionedKeyValue.class) {
                        parser = VersionedKeyValue.PARSER;
                        if(parser == null) {
                            parser = new v_2();
                            VersionedKeyValue.PARSER = parser;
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
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        w_2.v(VersionedKeyValue.class, defaultInstance);
    }

    public final i_2 getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static final VersionedKeyValue parseFrom(i_2 data, o_2 extensionRegistry) throws C_2 {
        return (VersionedKeyValue)w_2.t(VersionedKeyValue.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final VersionedKeyValueBuilder newBuilder() {
        // The cast matches case 4 of k, which builds a VersionedKeyValueBuilder; any other j()
        // result throws ClassCastException.
        return (VersionedKeyValueBuilder)VersionedKeyValue.DEFAULT_INSTANCE.j();
    }
}
