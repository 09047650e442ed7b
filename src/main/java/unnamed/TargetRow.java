package unnamed;

import java.util.List;

public final class TargetRow extends LabelProvider {
    public final String id;
    public final String word;
    public final String reading;
    public final List pitch;
    public final String subtitle;
    public final String meaning;
    public final List importedGroups;
    public final AudioInfo audio;
    public final boolean hidden;
    public final boolean targeted;
    public final List senses;

    public TargetRow(String id, String word, String reading, List pitch, String subtitle, String meaning, List importedGroups, AudioInfo audio, boolean hidden, boolean targeted) {
        this.id = id;
        this.word = word;
        this.reading = reading;
        this.pitch = pitch;
        this.subtitle = subtitle;
        this.meaning = meaning;
        this.importedGroups = importedGroups;
        this.audio = audio;
        this.hidden = hidden;
        this.targeted = targeted;
        this.senses = importedGroups;
    }

    @Override
    public final String getLabel() {
        return this.id;
    }
}
