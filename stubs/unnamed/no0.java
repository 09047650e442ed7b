// Stands in for emoji2's FontRequestEmojiCompatConfig (R8 name no0) as the copied background loader reads it:
// b = its metadata loader (su0), which hands on to the real config.
package unnamed;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class no0 {
    public final FontRequestEmojiCompatConfig config;
    public final Object b;

    public no0(FontRequestEmojiCompatConfig config) {
        this.config = config;
        this.b = new su0(config);
    }
}
