/*
 * Runs one action of the online TTS service screen, chosen by the code fixed at construction. Code
 * 0 removes the stored online TTS settings, blanks the key, drops every category key, deletes the
 * online TTS audio cache folder and closes the screen with result -1. Code 2 applies changes with
 * true, and code 1 or any other code applies them with false. Each branch returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorvirix.ui.OnlineTtsServiceActivity;

import java.io.File;
import java.util.Iterator;
import java.util.regex.Pattern;
import kotlin.Unit;

public final class OnlineTtsAction implements Supplier {
    public final int action;
    public final OnlineTtsServiceActivity activity;

    public OnlineTtsAction(OnlineTtsServiceActivity onlineTtsServiceActivity, int i) {
        this.action = i;
        this.activity = onlineTtsServiceActivity;
    }

    @Override
    public final Object invoke() {
        return call();
    }

    @Override
    public final Object call() {
        int i = this.action;
        OnlineTtsServiceActivity onlineTtsServiceActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = OnlineTtsServiceActivity.stableFlag;
                TtsModelRepository ttsModelRepository = TtsModelRepository.INSTANCE;
                AppPrefs prefs = TtsModelRepository.getPreferences(onlineTtsServiceActivity);
                // Clear the stored online TTS configuration and key under both preference locks
                synchronized (AppPrefs.editLock) {
                    // editLock is taken before cache; any other code holding both needs the same
                    // order, or the two can deadlock.
                    synchronized (AppPrefs.cache) {
                        SharedPreferences.Editor editor = prefs.preferences.edit();
                        editor.remove("online_tts_config");
                        editor.putString("online_tts_api_key", "");
                        // One remove per Category2 entry, using the key that AppPrefs.keyFor gives
                        // for it.
                        Iterator iterator = Category2.ENTRIES.iterator();
                        while (iterator.hasNext()) {
                            editor.remove(AppPrefs.keyFor((Category2) iterator.next()));
                        }
                        editor.apply();
                        // The cached key is dropped while both locks are still held.
                        AppPrefs.cache.remove("online_tts_api_key");
                    }
                }
                File cacheDir = new AppContext(onlineTtsServiceActivity).context.getCacheDir();
                File file = new File(cacheDir, "audioCache");
                // mkdirs creates audioCache if needed and does nothing when it already exists.
                file.mkdirs();
                Pattern pattern = Pattern.compile("");
                pattern.getClass();
                String dirName = pattern.matcher("online_tts").replaceAll("_");
                dirName.getClass();
                // Removes the online TTS folder inside audioCache along with all of its contents.
                FileUtils.deleteRecursively(new File(file, dirName));
                // -1 is Activity.RESULT_OK; the result is set before finish so that the caller
                // receives it.
                onlineTtsServiceActivity.setResult(-1);
                onlineTtsServiceActivity.finish();
                return Unit.INSTANCE;
            case 1:
                int i3 = OnlineTtsServiceActivity.stableFlag;
                onlineTtsServiceActivity.applyChanges(false);
                return Unit.INSTANCE;
            case 2:
                int i4 = OnlineTtsServiceActivity.stableFlag;
                onlineTtsServiceActivity.applyChanges(true);
                return Unit.INSTANCE;
            default:
                int i5 = OnlineTtsServiceActivity.stableFlag;
                onlineTtsServiceActivity.applyChanges(false);
                return Unit.INSTANCE;
        }
    }
}
