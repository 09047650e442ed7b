package unnamed;

/** DismissReason under its shrunk name: every DismissReason is a tj0, and tj0.USER is DismissReason.USER. */
public interface tj0 extends LifecycleSignal {
    DismissReason USER = DismissReason.USER;
}
