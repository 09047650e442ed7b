package unnamed;

import kotlin.jvm.functions.Function0;

public final class LanguageRow {
    public final ContextProvider title;
    public final ContextProvider endonym;
    public final boolean selected;
    public final boolean removable;
    public final boolean dimmed;
    public final String note;
    public final Function0 onSelected;
    public final Function0 onSelect;

    public LanguageRow(ContextProvider title, ContextProvider endonym, boolean selected, boolean removable, boolean dimmed, String note, Function0 onSelected, Function0 onSelect) {
        this.title = title;
        this.endonym = endonym;
        this.selected = selected;
        this.removable = removable;
        this.dimmed = dimmed;
        this.note = note;
        this.onSelected = onSelected;
        this.onSelect = onSelect;
    }
}
