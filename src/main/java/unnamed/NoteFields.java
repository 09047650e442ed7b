package unnamed;

import java.util.Map;

/** Note content whose values are read by Anki note field name. */
public interface NoteFields {
    Map asFieldMap();
}
