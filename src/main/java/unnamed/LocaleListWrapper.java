/*
 * Wraps a LocaleList so that equality, hashing and text all come from the list itself, letting
 * wrappers of equal lists act as equal keys.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
   public final LocaleList locales;

   public LocaleListWrapper(LocaleList locales) {
      this.locales = locales;
   }

   @Override
   public final boolean equals(Object other) {
      LocaleListWrapper wrapper = (LocaleListWrapper)other;
      LocaleList otherLocales = wrapper.locales;
      LocaleList locales = this.locales;
      return locales.equals(otherLocales);
   }

   @Override
   public final int hashCode() {
      return this.locales.hashCode();
   }

   @Override
   public final String toString() {
      return this.locales.toString();
   }
}
