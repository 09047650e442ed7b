package unnamed;

/** The outcome of a model install as ModelLoadJob reads it; FailedResult carries the reason. */
public interface FailureMarker {
}
