/*
 * Turns Japanese text into Morpheme2 records using a Sudachi dictionary. Each tokenize2 call
 * creates a fresh Sudachi tokenizer from the dictionary and runs it with the requested split mode
 * or the instance's default. Every morpheme with a non-empty surface is converted: its raw
 * part-of-speech field list is mapped to a PartOfSpeech category, empty forms fall back to the
 * surface, placeholder conjugation fields become null, and the raw list is kept on the result.
 * close closes the shared dictionary, so tokenize2 calls must come before it.
 */
package unnamed;

import com.worksap.nlp.sudachi.Dictionary;
import com.worksap.nlp.sudachi.Morpheme;
import com.worksap.nlp.sudachi.Tokenizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MorphemeTokenizer implements AutoCloseable {
    public static final Tokenizer.SplitMode DEFAULT_MODE;
    public final Dictionary dictionary;
    public final Tokenizer.SplitMode splitMode;

    static {
        // SplitMode.A is Sudachi's shortest-unit segmentation.
        DEFAULT_MODE = Tokenizer.SplitMode.A;
    }

    public MorphemeTokenizer(Dictionary dictionary, Tokenizer.SplitMode splitMode) {
        this.dictionary = dictionary;
        this.splitMode = splitMode;
    }

    /**
     * Returns one Morpheme2 per morpheme in Sudachi's order, leaving out those with an empty
     * surface. Text that yields no morphemes gives an empty list.
     */
    public final List tokenize2(Tokenizer.SplitMode mode, String text) {
        Morpheme2 morph;
        text.getClass();
        // A null mode falls back to the mode given at construction.
        Iterable iterable = this.dictionary.create().tokenize(mode != null ? mode : this.splitMode, text);
        iterable.getClass();
        Collection arrayList = new ArrayList();
        for (Morpheme m : (Iterable<Morpheme>) iterable) {
            String surface = m.surface();
            surface.getClass();
            // Reset on every iteration, so a skipped morpheme adds nothing at the null check
            // below.
            morph = null;
            if (surface.length() != 0) {
                List pos = m.partOfSpeech();
                // Example: a token with an empty normalized form gets its surface as normForm, and
                // the uninflectedForms lookup below then uses that surface.
                String normForm = m.normalizedForm();
                if (normForm.length() == 0) {
                    normForm = surface;
                }
                // Offsets into the input text, as Sudachi reports them.
                int start = m.begin();
                int end = m.end();
                HunyuanMtModelEngine companion = PartOfSpeech.Companion;
                pos.getClass();
                int size = pos.size();
                // Fields past the end of the list read as "", so a short list never throws. Index
                // 0 holds the main part-of-speech label and index 1 the sub label.
                Object mainPosValue = size > 0 ? pos.get(0) : "";
                mainPosValue.getClass();
                String mainPos = (String) mainPosValue;
                Object subPos = "";
                if (1 < pos.size()) {
                    subPos = pos.get(1);
                }
                subPos.getClass();
                companion.getClass();
                // Default category; it survives when no case in either switch matches.
                PartOfSpeech pos2 = PartOfSpeech.OTHER;
                // When the first field passes this guard, the first switch picks the category from
                // it. Otherwise a normalized form found in uninflectedForms stays OTHER, and any
                // other token is classified by its second field through the second switch.
                if (!mainPos.equals("")) {
                    switch (mainPos) {
                        case "\u526f\u8a5e": {
                            pos2 = PartOfSpeech.ADVERB;
                            break;
                        }
                        case "\u52a9\u8a5e": {
                            pos2 = PartOfSpeech.PARTICLE;
                            break;
                        }
                        case "\u52d5\u8a5e": {
                            pos2 = PartOfSpeech.VERB;
                            break;
                        }
                        case "\u540d\u8a5e": {
                            pos2 = PartOfSpeech.NOUN;
                            break;
                        }
                        case "\u4ee3\u540d\u8a5e": {
                            pos2 = PartOfSpeech.PRONOUN;
                            break;
                        }
                        case "\u52a9\u52d5\u8a5e": {
                            pos2 = PartOfSpeech.AUX;
                            break;
                        }
                        case "\u5f62\u5bb9\u8a5e": {
                            pos2 = PartOfSpeech.ADJ_I;
                            break;
                        }
                        case "\u5f62\u72b6\u8a5e": {
                            pos2 = PartOfSpeech.ADJ_NA;
                            break;
                        }
                        case "\u611f\u52d5\u8a5e": {
                            pos2 = PartOfSpeech.INTERJECTION;
                            break;
                        }
                        case "\u63a5\u7d9a\u8a5e": {
                            pos2 = PartOfSpeech.CONJUNCTION;
                            break;
                        }
                        case "\u9023\u4f53\u8a5e": {
                            pos2 = PartOfSpeech.PRENOMINAL;
                            break;
                        }
                    }
                } else if (PartOfSpeech.uninflectedForms.contains(normForm)) {
                    pos2 = PartOfSpeech.OTHER;
                } else {
                    switch (((String) subPos)) {
                        case "\u52d5\u8a5e\u7684": {
                            pos2 = PartOfSpeech.VERB;
                            break;
                        }
                        case "\u540d\u8a5e\u7684": {
                            pos2 = PartOfSpeech.NOUN;
                            break;
                        }
                        case "\u5f62\u5bb9\u8a5e\u7684": {
                            pos2 = PartOfSpeech.ADJ_I;
                            break;
                        }
                        case "\u5f62\u72b6\u8a5e\u7684": {
                            pos2 = PartOfSpeech.ADJ_NA;
                            break;
                        }
                    }
                }
                // Same fallback as for the normalized form: an empty dictionary form becomes the
                // surface.
                String dicForm = m.dictionaryForm();
                if (dicForm.length() == 0) {
                    dicForm = surface;
                }
                String reading = m.readingForm();
                reading.getClass();
                // An empty reading is stored as null rather than an empty string, so callers must
                // test for null.
                if (reading.length() <= 0) {
                    reading = null;
                }
                boolean isOov = m.isOOV();
                // Index 5 holds the conjugation form. A list shorter than six fields, an empty
                // value or the placeholder "*" all give null; for example, six fields ending in
                // "*" give conj = null.
                Object conjForm = 5 < pos.size() ? pos.get(5) : "";
                ((String) conjForm).getClass();
                if (((String) conjForm).length() <= 0 || ((String) conjForm).equals("*")) {
                    conjForm = null;
                }
                String conj = (String) conjForm;
                // These flags come from comparing the first two fields with fixed labels, using
                // the same out-of-range default as above.
                boolean isPairMatch = Intrinsics.areEqual(pos.size() > 0 ? pos.get(0) : "", "") && Intrinsics.areEqual(1 < pos.size() ? pos.get(1) : "", "");
                String head = (String) (pos.size() > 0 ? pos.get(0) : "");
                boolean isHeadMatch = Intrinsics.areEqual(head, "") || Intrinsics.areEqual(head, "");
                boolean isOnlyLexical = Intrinsics.areEqual(pos.size() > 0 ? pos.get(0) : "", "") && Intrinsics.areEqual(1 < pos.size() ? pos.get(1) : "", "");
                // Index 4 follows the same null rule as index 5.
                Object conjType = 4 < pos.size() ? pos.get(4) : "";
                ((String) conjType).getClass();
                if (((String) conjType).length() <= 0 || ((String) conjType).equals("*")) {
                    conjType = null;
                }
                String sub1 = (String) conjType;
                boolean isSecondMatch = Intrinsics.areEqual(1 < pos.size() ? pos.get(1) : "", "");
                Object second = 1 < pos.size() ? pos.get(1) : "";
                boolean isLexical = false;
                if (Intrinsics.areEqual(second, "")) {
                    isLexical = true;
                }
                // Argument order must match Morpheme2's constructor. Several neighbouring
                // arguments share the boolean or String type, so a swap would still compile.
                morph = new Morpheme2(surface, start, end, pos2, dicForm, normForm, reading, isOov, conj, isPairMatch, isHeadMatch, isOnlyLexical, sub1, isSecondMatch, isLexical);
                // Keeps the full raw field list alongside the derived values.
                morph.partOfSpeechFields = pos;
            }
            if (morph != null) {
                ((ArrayList)arrayList).add(morph);
            }
        }
        return (List)arrayList;
    }

    @Override
    public final void close() {
        // This close declares no checked exception, so an IOException from the dictionary is
        // rethrown as UncheckedIOException with the original as its cause.
        try { this.dictionary.close(); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }
}
