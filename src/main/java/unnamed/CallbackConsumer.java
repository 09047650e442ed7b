/*
 * Forwards every result it receives to its Transformer; the stored mode picks a switch branch, but
 * both branches make the same call, so all modes behave alike.
 */
package unnamed;

public final class CallbackConsumer implements ResultListener2 {
    public final int mode;
    public final Transformer callback;

    public CallbackConsumer(int i, Transformer transformer) {
        this.mode = i;
        this.callback = transformer;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.mode;
        Transformer transformer = this.callback;
        switch (i) {
            case 0:
                transformer.transform(obj);
                return;
            default:
                transformer.transform(obj);
                return;
        }
    }
}
