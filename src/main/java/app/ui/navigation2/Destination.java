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

    /** The route that the rail and the bottom bar open for this destination. */
    public String getRoute() {
        return (String) value;
    }

    // The route destinations do not implement these; calling them there fails like an unimplemented abstract method.
    public com.google.crypto.tink.shaded.protobuf.MessageLite parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString input) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        throw new AbstractMethodError();
    }

    public com.google.crypto.tink.shaded.protobuf.MessageLite wrap(com.google.crypto.tink.shaded.protobuf.MessageLite serializedObject) {
        throw new AbstractMethodError();
    }

    public void validate(com.google.crypto.tink.shaded.protobuf.MessageLite serializedObject) throws GeneralSecurityException {
        throw new AbstractMethodError();
    }

    /**
     * Defaults to an empty map. None of the route subclasses here override it.
     */
    public Map getOptions() {
        return Collections.emptyMap();
    }
}
