package unnamed;

/**
 * Context element that is told about a Throwable after a send.
 */
public interface ThrowableListener extends ContextElement {

    void afterSend(Throwable th);
}
