// Stands in for emoji2's DefaultEmojiCompatConfig (R8 name b75): a = create, wrapped as no0; null when no font
// provider is available.
package unnamed;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class b75 {
    public static no0 a(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config != null ? new no0(config) : null;
    }
}
