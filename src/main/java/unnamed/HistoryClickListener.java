/*
 * Opens a tapped history item: image entries reopen the import screen on the image file stored for
 * their session, while text entries open the result screen with the joined source text, the joined
 * non-empty translations, the first available translation source and the last entry's formatted
 * time as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.TranslationHistoryActivity;
import com.lorvirix.ui.TranslationResultActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.ListIterator;

public final class HistoryClickListener implements View.OnClickListener {
    public final boolean isImageEntry;
    public final TranslationHistoryActivity activity;
    public final CaptureGroup entry;

    @Override
    public final void onClick(View view) {
        int mode = TranslationHistoryActivity.DEFAULT_MODE;
        boolean isImage = this.isImageEntry;
        TranslationHistoryActivity activity = this.activity;
        CaptureGroup translation = this.entry;
        if (isImage) {
            // The path is resolved from the session id alone; no entry text is read on this
            // branch.
            activity.startActivity(new Intent(activity, (Class<?>) ImageImportActivity.class).putExtra("import_reopen_path", TranslationImageStore.getImageFile(activity, translation.sessionId).getPath()));
            return;
        }
        ArrayList<HistoryEntry> messages = translation.entries;
        // Fails with NullPointerException if the entry list is null.
        messages.getClass();
        DelegatingMutableList replies = new DelegatingMutableList(messages);

        // Each entry is mapped by IdPlaceholderMapper and the results are joined with blank lines;
        // this string is sent as the sentence text.
        String separator = CollectionUtils.joinToString(replies, "\n\n", null, null, new IdPlaceholderMapper(2), 30);

        ArrayList<String> translations = new ArrayList<>();
        Iterator<HistoryEntry> iterator = replies.iterator();
        String rawTranslation = null;
        while (true) {
            // The cast requires the wrapper's iterator to be a ReversedListIterator; entries are
            // then read with previous() on its delegate, so the order follows that backward walk.
            ReversedListIterator j = (ReversedListIterator) iterator;
            ListIterator<HistoryEntry> listIterator = j.delegate;
            if (listIterator.hasPrevious()) {
                HistoryEntry item = (HistoryEntry) listIterator.previous();
                String str = item.translation;
                rawTranslation = null;
                // Null and empty translations are dropped, so only non-empty ones are joined.
                if (str != null && str.length() > 0) {
                    rawTranslation = str;
                }
                if (rawTranslation != null) {
                    translations.add(rawTranslation);
                }
            } else {
                String joined = CollectionUtils.joinToString(translations, "\n\n", null, null, null, 62);
                Intent intent = new Intent(activity, (Class<?>) TranslationResultActivity.class);
                intent.putExtra("extra_sentence_text", separator);
                // Both translation extras are added only when at least one translation was
                // non-empty.
                if (joined.length() > 0) {
                    intent.putExtra("extra_drag_sentence_translation", joined);

                    HistoryEntry item2 = null;
                    // Scans the original list from the front and takes the first entry with a
                    // non-null source, even if that entry's own translation was empty.
                    Iterator<HistoryEntry> eventsIterator = messages.iterator();
                    while (true) {
                        if (eventsIterator.hasNext()) {
                            HistoryEntry candidate = eventsIterator.next();
                            if (candidate.translationSource != null) {
                                item2 = candidate;
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                    if (item2 != null) {
                        intent.putExtra("extra_drag_sentence_translation_source", item2.translationSource);
                    }
                }
                // The title is the last entry's timestamp, read as milliseconds by Date and
                // formatted by the activity's dateTimeFormat.
                intent.putExtra("extra_toolbar_title", activity.dateTimeFormat.format(new Date(((HistoryEntry) CollectionUtils.last(messages)).timestamp)));
                activity.startActivity(intent);
                return;
            }
        }
    }

    public HistoryClickListener(boolean isImageEntry, TranslationHistoryActivity activity, CaptureGroup entry) {
        this.isImageEntry = isImageEntry;
        this.activity = activity;
        this.entry = entry;
    }
}
