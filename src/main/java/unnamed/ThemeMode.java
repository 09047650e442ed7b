package unnamed;

public enum ThemeMode {
    SYSTEM("system"),
    DARK("dark"),
    LIGHT("light");

    public static final SuspendHelper codec = new SuspendHelper(23);
    public static final ThemeMode DEFAULT_MODE = SYSTEM;

    public final String value;

    ThemeMode(String value) {
        this.value = value;
    }
}
