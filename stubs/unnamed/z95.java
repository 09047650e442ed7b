// Stands in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (R8 name z95) as the copied background loader
// (EmojiCompatInitializer.BackgroundDefaultLoader) takes it: a = onFailed.
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public abstract class z95 extends EmojiCompat.MetadataRepoLoaderCallback {
    public final void a(Throwable throwable) {
        onFailed(throwable);
    }
}
