package unnamed;

/**
 * A sentence-audio pick made in the audio section: the source id, the chosen candidate's id, its
 * label and attribution (both may be null).
 */
public final class SelectedSource implements Translation {
    public final String sourceId;
    public final String choiceId;
    public final String label;
    public final Attribution attribution;

    public SelectedSource(String sourceId, String choiceId, String label, Attribution attribution) {
        sourceId.getClass();
        choiceId.getClass();
        this.sourceId = sourceId;
        this.choiceId = choiceId;
        this.label = label;
        this.attribution = attribution;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectedSource)) return false;
        SelectedSource other = (SelectedSource) obj;
        return tb1.a(this.sourceId, other.sourceId) && tb1.a(this.choiceId, other.choiceId) && tb1.a(this.label, other.label) && tb1.a(this.attribution, other.attribution);
    }

    @Override
    public final int hashCode() {
        int h = (this.sourceId.hashCode() * 31 + this.choiceId.hashCode()) * 31;
        h = (h + (this.label == null ? 0 : this.label.hashCode())) * 31;
        return h + (this.attribution == null ? 0 : this.attribution.hashCode());
    }

    @Override
    public final String toString() {
        return "SelectedSource(sourceId=" + this.sourceId + ", choiceId=" + this.choiceId + ", label=" + this.label + ", attribution=" + this.attribution + ")";
    }
}
