package app.ui.navigation2;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

/**
 * Base for route destinations. Each subclass keeps one shared instance whose value is its route
 * name.
 */
public abstract class Destination {
    public final Serializable value;

    public Destination(Serializable value) {
        this.value = value;
    }

    // The route destinations do not implement these; calling them there fails like an unimplemented abstract method.
    public com.google.crypto.tink.shaded.protobuf.a_2 parseFrom(com.google.crypto.tink.shaded.protobuf.i_2 input) throws com.google.crypto.tink.shaded.protobuf.C_2 {
        throw new AbstractMethodError();
    }

    public com.google.crypto.tink.shaded.protobuf.a_2 wrap(com.google.crypto.tink.shaded.protobuf.a_2 serializedObject) {
        throw new AbstractMethodError();
    }

    public void validate(com.google.crypto.tink.shaded.protobuf.a_2 serializedObject) throws GeneralSecurityException {
        throw new AbstractMethodError();
    }

    /**
     * Defaults to an empty map. None of the route subclasses here override it.
     */
    public Map getOptions() {
        return Collections.emptyMap();
    }
}
