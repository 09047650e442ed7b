// Stands in for the callback of emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (R8 name so0): hands the
// result on to the loader's callback and shuts the loading executor down either way.
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class so0 extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public so0(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo repo) {
        try {
            this.callback.onLoaded(repo);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            this.callback.onFailed(throwable);
        } finally {
            this.executor.shutdown();
        }
    }
}
