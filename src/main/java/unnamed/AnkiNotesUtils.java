/*
 * Keeps Anki notes, answered notes and the source language in an Android Bundle under fixed keys,
 * and caps stored text with truncate. buildContextText separately joins an optional answered pair
 * and the WordPair entries into one string.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AnkiNotesUtils {
    // Caps the text at 10000 chars without splitting a surrogate pair, marking the cut with an ellipsis
    public static final String truncate(String str) {
        str.getClass();
        int length = str.length();
        int maxLength = 10000;
        if (length <= 10000) {
            return str;
        }
        // Example: a 10001-char string keeps 9999 chars if char 9999 is a high surrogate and 10000
        // chars otherwise, and either way gets the ellipsis appended.
        int endIndex = Character.isHighSurrogate(str.charAt(maxLength - 1)) ? maxLength - 1 : maxLength;
        String head = str.substring(0, endIndex);
        return head.concat("…");
    }

    public static final void clearAnkiNotes(Bundle bundle, EditText et) {
        bundle.getClass();
        String notes = getAnkiNotes(bundle);
        // The field is emptied only if it exists and tb1.a holds for its current text and the
        // stored notes; the key is removed in both cases.
        if (et != null && tb1.a(et.getText().toString(), notes)) {
            et.setText("");
        }
        bundle.remove("anki_notes");
    }

    public static final String getAnkiNotes(Bundle bundle) {
        bundle.getClass();
        String key = bundle.getString("anki_notes");
        // A missing key reads as an empty string, so callers never get null.
        return key == null ? "" : key;
    }

    public static final Explanation2 getAnsweredNote(Bundle bundle, String key) {
        bundle.getClass();
        // Three entries belong to key: the text itself, the author under key + "_answered_by", and
        // the cut flag under key + "_cut", which reads false when absent. A missing text or a
        // missing author gives null.
        String str = bundle.getString(key);
        if (str != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            sb.append("_answered_by");
            String answeredBy = bundle.getString(sb.toString());
            if (answeredBy != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(key);
                sb2.append("_cut");
                return new Explanation2(str, answeredBy, bundle.getBoolean(sb2.toString()));
            }
        }
        return null;
    }

    public static final void putSourceLang(Bundle bundle, String sourceLang) {
        bundle.putString("source_lang", sourceLang);
    }

    public static final void putAnkiNotes(Bundle bundle, String str) {
        // Null text, or text that wa3.C accepts, removes the key instead of storing it.
        if (str == null || wa3.C(str)) {
            bundle.remove("anki_notes");
        } else {
            bundle.putString("anki_notes", truncate(str));
        }
    }

    public static final void putAnsweredNote(Bundle bundle, String key, Explanation2 note) {
        if (note == null) {
            return;
        }
        // Writes the three keys that getAnsweredNote reads.
        bundle.putString(key, truncate(note.text));
        bundle.putString(key.concat("_answered_by"), note.answeredBy);
        bundle.putBoolean(key.concat("_cut"), note.cut);
    }

    public static final String buildContextText(Answered answered, List list) {
        qf2 pair = null;
        if (answered != null) {
            if (wa3.C(answered.text)) {
                answered = null;
            }
            if (answered != null) {
                pair = new qf2(answered.question.label(), answered.text);
            }
        }
        List headFragment = y30.g(pair);
        int capacity = z30.l(list, 10);
        ArrayList entries = new ArrayList(capacity);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WordPair entry = (WordPair) it.next();
            entries.add(new qf2(entry.label, entry.text));
        }
        ArrayList conversationTurns = x30.R(headFragment, entries);
        int size = conversationTurns.size();
        // No pairs give ""; a single pair returns only its b value, without the label; two or more
        // pairs are joined with blank lines through ValueMapper2.
        if (size != 0) {
            if (size != 1) {
                return x30.I(conversationTurns, "\n\n", null, null, new ValueMapper2(0), 30);
            }
            return (String) ((qf2) x30.U(conversationTurns)).b;
        }
        return "";
    }
}
