package unnamed;

import java.util.List;

/**
 * DefinitionsController under the name the words sync step and the dictionary lookup screen read:
 * the bound entries (items), binding new ones and reloading the rows.
 */
public abstract class ResultsAdapter {
    public List items;

    public abstract void update(String query, String loadMoreLabel, List entries);

    public abstract void refresh();

    public abstract void reload();
}
