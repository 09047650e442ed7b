/*
 * Adapts a ContextProvider's handle call to the Transformer interface. Each transform casts its
 * argument to Payload, rejects null, passes it on with the stored target and name, and returns
 * Unit.INSTANCE.
 */
package unnamed;

// Forwards a payload to the owner's handler together with the target and name.
public final class ForwardingHandler implements Transformer {
    public final int mode;
    public final ContextProvider owner;
    public final DispatchTarget target;
    public final String name;

    public ForwardingHandler(ContextProvider contextProvider, DispatchTarget dispatchContext, String name, int handlerType) {
        this.mode = handlerType;
        this.owner = contextProvider;
        this.target = dispatchContext;
        this.name = name;
    }

    @Override
    public final Object transform(Object value) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        String str = this.name;
        DispatchTarget dispatchContext = this.target;
        ContextProvider contextProvider = this.owner;
        // Case 0 and the default case run identical code, so every mode value gives the same
        // behaviour.
        switch (i) {
            case 0: {
                Payload payload = (Payload) value;
                // A null payload throws NullPointerException here before handle runs; an argument
                // that is not a Payload fails the cast first.
                payload.getClass();
                contextProvider.handle(dispatchContext, str, payload);
                return unit;
            }
            default: {
                Payload payload = (Payload) value;
                payload.getClass();
                contextProvider.handle(dispatchContext, str, payload);
                return unit;
            }
        }
    }
}
