package unnamed;

/** A dictionary tag: its own name, or, when that is null, the string resource that names it. */
public final class TagEntry {
    public String name;
    public Integer nameRes;
}
