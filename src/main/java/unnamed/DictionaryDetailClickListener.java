/*
 * Click handler for the dictionary detail screen; mode picks the action. Mode 0 opens
 * LanguageSetupActivity through the activity's source-language launcher to pick a source language,
 * passing the current language code and a localized title. Any other mode starts a dictionary
 * update for the activity's file as a lazily started coroutine in the activity's lifecycle scope.
 * It does so only if no earlier update job is active and a file name is set. If YomitanAutoUpdater
 * refuses the job, the job is cancelled and a busy message is shown instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.lorvirix.R;
import com.lorvirix.ui.LanguageSetupActivity;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DictionaryDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final YomitanDictionaryDetailActivity activity;

    public DictionaryDetailClickListener(YomitanDictionaryDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                YomitanDictionaryDetailActivity yomitanDictionaryDetailActivity = this.activity;
                ActivityResultLauncher registeredLauncher = yomitanDictionaryDetailActivity.sourceLanguageLauncher;
                String myDictionarySourceLangTag = yomitanDictionaryDetailActivity.languageCode;
                String string = yomitanDictionaryDetailActivity.getString(R.string.yomitan_source_language_label);
                Intent intentPutExtra = new Intent(yomitanDictionaryDetailActivity, LanguageSetupActivity.class).putExtra("mode", "pick_source").putExtra("pick_current", myDictionarySourceLangTag).putExtra("pick_title", string);
                registeredLauncher.launch(intentPutExtra);
                return;
            }
            default: {
                YomitanDictionaryDetailActivity yomitanDictionaryDetailActivity2 = this.activity;
                Job workHandle = yomitanDictionaryDetailActivity2.updateJob;
                // While an update is running, a click does nothing, so repeated taps cannot start
                // a second job.
                if (workHandle == null || !workHandle.isActive()) {
                    String str = yomitanDictionaryDetailActivity2.fileName;
                    if (str != null) {
                        Job parentJob = yomitanDictionaryDetailActivity2.parentJob();
                        CoroutineScope lifecycleObserverBindingOf = LifecycleScopes.of(yomitanDictionaryDetailActivity2);
                        ResumableTask task = new ResumableTask(parentJob, yomitanDictionaryDetailActivity2, str, null, 22);
                        // LAZY start keeps the job idle until YomitanAutoUpdater accepts it, so a
                        // refused job is cancelled before it ever runs.
                        Job updateJob = CoroutineBuilders.launch(lifecycleObserverBindingOf, null, CoroutineStart.LAZY, task, 1);
                        if (!YomitanAutoUpdater.setBusyCallback(updateJob)) {
                            updateJob.cancel(null);
                            String string2 = yomitanDictionaryDetailActivity2.getString(R.string.yomitan_update_busy_title);
                            String string3 = yomitanDictionaryDetailActivity2.getString(R.string.yomitan_update_scan_active_message);
                            yomitanDictionaryDetailActivity2.showMessage(string2, string3);
                        } else {
                            // The job is stored before it starts so the active check above sees it
                            // on the next click.
                            yomitanDictionaryDetailActivity2.updateJob = updateJob;
                            updateJob.start();
                        }
                    }
                }
                return;
            }
        }
    }
}
