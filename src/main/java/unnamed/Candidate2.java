package unnamed;

import java.util.Set;

public final class Candidate2 extends LabelProvider {
    public final String id;
    public final String word;
    public final WordDefinitionData data;
    public final Explanation explanation;
    public final AudioLoadState audioState;
    public final CardDisplayMode displayMode;
    public final boolean active;
    public final boolean clickable;
    public final boolean holdable;
    public final String note;
    public final String emptyHint;
    public final Set collapsedSections;
    public final CardDisplayMode mode;
    public final Explanation payload;

    public Candidate2(String id, WordDefinitionData data, Explanation explanation, AudioLoadState audioState, CardDisplayMode displayMode, boolean active, boolean clickable, boolean holdable, String note, String emptyHint, Set collapsedSections) {
        this.id = id;
        this.word = data.word;
        this.data = data;
        this.explanation = explanation;
        this.audioState = audioState;
        this.displayMode = displayMode;
        this.active = active;
        this.clickable = clickable;
        this.holdable = holdable;
        this.note = note;
        this.emptyHint = emptyHint;
        this.collapsedSections = collapsedSections;
        this.mode = displayMode;
        this.payload = explanation;
    }

    @Override
    public final String getLabel() {
        return this.id;
    }
}
