package unnamed;

public final class ReadyState extends MainState implements HomeScreen {
    public final ReadyMode mode;

    public ReadyState(ReadyMode mode) {
        mode.getClass();
        this.mode = mode;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ReadyState && this.mode == ((ReadyState) obj).mode);
    }

    public final int hashCode() {
        return this.mode.hashCode();
    }

    public final String toString() {
        return "Ready(mode=" + this.mode + ")";
    }
}
