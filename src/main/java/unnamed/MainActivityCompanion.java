package unnamed;

/**
 * MainActivity's companion object, read as MainActivity.Companion / companion.
 */
public final class MainActivityCompanion {
}
