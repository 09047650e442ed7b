package unnamed;

import java.util.List;

/**
 * One section of a conjugation table: its title, the footnote shown when a column is footnoted,
 * the person rows (PersonRow) and the tense columns (SearchQuery).
 */
public final class TenseGroup {
    public final String title;
    public final String footnote;
    public final List rows;
    public final List columns;

    public TenseGroup(String title, String footnote, List rows, List columns) {
        this.title = title;
        this.footnote = footnote;
        this.rows = rows;
        this.columns = columns;
    }
}
