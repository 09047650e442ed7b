package unnamed;

/** A finished task's result, as handed to the waiting consumer. */
public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
