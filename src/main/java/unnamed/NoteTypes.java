/*
 * Defines two note models, each built from a name, an ordered list of field names, and the CSS,
 * front and back templates from CardTemplates. It also defines two collections of names. The field
 * order in each array is the order handed to NoteModel. modelNameSet repeats the model name
 * strings literally, so renaming a model means editing both places.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public abstract class NoteTypes {

    public static final NoteModel wordModel = new NoteModel(
            "LorviRix Word+",
            y30.f(new String[]{
                    "Expression", "Reading", "PitchPosition", "PartOfSpeech",
                    "Definition", "Examples", "Frequency",
                    "Picture", "WordAudio", "AudioCredit", "Notes"
            }),
            CardTemplates.wordCardCss,
            CardTemplates.wordFrontTemplate,
            CardTemplates.wordBackTemplate
    );

    public static final NoteModel sentenceModel = new NoteModel(
            "LorviRix Sentence++",
            y30.f(new String[]{
                    "Sentence", "SentenceFurigana", "Translation",
                    "TargetWord", "WordsTable",
                    "Picture", "SentenceAudio", "AudioCredit", "Notes"
            }),
            CardTemplates.sentenceCardCss,
            CardTemplates.sentenceFrontTemplate,
            CardTemplates.sentenceBackTemplate
    );

    public static final List<String> allModelNames = y30.f(new String[]{
            "LorviRix v",
            "LorviRix Word v",
            "LorviRix Sentence v"
    });

    /** Names of the word and sentence models above. */
    public static final Set<String> modelNameSet = m33.g(new String[]{
            "LorviRix Word+",
            "LorviRix Sentence++"
    });
}
