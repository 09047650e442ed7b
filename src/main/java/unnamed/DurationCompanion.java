package unnamed;

/** The companion of Duration2 (Kotlin's Duration.Companion); its constants live on Duration2 itself. */
public final class DurationCompanion {
}
