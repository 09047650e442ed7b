package unnamed;

import android.os.Bundle;

/**
 * An explanation carried in a bundle under one key: its text, who answered it and whether it was
 * cut. A missing explanation writes nothing and reads back as null.
 */
public final class BundleExtras {
    public static void put(Bundle bundle, String key, Explanation2 explanation) {
        if (explanation == null) {
            return;
        }
        bundle.putString(key + ".text", explanation.text);
        bundle.putString(key + ".answered_by", explanation.answeredBy);
        bundle.putBoolean(key + ".cut", explanation.cut);
    }

    public static Explanation2 readExplanation(Bundle bundle, String key) {
        String text = bundle.getString(key + ".text");
        String answeredBy = bundle.getString(key + ".answered_by");
        if (text == null || answeredBy == null) {
            return null;
        }
        return new Explanation2(text, answeredBy, bundle.getBoolean(key + ".cut", false));
    }
}
