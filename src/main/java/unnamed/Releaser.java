package unnamed;

/** Something that lets go of what it holds when a release is requested. */
public interface Releaser {
    void release();
}
