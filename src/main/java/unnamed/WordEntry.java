/*
 * Immutable dictionary entry of eleven text fields. It can be exported as a note field map,
 * compared and hashed on all fields, and printed as Word(...) with every field labeled.
 */
package unnamed;

import java.util.Map;

public final class WordEntry implements NoteFields {
    public final String expression;
    public final String reading;
    public final String pitchPosition;
    public final String partOfSpeech;
    public final String definition;
    public final String examples;
    public final String frequency;
    public final String picture;
    public final String wordAudio;
    public final String audioCredit;
    public final String notes;

    @Override
    public final Map asFieldMap() {
        // Each key is a note field name paired with the matching property, and the stored string
        // is used as the value with no conversion.
        return MapsKt.mapOf(new Pair2[]{new Pair2("Expression", this.expression), new Pair2("Reading", this.reading), new Pair2("PitchPosition", this.pitchPosition), new Pair2("PartOfSpeech", this.partOfSpeech), new Pair2("Definition", this.definition), new Pair2("Examples", this.examples), new Pair2("Frequency", this.frequency), new Pair2("Picture", this.picture), new Pair2("WordAudio", this.wordAudio), new Pair2("AudioCredit", this.audioCredit), new Pair2("Notes", this.notes)});
    }

    public WordEntry(String expression, String reading, String pitchPosition, String partOfSpeech, String definition, String examples, String frequency, String picture, String wordAudio, String audioCredit, String notes) {
        this.expression = expression;
        this.reading = reading;
        this.pitchPosition = pitchPosition;
        this.partOfSpeech = partOfSpeech;
        this.definition = definition;
        this.examples = examples;
        this.frequency = frequency;
        this.picture = picture;
        this.wordAudio = wordAudio;
        this.audioCredit = audioCredit;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WordEntry) {
                WordEntry that = (WordEntry)other;
                // Each field is compared by calling equals on this entry's value, so all eleven
                // fields must be non-null here.
                if (this.expression.equals(that.expression) && this.reading.equals(that.reading) && this.pitchPosition.equals(that.pitchPosition) && this.partOfSpeech.equals(that.partOfSpeech) && this.definition.equals(that.definition) && this.examples.equals(that.examples) && this.frequency.equals(that.frequency) && this.picture.equals(that.picture) && this.wordAudio.equals(that.wordAudio) && this.audioCredit.equals(that.audioCredit) && this.notes.equals(that.notes)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields from expression to audioCredit through hashStringStep with multiplier
        // 31, then adds the notes hash last; any field change alters the result.
        int hash = SessionStateNames.hashStringStep(SessionStateNames.hashStringStep(SessionStateNames.hashStringStep(SessionStateNames.hashStringStep(SessionStateNames.hashStringStep(SessionStateNames.hashStringStep(SessionStateNames.hashStringStep(SessionStateNames.hashStringStep(SessionStateNames.hashStringStep(this.expression.hashCode() * 31, 31, this.reading), 31, this.pitchPosition), 31, this.partOfSpeech), 31, this.definition), 31,
                this.examples), 31, this.frequency), 31, this.picture), 31, this.wordAudio), 31, this.audioCredit);
        return this.notes.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The builder is extended two fields per helper call, each call appending a value, the
        // next label, another value and the label after it, so labels and values stay interleaved
        // in field order.
        StringBuilder builder = SessionStateNames.startWithTwoStrings("Word(expression=", this.expression, ", reading=", this.reading, ", pitchPosition=");
        StringHelpers.appendTwoFields(builder, this.pitchPosition, ", partOfSpeech=", this.partOfSpeech, ", definition=");
        StringHelpers.appendTwoFields(builder, this.definition, ", examples=", this.examples, ", frequency=");
        StringHelpers.appendTwoFields(builder, this.frequency, ", picture=", this.picture, ", wordAudio=");
        StringHelpers.appendTwoFields(builder, this.wordAudio, ", audioCredit=", this.audioCredit, ", notes=");
        return SessionStateNames.finishWithString(this.notes, ")", builder);
    }
}
