// Stand-in for R8's AssertionError throw outline under another name the code uses; hands on to ErrorReporter.
package unnamed;

public final class FailureUtils {
    public static void throwAssertionError() {
        ErrorReporter.throwAssertionError();
    }
}
