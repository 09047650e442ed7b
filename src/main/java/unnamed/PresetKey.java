/*
 * Wraps a Preset as a TextLabel whose text is the preset's name. Construction rejects a null
 * preset through getClass. hashCode is the preset's hash and equals compares the two presets
 * through tb1.a, so equality depends only on the preset.
 */
package unnamed;

public final class PresetKey extends TextLabel {    
    public final Preset preset;    
    public PresetKey(Preset preset) {
        super();
        preset.getClass();
        this.preset = preset;
    }

    @Override
    public final String getText() {
        return this.preset.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresetKey)) {
            return false;
        }
        PresetKey presetKey = (PresetKey) obj;
        if (!tb1.a(this.preset, presetKey.preset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.preset.hashCode();
    }

    @Override
    public final String toString() {
        return "Preset(preset=" + this.preset + ")";
    }

}
