package unnamed;

// The same outlined throw helpers as ErrorThrowers, read under another name.
public final class ErrorReporter3 {
    public static void report() {
        throw new NullPointerException();
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void throwClassCast() {
        ErrorThrowers.throwClassCast();
    }

    public static void throwNoSuchElement() {
        ErrorThrowers.throwNoSuchElement();
    }

    public static void throwUnknownField(int fieldIndex) {
        ErrorThrowers.throwUnknownField(fieldIndex);
    }

    public static void throwIllegalState(Object obj, String str) {
        ErrorThrowers.throwIllegalState(obj, str);
    }

    public static void throwIo(String message) {
        ErrorThrowers.throwIoError(message);
    }

    public static void throwRuntimeWithValue(Object obj, String str) {
        ErrorThrowers.throwInvalidModelId(obj, str);
    }

    public static void throwWithTwoValues(Object obj, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + obj + suffix);
    }
}
