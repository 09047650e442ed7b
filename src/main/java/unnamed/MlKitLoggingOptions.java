/*
 * Logging options value keyed only by libraryName; the firelog flag and event type are fixed and
 * appear only in toString.
 */
package unnamed;

public final class MlKitLoggingOptions {
    public final String libraryName;

    public MlKitLoggingOptions(String libraryName) {
        this.libraryName = libraryName;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MlKitLoggingOptions) {
            return this.libraryName.equals(((MlKitLoggingOptions) obj).libraryName);
        }
        return false;
    }

    public int hashCode() {
        // 1231 is Boolean.hashCode(true), and the other constants are fixed, so only libraryName
        // varies the hash.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ 1231) * 1000003) ^ 1;
    }

    public String toString() {
        return CommonHelpers.surround("MLKitLoggingOptions{libraryName=", this.libraryName, ", enableFirelog=true, firelogEventType=1}");
    }
}
