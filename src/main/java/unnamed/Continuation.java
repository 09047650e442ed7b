package unnamed;

public interface Continuation {
    z90 getContext();

    void resumeWith(Object obj);
}
