package unnamed;

import java.util.List;

/** One of the app's own AnkiDroid note types: its name, field names, styling and card templates. */
public final class NoteModel {
    public final String name;
    public final List fieldNames;
    public final String css;
    public final String frontTemplate;
    public final String backTemplate;

    public NoteModel(String name, List fieldNames, String css, String frontTemplate, String backTemplate) {
        this.name = name;
        this.fieldNames = fieldNames;
        this.css = css;
        this.frontTemplate = frontTemplate;
        this.backTemplate = backTemplate;
    }
}
