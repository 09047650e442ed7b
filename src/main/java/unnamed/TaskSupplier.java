/*
 * Supplies a value chosen by kind. Kind 0 creates a DefaultBase observer, registers it with the
 * host's session state registry and returns it. Kind 1 returns an InitializerFactory wrapping
 * InitCallback(17, owner). Any other kind dismisses the dialog and returns Unit.
 */
package unnamed;

public final class TaskSupplier implements ValueSupplier {
    public final int kind;
    public final DialogFragmentA owner;

    public TaskSupplier(DialogFragmentA dialog, int kind) {
        this.kind = kind;
        this.owner = dialog;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        DialogFragmentA owner = this.owner;
        switch (kind) {
            case 0: {
                DefaultBase observer = new DefaultBase();
                owner.requireHost().getSessionState().registry.register(observer);
                return observer;
            }
            case 1: {
                return new InitializerFactory(new InitCallback(17, owner));
            }
            default: {
                owner.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
