package unnamed;

public abstract class Sense extends LabelProvider {
}
