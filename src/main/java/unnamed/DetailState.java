package unnamed;

/** A card send stopped because the chosen card type has no usable field mapping; detail is that card type. */
public final class DetailState implements Result {
    public final ModelInfo detail;

    public DetailState(ModelInfo detail) {
        this.detail = detail;
    }
}
