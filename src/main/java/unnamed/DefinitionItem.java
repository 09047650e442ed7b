package unnamed;

/**
 * An entry of the lens's definitions list as the magnifier looks it up, by id.
 */
public final class DefinitionItem {
    public final Integer id;

    public DefinitionItem(Integer id) {
        this.id = id;
    }
}
