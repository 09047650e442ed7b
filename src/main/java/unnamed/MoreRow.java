package unnamed;

public final class MoreRow extends LabelProvider {
    public final String id;
    public final String label;

    public MoreRow(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return this.id;
    }
}
