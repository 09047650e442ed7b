/*
 * Reports availability from getStatus(): only a TIMEOUT or UNREACHABLE code makes isAvailable
 * false.
 */
package unnamed;

public interface Availability {
    default boolean isAvailable() {
        var code = this.getStatus().code;
        return !(code == ErrorCode.TIMEOUT || code == ErrorCode.UNREACHABLE);
    }

    ErrorInfo2 getStatus();
}
