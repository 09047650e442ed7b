package unnamed;

// The outlined throw of an empty collection's min/max, as in ErrorThrowers, read under another name.
public final class ErrorReporter2 {
    public static void reportEmpty() {
        ErrorThrowers.throwNoSuchElement();
    }
}
