package app.cache;

/**
 * Metadata subtype with no fields; only its type sets it apart.
 */
public final class LegacySessionToken extends coil.decode.ImageSource.Metadata {
}
