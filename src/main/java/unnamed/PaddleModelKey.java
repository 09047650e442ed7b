package unnamed;

/** The Paddle recognition model a session is cached under: its pack key and whether it is the mobile (fast) variant. */
public final class PaddleModelKey {
    public final String language;
    public final boolean mobile;

    public PaddleModelKey(String language, boolean mobile) {
        this.language = language;
        this.mobile = mobile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaddleModelKey)) {
            return false;
        }
        PaddleModelKey key = (PaddleModelKey) other;
        return this.language.equals(key.language) && this.mobile == key.mobile;
    }

    @Override
    public final int hashCode() {
        return this.language.hashCode() * 31 + (this.mobile ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PaddleModelKey(language=" + this.language + ", mobile=" + this.mobile + ")";
    }
}
