package unnamed;

/**
 * A one-argument callback (a UnaryCallback) written through invoke, as ResultActivityCallback is;
 * TranslationCaptureController takes it as its job runner and result sinks.
 */
public interface ValueHandler extends UnaryCallback {
    Object invoke(Object value);

    default Object transform(Object obj) {
        return invoke(obj);
    }
}
