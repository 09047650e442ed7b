/*
 * A runtime exception with several message forms. One appends a Parcel's data position and size,
 * one formats its message with String.format, and the others pass a message and/or cause straight
 * through.
 */
package unnamed;

import android.os.Parcel;

import java.util.IllegalFormatException;
import java.util.Locale;

public class FormattedException extends RuntimeException {
    public FormattedException(String message, Parcel p) {
        super(message + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize());
    }

    public FormattedException(String message) {
        super(message.toString());
    }

    public FormattedException(String messageFormat, OutOfMemoryError cause, Object... args) {
        super(formatOrThrow(messageFormat, cause, args), cause);
    }

    private static String formatOrThrow(String format, OutOfMemoryError cause, Object... args) {
        try {
            // Locale.ROOT keeps number formatting independent of the device locale.
            return String.format(Locale.ROOT, format, args);
        } catch (IllegalFormatException e) {
            FormattedException formattedException = new FormattedException(format.concat(" [ILLEGAL FORMAT, ARGS SUPPRESSED]"), 0);
            if (cause != null) {
                formattedException.addSuppressed(cause);
            }
            formattedException.addSuppressed(e);
            throw formattedException;
        }
    }

    public FormattedException() {
    }

    public FormattedException(String message, int dummy) {
        super(message);
    }

    public FormattedException(String message, Throwable cause) {
        super(message, cause);
    }

    public FormattedException(Throwable cause) {
        super(cause);
    }
}
