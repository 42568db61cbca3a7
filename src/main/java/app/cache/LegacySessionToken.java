package app.cache;

/**
 * Adds no fields or methods; it only extends its base type.
 */
public final class LegacySessionToken extends android.support.v4.media.session.b_2 {
}
