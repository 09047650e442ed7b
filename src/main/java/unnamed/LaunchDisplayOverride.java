package unnamed;

/** DisplayIdProvider under the name the translation-services launcher reads it. */
public final class LaunchDisplayOverride {
    public static Integer current() {
        return DisplayIdProvider.currentDisplayId();
    }
}
