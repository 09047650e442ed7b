package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.util.Arrays;

/** Checks a downloaded update APK before it is offered for install. */
public final class ApkVerifier {

    /**
     * Returns why the APK at file may not be installed over this app, or null when it may: it
     * must parse, carry this app's package name and be signed with this app's certificates.
     */
    public static String verify(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null) {
            return "update package cannot be read";
        }
        if (!context.getPackageName().equals(archive.packageName)) {
            return "update is for another package: " + archive.packageName;
        }
        PackageInfo installed;
        try {
            installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return "installed package not found";
        }
        Signature[] expected = installed.signatures;
        Signature[] actual = archive.signatures;
        if (expected == null || actual == null || !Arrays.equals(expected, actual)) {
            return "update is signed with another certificate";
        }
        return null;
    }
}
