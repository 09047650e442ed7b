/*
 * Orders items by whether their country code is in a given set. Depending on mode, it reads either
 * CountryItem values by their country field or Voice objects by their locale's country.
 */
package unnamed;

import android.speech.tts.Voice;

import java.util.Comparator;
import java.util.Set;

public final class LocaleMatchComparator implements Comparator {
   public final int mode;
   public final Set countries;

   public LocaleMatchComparator(int mode, Set countries) {
      this.mode = mode;
      this.countries = countries;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.mode) {
      case 0:
         boolean firstMatches = this.countries.contains(((CountryItem) first).country);
         boolean secondMatches = this.countries.contains(((CountryItem) second).country);
         return ComparatorKt.compareFlags(firstMatches, secondMatches);
      case 1:
      // Any mode other than 0 treats both arguments as Voice objects.
      default:
         // Voices are compared in reverse order.
         return ComparatorKt.compareFlags(this.countries.contains(((Voice) second).getLocale().getCountry()), this.countries.contains(((Voice) first).getLocale().getCountry()));
      }
   }
}
