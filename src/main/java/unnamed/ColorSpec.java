package unnamed;

public final class ColorSpec {
    public final int background;
    public final int text;

    public ColorSpec(int background, int text) {
        this.background = background;
        this.text = text;
    }
}
