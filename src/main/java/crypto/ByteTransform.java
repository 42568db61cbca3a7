package crypto;

import java.security.GeneralSecurityException;

/**
 * Transforms an input byte array into an output array which may be of a different length.
 */
public interface ByteTransform {
    /**
     * Transforms a byte array into another byte array.
     */
    byte[] transform(byte[] data, int mode) throws GeneralSecurityException;
}
