/*
 * Value wrapper around a platform locale list that compares through the wrapper's equals and
 * hashes and prints through the inner list; EMPTY holds a list with no locales.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public final LocaleListWrapper list;
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListWrapper(new LocaleList(new Locale[0])));

    public LocaleListCompat(LocaleListWrapper list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not this type, including null, is unequal.
        if (obj instanceof LocaleListCompat) {
            LocaleListWrapper other = ((LocaleListCompat) obj).list;
            if (list.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return list.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return list.localeList.toString();
    }
}
