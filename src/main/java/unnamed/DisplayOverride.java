package unnamed;

/** DisplayIdProvider under the name the word-detail panel reads it. */
public final class DisplayOverride {
    public static Integer getDisplayId() {
        return DisplayIdProvider.currentDisplayId();
    }
}
