/*
 * Click handler that turns a dictionary entry into review-card fields and opens a review sheet
 * built by ng.l. Two gates come first: prefs.isReady(), then hasAnkiPermission() on a new
 * AudioPlayer made from the sheet's M(). Only when both pass does it collect the reading, the
 * parts of speech and the definition lines. It also collects any sentence text and per-word data
 * stored in the owning sheet's g bundle. The sentence and wordSentence strings go to ng.l
 * unchanged, as its second and sixth arguments.
 */
package app.lookup;

import android.os.BaseBundle;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;
import com.lorvirix.R;

import app.dictionary2.JapaneseForm;
import app.dictionary2.JishoSense;
import app.dictionary2.JishoWord;
import app.ocr.AudioPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.text.ng;

public final class AnkiReviewClickListener implements View.OnClickListener {
    public final String sentence;
    public final JishoWord entry;
    /**
     * Its isReady() result decides whether anything beyond the not-ready call happens on a click.
     */
    public final AudioPlayer prefs;
    public final WordDetailSheet owner;
    public final String wordSentence;

    public AnkiReviewClickListener(AudioPlayer audioPlayer, WordDetailSheet wordDetailSheet, String string, JishoWord jishoWord, String string2) {
        this.prefs = audioPlayer;
        this.owner = wordDetailSheet;
        this.sentence = string;
        this.entry = jishoWord;
        this.wordSentence = string2;
    }

    @Override
    public final void onClick(View v) {
        String string = this.sentence;
        String string2 = this.wordSentence;
        boolean ready = this.prefs.isReady();
        WordDetailSheet owner = this.owner;
        // When not ready, no card fields are built; the handler only calls vc.c0 with the sheet's
        // M() and returns.
        if (!ready) {
            vc.c0(owner.M());
        } else {
            int n = WordDetailSheet.INITIAL_STATE;
            // Without the permission, a rationale dialog is shown instead, with
            // DialogActionListener in mode 3 on its continue button, and no review sheet opens on
            // this click.
            if (!new AudioPlayer(owner.M()).hasAnkiPermission()) {
                f.i_2 dialogBuilder = new f.i_2(owner.M());
                dialogBuilder.g(R.string.anki_permission_rationale_title);
                dialogBuilder.d(R.string.anki_permission_rationale_message);
                dialogBuilder.f(R.string.btn_continue, new DialogActionListener(3, owner));
                dialogBuilder.e(null);
                dialogBuilder.h();
            } else {
                JishoWord jishoWord = this.entry;
                // The reading starts as the reading of the form V0 picks from the japanese list.
                // It becomes "" when that form or its reading is null, or when cf.d holds for the
                // reading and that form's word.
                JapaneseForm firstForm = (JapaneseForm) q4.l_2.V0(jishoWord.japanese);
                String reading;
                if (firstForm != null) {
                    reading = firstForm.reading;
                    if (reading != null) {
                        JapaneseForm form = (JapaneseForm) q4.l_2.V0(jishoWord.japanese);
                        if (cf.d(reading, form != null ? form.word : null)) {
                            reading = null;
                        }
                        if (reading == null) {
                            reading = "";
                        }
                    } else {
                        reading = "";
                    }
                } else {
                    reading = "";
                }
                List senses = jishoWord.senses;
                JishoSense firstSense = (JishoSense) q4.l_2.V0(senses);
                List partList;
                String partsOfSpeech;
                // Parts of speech come only from the sense V0 picks; entries for which i5.k_2.u0
                // holds are dropped, and the rest go to Y0 with " · ". With no such sense or a
                // null list the value is "".
                if (firstSense != null && (partList = firstSense.partsOfSpeech) != null) {
                    ArrayList nonBlankParts = new ArrayList();
                    for (Object part : (Iterable) partList) {
                        if (!i5.k_2.u0((String) part)) {
                            nonBlankParts.add(part);
                        }
                    }
                    partsOfSpeech = q4.l_2.Y0(nonBlankParts, " \u00b7 ", null, null, null, 62);
                } else {
                    partsOfSpeech = "";
                }
                // Only senses whose englishDefinitions collection is non-empty produce a line, so
                // a sense with no definitions takes no number.
                ArrayList definedSenses = new ArrayList();
                for (Object sense : (Iterable) senses) {
                    if (!((Collection) ((JishoSense) sense).englishDefinitions).isEmpty()) {
                        definedSenses.add(sense);
                    }
                }
                ArrayList lines = new ArrayList(q4.i_2.R0(definedSenses));
                int index = 0;
                for (Object sense : definedSenses) {
                    int number = index + 1;
                    if (index < 0) {
                        vc.j0();
                        throw null;
                    }
                    // The "n. " prefix counts the kept senses, but whether it appears at all
                    // depends on the full senses list. With two senses where one has no
                    // definitions, the single line is still "1. ". With one sense, the line has no
                    // prefix.
                    lines.add((senses.size() > 1 ? number + ". " : "")
                            + q4.l_2.Y0((Iterable) ((JishoSense) sense).englishDefinitions, "; ", null, null, null, 62));
                    index = number;
                }
                String definitions = q4.l_2.Y0(lines, "\n", null, null, null, 62);
                // When g is null, the original sentence, its translation and the word map are all
                // null.
                BaseBundle arguments = owner.g;
                String sentenceOriginal = arguments != null ? arguments.getString("sentence_original") : null;
                String sentenceTranslation = arguments != null ? arguments.getString("sentence_translation") : null;
                String[] words;
                Map sentenceWords;
                // Each word is paired with the reading, meaning and frequency score at the same
                // index. Readings and meanings are checked against o0 of their arrays, scores
                // against length - 1, and a missing or short array yields "" or 0 for that slot.
                // For example, three words with two scores give the third word a score of 0.
                if (arguments != null && (words = arguments.getStringArray("sentence_words")) != null) {
                    String[] readings = arguments.getStringArray("sentence_readings");
                    if (readings == null) {
                        readings = new String[0];
                    }
                    String[] meanings = arguments.getStringArray("sentence_meanings");
                    if (meanings == null) {
                        meanings = new String[0];
                    }
                    int[] freqScores = arguments.getIntArray("sentence_freq_scores");
                    if (freqScores == null) {
                        freqScores = new int[0];
                    }
                    ArrayList wordEntries = new ArrayList(words.length);
                    int position = 0;
                    for (String word : words) {
                        int next = position + 1;
                        String wordReading = position >= 0 && position <= q4.h_2.o0(readings) ? readings[position] : "";
                        String meaning = position >= 0 && position <= q4.h_2.o0(meanings) ? meanings[position] : "";
                        Integer score = position >= 0 && position <= freqScores.length - 1 ? freqScores[position] : 0;
                        p4.e_2 details = new p4.e_2(wordReading, meaning, score);
                        wordEntries.add(new p4.a_2(word, details));
                        position = next;
                    }
                    // sentenceWords stays null when sentence_words is absent, even if the other
                    // arrays are present.
                    sentenceWords = q4.t_2.R0(wordEntries);
                } else {
                    sentenceWords = null;
                }
                int n2 = WordAnkiReviewSheet.INITIAL_STATE;
                // V is called on the sheet from ng.l with owner.i() and the tag
                // "WordAnkiReviewSheet".
                ng.l(jishoWord.entryId, string, reading, partsOfSpeech, definitions, string2, sentenceOriginal, sentenceTranslation, sentenceWords)
                        .V(owner.i(), "WordAnkiReviewSheet");
            }
        }
    }
}
