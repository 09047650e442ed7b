// Stands in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (R8 name su0, package-private
// there): d = its lock, f = its loading executor. a (load) hands the executor to the real config and runs the
// config's own metadata loader, which emoji2 keeps protected (EmojiCompat.Config.getMetadataRepoLoader).
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public final class su0 implements po0 {
    public final FontRequestEmojiCompatConfig config;
    public final Object d = new Object();
    public Executor f;

    public su0(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    @Override
    public void a(EmojiCompat.MetadataRepoLoaderCallback callback) {
        synchronized (this.d) {
            if (this.f != null) {
                this.config.setLoadingExecutor(this.f);
            }
        }
        EmojiCompat.MetadataRepoLoader loader;
        try {
            Method getter = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
            getter.setAccessible(true);
            loader = (EmojiCompat.MetadataRepoLoader) getter.invoke(this.config);
        } catch (ReflectiveOperationException e) {
            callback.onFailed(e);
            return;
        }
        loader.load(callback);
    }
}
