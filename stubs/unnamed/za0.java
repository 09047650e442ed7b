// Stands in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (R8 name za0, package-private there) as
// its copied load task reads it: a = the context the default config is created for.
package unnamed;

import android.content.Context;

public class za0 {
    public final Context a;

    public za0(Context context) {
        this.a = context.getApplicationContext();
    }
}
