/*
 * Decides whether the device appears to be in one of the countries in euCountries by checking up
 * to three country codes in order: SIM country, network country, then the default locale's
 * country. Blank codes are skipped and each is uppercased with Locale.ROOT. The first match
 * returns true; with no match or no codes the answer is false.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

public abstract class EuRegion {
    /**
     * Twenty-seven listed codes joined with GB and KR, 29 in total; membership is case-sensitive,
     * so lookups use upper case.
     */
    public static final LinkedHashSet euCountries = SetsKt.plus(SetsKt.setOf(new String[]{
                    "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR",
                            "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO",
                            "SK", "SI", "ES", "SE"}),
            SetsKt.setOf(new String[]{"GB", "KR"}));

    public static boolean isEuRegion(Context context) {
        ArrayList candidates = new ArrayList();

        // When the phone service is unavailable or not a TelephonyManager, only the locale country
        // is checked.
        Object systemService = context.getSystemService("phone");
        TelephonyManager telephony =
                systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        if (telephony != null) {
            String simCountry = telephony.getSimCountryIso();
            if (simCountry != null) {
                String simCountry2 = StringUtils.isBlank(simCountry) ? null : simCountry;
                if (simCountry2 != null) {
                    Locale locale = Locale.ROOT;
                    // Locale.ROOT keeps case mapping independent of the user's language; under a
                    // Turkish default locale "it" would otherwise become a dotted İT and miss the
                    // set.
                    String country = simCountry2.toUpperCase(locale);
                    candidates.add(country);
                }
            }
            String netCountryIso = telephony.getNetworkCountryIso();
            if (netCountryIso != null) {
                String netCountry = StringUtils.isBlank(netCountryIso) ? null : netCountryIso;
                if (netCountry != null) {
                    Locale locale2 = Locale.ROOT;
                    String country2 = netCountry.toUpperCase(locale2);
                    candidates.add(country2);
                }
            }
        }
        String localeCountry = Locale.getDefault().getCountry();
        String localeCountry2 = StringUtils.isBlank(localeCountry) ? null : localeCountry;
        if (localeCountry2 != null) {
            Locale locale3 = Locale.ROOT;
            String country3 = localeCountry2.toUpperCase(locale3);
            candidates.add(country3);
        }
        if (!candidates.isEmpty()) {
            Iterator it = candidates.iterator();
            while (it.hasNext()) {
                String code = (String) it.next();
                if (!StringUtils.isBlank(code)) {
                    Locale locale4 = Locale.ROOT;
                    String upperCase = code.toUpperCase(locale4);
                    // E.g. SIM "de" becomes "DE" and matches, so the network and locale codes are
                    // never compared.
                    if (euCountries.contains(upperCase)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
