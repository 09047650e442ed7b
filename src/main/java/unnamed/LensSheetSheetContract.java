package unnamed;

/**
 * What the lens (word detail) sheet is opened with: the arguments of the word it shows.
 */
public final class LensSheetSheetContract {
    public final LensDetailArgs args;

    public LensSheetSheetContract(LensDetailArgs args) {
        this.args = args;
    }
}
