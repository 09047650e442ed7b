package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The field defaults of the known community note types, as the field mapping screen names them:
 * JPMN is the word layout, Lapis the expression layout and Migaku the sentence layout of
 * {@link NoteFieldTypes}; a basic shape is a plain Front/Back (and Picture) note.
 */
public final class CardTypeMapper {
    public static final Map<String, ContentSource> JPMN_DEFAULTS = NoteFieldTypes.wordFields;
    public static final Map<String, ContentSource> LAPIS_DEFAULTS = NoteFieldTypes.expressionFields;
    public static final Map<String, ContentSource> MIGAKU_DEFAULTS = NoteFieldTypes.sentenceFields;

    public static boolean isBasicShape(List<String> fieldNames) {
        return NoteFieldTypes.isFrontBackFields(fieldNames);
    }
}
