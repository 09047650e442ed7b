package unnamed;

import com.lorvirix.R;

public enum ContentSource {
    NONE(R.string.anki_content_source_none),
    EXPRESSION(R.string.anki_content_source_expression),
    EXPRESSION_FURIGANA(R.string.anki_content_source_expression_furigana),
    READING(R.string.anki_content_source_reading),
    SENTENCE(R.string.anki_content_source_sentence),
    SENTENCE_FURIGANA(R.string.anki_content_source_sentence_furigana),
    DEFINITION(R.string.anki_content_source_definition),
    SENTENCE_TRANSLATION(R.string.anki_content_source_sentence_translation),
    GLOSSARY(R.string.anki_content_source_glossary),
    PICTURE(R.string.anki_content_source_picture),
    SENTENCE_AUDIO(R.string.anki_content_source_sentence_audio),
    WORD_AUDIO(R.string.anki_content_source_word_audio),
    PITCH_POSITION(R.string.anki_content_source_pitch_position),
    GLOSSARY_PRIMARY(R.string.anki_content_source_glossary_primary),
    FREQUENCY(R.string.anki_content_source_frequency),
    NOTES(R.string.anki_content_source_notes),
    FREQUENCY_VALUES(R.string.anki_content_source_frequency_values),
    FREQUENCY_HARMONIC(R.string.anki_content_source_frequency_harmonic),
    FREQUENCY_STYLIZED(R.string.anki_content_source_frequency_stylized),
    EXAMPLE_SENTENCES(R.string.anki_content_source_example_sentences),
    SENTENCE_CARD(R.string.anki_content_source_sentence_card),
    TARGETED_SENTENCE_CARD(R.string.anki_content_source_targeted_sentence_card),
    VOCABULARY_CARD_FLAG(R.string.anki_content_source_vocabulary_card_flag);

    public final int labelRes;

    ContentSource(int labelRes) {
        this.labelRes = labelRes;
    }
}
