/*
 * Wraps a platform LocaleList behind a small facade that provides a shared empty instance, parsing
 * from comma-separated language tags, and indexed access. Equality, hash code and text form all
 * come from the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocaleList {
    public static final AppLocaleList EMPTY;
    public final LocaleListWrapper impl;

    static {
        final Locale[] locales = new Locale[0];
        // One shared empty instance is built once and returned for null or empty input.
        EMPTY = new AppLocaleList(new LocaleListWrapper(new LocaleList(locales)));
    }

    public AppLocaleList(final LocaleListWrapper impl) {
        this.impl = impl;
    }

    /** Parses a comma-separated list of language tags. */
    public static AppLocaleList forLanguageTags(final String s) {
        if (s == null || s.isEmpty()) {
            return AppLocaleList.EMPTY;
        }
        // A limit of -1 keeps trailing empty pieces, so "en," produces two entries, and each piece
        // goes through Locale.forLanguageTag.
        final String[] split = s.split(",", -1);
        final Locale[] array = new Locale[split.length];
        for (int i = 0; i < array.length; ++i) {
            array[i] = Locale.forLanguageTag(split[i]);
        }
        return new AppLocaleList(new LocaleListWrapper(new LocaleList(array)));
    }

    public final Locale get(final int n) {
        return this.impl.locales.get(n);
    }

    public final int size() {
        return this.impl.locales.size();
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof AppLocaleList && this.impl.equals(((AppLocaleList) o).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.locales.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.locales.toString();
    }
}
