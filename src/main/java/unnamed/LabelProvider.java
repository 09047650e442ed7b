package unnamed;

public abstract class LabelProvider {
    public abstract String getLabel();
}
