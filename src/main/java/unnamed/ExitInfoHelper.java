/*
 * Reads the system's stored exit records for this app's package through ActivityManager and turns
 * those whose process name matches the running process into readable lines. Callers must set
 * appContext first; until then getExitReasons returns an empty list. Each line starts with a
 * timestamp, a reason label, an importance label and the pid, then adds status, memory and
 * description only when they carry a value. reasonName and importanceName turn platform constants
 * into short labels and fall back to the raw number for codes they do not list.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Reads Android's process-exit history for this package and formats the records
 * of the current process, one line per record.
 */
public abstract class ExitInfoHelper {

    // Context used to reach the ActivityManager; nothing is read while it is null.
    public static volatile Context appContext;

    /**
     * Returns one line per exit record of the current process, or a single explanatory
     * line when every retained record belongs to another process. Empty below API 30.
     */
    public static List<String> getExitReasons() {
        // The exit-history API and ApplicationExitInfo exist only from API 30, so older devices
        // get an empty list and never reach those calls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return Collections.emptyList();
        // The volatile field is read once, so the null check and the later getPackageName call use
        // the same context even if another thread reassigns the field in between.
        var context = appContext;
        var am = context != null ? context.getSystemService(ActivityManager.class) : null;
        // A pid of 0 and a limit of 0 ask for the records of every process in the package, with no
        // cap on how many are returned.
        var all = am != null ? am.getHistoricalProcessExitReasons(context.getPackageName(), 0, 0) : null;
        if (all == null || all.isEmpty()) return Collections.emptyList();

        // Keep only this process's own records, in reverse of the order the system returns them.
        var myName = Application.getProcessName();
        var mine = all.stream()
                .filter(it -> Objects.equals(it.getProcessName(), myName))
                .collect(Collectors.toCollection(ArrayList::new));
        // Tells "nothing retained at all" apart from "only other processes retained": for example,
        // 3 records all from a secondary process give the single line "...(3 on record, all from
        // other processes)".
        if (mine.isEmpty()) {
            return Collections.singletonList("no main-process record retained (" + all.size() + " on record, all from other processes)");
        }
        Collections.reverse(mine);
        return mine.stream().map(it -> {
            var out = new StringBuilder();
            // getTimestamp is in epoch milliseconds and is formatted in the device's default time
            // zone; Locale.US keeps the digits ASCII whatever the user's locale is.
            out.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(it.getTimestamp())))
                    .append("  ").append(reasonName(it.getReason()))
                    .append("  importance=").append(importanceName(it.getImportance()))
                    .append("  pid=").append(it.getPid());
            // A status of 0 is left out.
            if (it.getStatus() != 0) out.append("  status=").append(it.getStatus());
            // PSS and RSS are reported in kilobytes, and integer division gives whole megabytes:
            // 1536 kB prints as "1MB" and any value from 1 to 1023 kB prints as "0MB".
            if (it.getPss() > 0) out.append("  pss=").append(it.getPss() / 1024).append("MB");
            if (it.getRss() > 0) out.append("  rss=").append(it.getRss() / 1024).append("MB");
            var description = it.getDescription();
            // A description that is null, empty or made only of whitespace or space characters is
            // skipped. For example, "  " adds nothing, while " OOM " is appended as it stands.
            if (description != null
                    && !description.chars().allMatch(c -> Character.isWhitespace(c) || Character.isSpaceChar(c))) {
                out.append("  desc=").append(description);
            }
            return out.toString();
        }).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Any code not listed falls to the default branch and keeps its number, so 99 becomes
     * "REASON_99".
     */
    private static String reasonName(int r) {
        return switch (r) {
            case ApplicationExitInfo.REASON_ANR -> "ANR";
            case ApplicationExitInfo.REASON_CRASH -> "CRASH";
            case ApplicationExitInfo.REASON_CRASH_NATIVE -> "CRASH_NATIVE";
            case ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "DEPENDENCY_DIED";
            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "EXCESSIVE_RESOURCE_USAGE";
            case ApplicationExitInfo.REASON_EXIT_SELF -> "EXIT_SELF";
            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "INITIALIZATION_FAILURE";
            case ApplicationExitInfo.REASON_LOW_MEMORY -> "LOW_MEMORY";
            case ApplicationExitInfo.REASON_OTHER -> "OTHER";
            case ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE -> "PACKAGE_STATE_CHANGE";
            case ApplicationExitInfo.REASON_PACKAGE_UPDATED -> "PACKAGE_UPDATED";
            case ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "PERMISSION_CHANGE";
            case ApplicationExitInfo.REASON_SIGNALED -> "SIGNALED";
            case ApplicationExitInfo.REASON_USER_REQUESTED -> "USER_REQUESTED";
            case ApplicationExitInfo.REASON_USER_STOPPED -> "USER_STOPPED";
            case ApplicationExitInfo.REASON_UNKNOWN -> "UNKNOWN";
            case ApplicationExitInfo.REASON_FREEZER -> "FREEZER";
            default -> "REASON_" + r;
        };
    }

    /**
     * An importance value not listed is printed as the bare number, so 150 becomes "150".
     */
    private static String importanceName(int i) {
        return switch (i) {
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND -> "FOREGROUND";
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE -> "FOREGROUND_SERVICE";
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE -> "VISIBLE";
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE -> "PERCEPTIBLE";
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE -> "SERVICE";
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_CANT_SAVE_STATE -> "CANT_SAVE_STATE";
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED -> "CACHED";
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE -> "GONE";
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING -> "TOP_SLEEPING";
            default -> String.valueOf(i);
        };
    }
}
