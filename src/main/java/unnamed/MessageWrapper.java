/*
 * Passes a kn4 message straight to the en4 constructor.
 */
package unnamed;

public final class MessageWrapper extends en4 {
    public MessageWrapper(kn4 message) {
        super(message);
    }
}
