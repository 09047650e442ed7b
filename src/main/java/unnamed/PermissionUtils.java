/*
 * Checks whether the running app holds a permission in two stages: the regular permission check
 * first, then the matching app op if one exists.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.util.Objects;

public abstract class PermissionUtils {
    /**
     * Returns -1 when the permission check fails or no package can be found for the uid, -2 when
     * an app op exists but its mode is not 0 (allowed), and 0 otherwise.
     */
    public static int checkPermissionGranted(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if(context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String op = AppOpsManager.permissionToOp(permission);
        if(op != null) {
            if(packageName == null) {
                String[] packages = context.getPackageManager().getPackagesForUid(uid);
                if(packages == null || packages.length <= 0) {
                    return -1;
                }
                packageName = packages[0];
            }
            int mode;
            if(android.os.Process.myUid() == uid && Objects.equals(context.getPackageName(), packageName)) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                // The op is checked for the Binder calling uid first, and, if that is allowed,
                // again for this uid with the op package name. A missing AppOpsManager counts as
                // mode 1, which is reported as -2.
                mode = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(op, callingUid, packageName);
                if(mode == 0) {
                    String opPackageName = context.getOpPackageName();
                    mode = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(op, uid, opPackageName);
                }
            }
            else {
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
            return mode == 0 ? 0 : -2;
        }
        return 0;
    }
}
