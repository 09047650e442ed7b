// Stands in for emoji2's EmojiCompat.MetadataRepoLoader (R8 name po0): a = load.
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public interface po0 {
    void a(EmojiCompat.MetadataRepoLoaderCallback callback);
}
