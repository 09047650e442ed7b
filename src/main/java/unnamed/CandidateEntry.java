package unnamed;

import java.util.List;

/**
 * One dictionary candidate of a lookup: the word with its reading, gloss, frequency score, the
 * surface it matched in the text and its other forms, pitch, frequency tags, senses, part of
 * speech, example sentence, word audio and the form and reading it was looked up under.
 * Several fields are read under two names: word/headword/id, reading/variant,
 * meaning/definition, matchedText/primaryForm, alternateForms/surfaces.
 */
public final class CandidateEntry {
    public final String word;
    public final String headword;
    public final String id;
    public final String reading;
    public final String variant;
    public final String meaning;
    public final String definition;
    public final int freqScore;
    public final String matchedText;
    public final String primaryForm;
    public final List pitch;
    public final List frequencies;
    public final boolean isCommon;
    public final List senses;
    public final String partOfSpeech;
    public final String sentence;
    public final List<FormVariant> alternateForms;
    public final List<FormVariant> surfaces;
    public final String wordAudio;
    public final String lookupForm;
    public final String lookupReading;

    public CandidateEntry(String word, String reading, String meaning, int freqScore, String matchedText, List pitch, List frequencies, boolean isCommon, List senses, String partOfSpeech, String sentence, List<FormVariant> alternateForms, String wordAudio, String lookupForm, String lookupReading) {
        word.getClass();
        reading.getClass();
        meaning.getClass();
        matchedText.getClass();
        this.word = word;
        this.headword = word;
        this.id = word;
        this.reading = reading;
        this.variant = reading;
        this.meaning = meaning;
        this.definition = meaning;
        this.freqScore = freqScore;
        this.matchedText = matchedText;
        this.primaryForm = matchedText;
        this.pitch = pitch;
        this.frequencies = frequencies;
        this.isCommon = isCommon;
        this.senses = senses;
        this.partOfSpeech = partOfSpeech;
        this.sentence = sentence;
        this.alternateForms = alternateForms;
        this.surfaces = alternateForms;
        this.wordAudio = wordAudio;
        this.lookupForm = lookupForm;
        this.lookupReading = lookupReading;
    }

    /** partOfSpeech under the name the result fragment reads. */
    public final String getPos() {
        return this.partOfSpeech;
    }

    /** sentence under the name the result fragment reads. */
    public final String getNotes() {
        return this.sentence;
    }
}
