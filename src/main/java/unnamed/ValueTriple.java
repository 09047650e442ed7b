package unnamed;

public final class ValueTriple {

    public final Long getId;
    public final Payload payload;
    public final Boolean getEnabled;

    /**
     * Each field is cast from the delegate, and a wrong type throws ClassCastException.
     */
    public ValueTriple(ResultDelegate resultDelegate) {
        this.getId = (Long) resultDelegate.context;
        this.payload = (Payload) resultDelegate.state;
        this.getEnabled = (Boolean) resultDelegate.owner;
    }
}
