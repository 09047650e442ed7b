package unnamed;

/**
 * The runner of a result's re-translation with another backend, one shared instance; the capture
 * pill keeps a function reference to its run (FunctionRef id 0) that nothing invokes.
 */
public final class ResultRetranslator {
    public static final ResultRetranslator instance = new ResultRetranslator();
}
