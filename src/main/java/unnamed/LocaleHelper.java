package unnamed;

import android.content.Context;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The languages a device is set to, as the background job that lists them reads them: the locale
 * the context is shown in, then the system's locale list in its order.
 */
public final class LocaleHelper {
    public static Locale localesOf(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static List<Locale> primaryLocale(Context context) {
        LocaleList locales = LocaleList.getDefault();
        ArrayList<Locale> list = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            list.add(locales.get(i));
        }
        return list;
    }
}
