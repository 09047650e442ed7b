package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The Anki page of a word panel, built from the card's bundle (WordBundleBuilder): the word as it
 * will go to Anki (headword, reading, part of speech, definition, sentence, deck) and a button that
 * adds it, as a note of the app's word type, to the chosen deck. The page closes once the note is
 * added.
 */
public final class BundleDestination implements PageContent {
    public final Bundle bundle;
    public final ArrayList views = new ArrayList();
    public ViewGroup container;
    public ViewHostDelegate host;

    public BundleDestination(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final List getViewList() {
        return this.views;
    }

    @Override
    public final View createView(Context context, FrameLayout frameLayout, ViewHostDelegate host) {
        this.host = host;
        Bundle args = this.bundle;
        String deckName = new AnkiDeckApi(context).getDeckName();
        // A deck saved by id alone takes its name from AnkiDroid, as the word card's review sheet does.
        if (deckName == null) {
            try {
                deckName = (String) new AnkiApiContext(context).loadDecks().get(new AnkiDeckApi(context).getDeckId());
            } catch (RuntimeException e) {
                deckName = null;
            }
        }
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        rows.setPadding(padding, padding, padding, padding);
        String word = args.getString("word");
        String reading = args.getString("reading");
        ArrayList lines = new ArrayList();
        lines.add(word);
        if (reading != null && reading.length() != 0) {
            lines.add(reading);
        }
        lines.add(args.getString("pos"));
        lines.add(args.getString("definition"));
        lines.add(args.getString("sentence_original"));
        lines.add(deckName == null ? context.getString(R.string.anki_no_deck_selected) : context.getString(R.string.anki_deck_label_format, deckName));
        for (Object line : lines) {
            if (line == null) {
                continue;
            }
            TextView text = new TextView(context);
            text.setText((String) line);
            text.setPadding(0, padding / 4, 0, padding / 4);
            rows.addView(text);
        }
        Button add = new Button(context);
        add.setText(R.string.cd_add_to_anki);
        add.setOnClickListener(v -> addWord(context.getApplicationContext(), add));
        rows.addView(add);
        this.views.add(add);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        this.container = scroll;
        return scroll;
    }

    /** Adds the note off the main thread; the button stays disabled until the add has failed. */
    public final void addWord(Context context, Button button) {
        long deckId = new AnkiDeckApi(context).getDeckId();
        if (deckId < 0L) {
            Toast.makeText(context, R.string.anki_no_deck_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        button.setEnabled(false);
        Bundle args = this.bundle;
        LinkedHashMap values = new LinkedHashMap();
        values.put("Expression", args.getString("word"));
        values.put("Reading", args.getString("reading"));
        values.put("PartOfSpeech", args.getString("pos"));
        values.put("Definition", args.getString("definition"));
        values.put("Examples", args.getString("sentence_original"));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean added = WordActions.addNote(context, deckId, ResultData.WORD, values);
            main.post(() -> {
                new CompletionAction(0).onComplete(context, ResultData.WORD, added);
                if (added) {
                    ViewHostDelegate host = this.host;
                    if (host != null) {
                        host.release();
                    }
                } else {
                    button.setEnabled(true);
                }
            });
        }).start();
    }

    @Override
    public final String getTitle(ContextThemeWrapper context) {
        return context.getString(R.string.anki_sheet_title_new_card);
    }

    @Override
    public final void release() {
        this.views.clear();
        this.container = null;
        this.host = null;
    }

    @Override
    public final ViewGroup getContainer() {
        return this.container;
    }
}
