package unnamed;

import java.util.List;

public final class ImportedRow extends LabelProvider {
    public final String id;
    public final List groups;
    public final PageStyle style;
    public final SelectionState selection;
    public final boolean wordsMode;
    public final boolean clickable;
    public final List senses;

    public ImportedRow(String id, List groups, PageStyle style, SelectionState selection, boolean wordsMode, boolean clickable) {
        this.id = id;
        this.groups = groups;
        this.style = style;
        this.selection = selection;
        this.wordsMode = wordsMode;
        this.clickable = clickable;
        this.senses = groups;
    }

    @Override
    public final String getLabel() {
        return this.id;
    }
}
