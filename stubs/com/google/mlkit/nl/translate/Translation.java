// Stands in for ML Kit's com.google.mlkit.nl.translate.Translation (the translate AAR and its native
// engine are not served here). The translator it hands out has no language model: its models count
// as downloaded at once and it gives back the text it is given, so that the code around it runs.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

public class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator() {
            private volatile boolean closed;

            @Override
            public Task<String> translate(String text) {
                if (this.closed) {
                    return Tasks.forException(new IllegalStateException("Translator is closed"));
                }
                return Tasks.forResult(text);
            }

            @Override
            public Task<Void> downloadModelIfNeeded() {
                return Tasks.forResult(null);
            }

            @Override
            public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
                return Tasks.forResult(null);
            }

            @Override
            public void close() {
                this.closed = true;
            }
        };
    }
}
