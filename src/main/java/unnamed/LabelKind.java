package unnamed;

/** What an overlay label (a quick-settings row of the floating icon's panel) stands for. */
public interface LabelKind {
}
