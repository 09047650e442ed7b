/*
 * Checked exception that carries an integer camera error reason. One constructor copies the
 * message and reason from a CameraAccessException. The other records reason 10002 for an
 * AssertionError raised while creating camera characteristics. recoverableReasons holds the codes
 * 1 to 5.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraCreationException extends Exception {
    public static final Set recoverableReasons;
    public final int reason;

    static {
        recoverableReasons = Collections.unmodifiableSet(new HashSet(Arrays.asList(4, 5, 1, 2, 3)));
        Collections.unmodifiableSet(new HashSet(Arrays.asList(10001, 10002)));
    }

    public CameraCreationException(CameraAccessException cause) {
        // The superclass gets the access exception's own cause, not the access exception itself;
        // only its message and reason are kept.
        super(cause.getMessage(), cause.getCause());
        this.reason = cause.getReason();
    }

    public CameraCreationException(String cameraId, AssertionError cause) {
        super(String.format("", new Object[]{"CAMERA_CHARACTERISTICS_CREATION_ERROR", 10002, cameraId}), cause);
        this.reason = 10002;
        if (recoverableReasons.contains(10002)) new CameraAccessException(10002, cameraId, cause);
    }
}
