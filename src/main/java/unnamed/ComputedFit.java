package unnamed;

/** How many of a bar's actions fit in the width measured: the first count of them are shown. */
public final class ComputedFit {
    public final int count;

    public ComputedFit(int count) {
        this.count = count;
    }
}
