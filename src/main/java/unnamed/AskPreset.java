package unnamed;

/** The ask section's name for a Preset. */
public abstract class AskPreset extends Preset {
    public AskPreset(String label) {
        super(label);
    }
}
