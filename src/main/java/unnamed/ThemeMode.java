/*
 * Three theme choices, each with its lowercase text value; SYSTEM is the default, and codec is a
 * shared SuspendHelper(23).
 */
package unnamed;

public enum ThemeMode {
    SYSTEM("system"),
    DARK("dark"),
    LIGHT("light");

    public static final SuspendHelper codec = new SuspendHelper(23);
    public static final ThemeMode DEFAULT_MODE = SYSTEM;

    public final String value;
    /** value, read under this name too. */
    public final String key;

    ThemeMode(String value) {
        this.value = value;
        this.key = value;
    }
}
