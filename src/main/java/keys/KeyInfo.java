/*
 * Value object holding a key's status, numeric id, type and prefix, with equality over all four
 * fields and a readable toString.
 */
package keys;

import com.google.crypto.tink.KeyStatus;

import java.util.Objects;

/**
 * Status, id, type and prefix of a key.
 */
public final class KeyInfo {

    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyInfo)) {
            return false;
        }
        KeyInfo key = (KeyInfo) other;
        // status is compared by reference. keyType and keyPrefix must be non-null on this side,
        // since equals calls methods on them.
        return status == key.status
                && keyId == key.keyId
                && keyType.equals(key.keyType)
                && keyPrefix.equals(key.keyPrefix);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public String toString() {
        // For keyId 42, keyType t and keyPrefix p this yields (status=..., keyId=42, keyType='t',
        // keyPrefix='p'), with status printed by its own toString.
        return "(status=" + status
                + ", keyId=" + keyId
                + ", keyType='" + keyType + '\''
                + ", keyPrefix='" + keyPrefix + '\''
                + ')';
    }
}
