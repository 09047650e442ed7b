package unnamed;

/**
 * A preset question of the ask-AI section, read as AskPreset and GrammarBreakdown too; name and
 * label both hold the text shown for it.
 */
public abstract class Preset {
    public final String label;
    public final String name;

    public Preset(String label) {
        label.getClass();
        this.label = label;
        this.name = label;
    }
}
