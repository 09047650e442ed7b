package unnamed;

import java.util.List;

/**
 * One definition card of the word glossary: either a sense from an imported dictionary (with that
 * dictionary's title, id, source name and group position) or one of the app's own senses, with
 * part of speech, structured reading content, the gloss, usage markers and examples.
 */
public final class GlossarySense {
    public final boolean fromDictionary;
    public final String dictionaryTitle;
    public final String dictionaryId;
    public final String source;
    public final int dictionaryGroup;
    public final String partOfSpeech;
    public final String structuredContent;
    public final String gloss;
    public final String misc;
    public final List examples;
    // The same fields under the names the sentence glossary reads them: an imported sense's
    // part-of-speech label is led by its dictionary title.
    public final String pos;
    public final String posBase;
    public final boolean combinePos;
    public final String structured;
    public final String note;

    public GlossarySense(boolean fromDictionary, String dictionaryTitle, String dictionaryId, String source, int dictionaryGroup, String partOfSpeech, String structuredContent, String gloss, String misc, List examples) {
        dictionaryTitle.getClass();
        dictionaryId.getClass();
        source.getClass();
        partOfSpeech.getClass();
        gloss.getClass();
        examples.getClass();
        this.fromDictionary = fromDictionary;
        this.dictionaryTitle = dictionaryTitle;
        this.dictionaryId = dictionaryId;
        this.source = source;
        this.dictionaryGroup = dictionaryGroup;
        this.partOfSpeech = partOfSpeech;
        this.structuredContent = structuredContent;
        this.gloss = gloss;
        this.misc = misc;
        this.examples = examples;
        this.pos = partOfSpeech;
        this.posBase = dictionaryTitle;
        this.combinePos = fromDictionary;
        this.structured = structuredContent;
        this.note = misc;
    }
}
