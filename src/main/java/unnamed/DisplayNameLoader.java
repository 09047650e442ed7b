/*
 * Suspend lambda with two bodies chosen by kind. Kind 0 submits a List through an AnkiApiContext.
 * Any other kind resolves a readable file name for a Uri, using the YomitanSettingsActivity's
 * content resolver. create copies source, extra and kind into a new instance bound to the given
 * continuation, and invoke builds that instance and runs its invokeSuspend with tp3.a. The name
 * lookup tries the provider's _display_name column, then the Uri's last path segment, then a
 * string resource, so kind 1 returns a non-null string.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.lorvirix.R;
import com.lorvirix.ui.YomitanSettingsActivity;

import java.util.List;

public final class DisplayNameLoader extends SuspendLambdaBase implements BinaryFunction {
    public final int kind;
    public final Object source;
    public final Object extra;

    public DisplayNameLoader(Object source, Object extra, Continuation2 continuation, int i) {
        // The 2 matches the two parameters that invoke takes.
        super(2, continuation);
        this.kind = i;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                // The casts require source and extra to have the types of the current kind; a
                // mismatch throws ClassCastException here.
                return new DisplayNameLoader((AnkiApiContext) this.source, (List) this.extra, continuation, 0);
            default:
                return new DisplayNameLoader((YomitanSettingsActivity) this.source, (Uri) this.extra, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                // create ignores the scope argument, so each invoke runs on a fresh instance
                // rather than on this one.
                DisplayNameLoader displayNameLoader = (DisplayNameLoader) create((CoroutineScope2) scope, (Continuation2) continuation);
                tp3 unit = tp3.a;
                return displayNameLoader.invokeSuspend(unit);
            default:
                DisplayNameLoader displayNameLoader2 = (DisplayNameLoader) create((CoroutineScope2) scope, (Continuation2) continuation);
                tp3 unit2 = tp3.a;
                return displayNameLoader2.invokeSuspend(unit2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object source = this.source;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                ResultUtils.checkResult(result);
                return ((AnkiApiContext) source).submitAll((List) extra);
            default:
                Uri uri = (Uri) extra;
                YomitanSettingsActivity activity = (YomitanSettingsActivity) source;
                ResultUtils.checkResult(result);
                String string = null;
                try {
                    // Only the _display_name column is requested. A provider that returns no
                    // cursor leaves string null.
                    Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                    if (cursor != null) {
                        try {
                            // Only the first row is read. An empty cursor, or a null or blank
                            // value, leaves string null.
                            if (cursor.moveToFirst()) {
                                string = cursor.getString(0);
                                if (string == null || StringUtils2.isBlank(string)) {
                                    string = null;
                                }
                            }
                        } catch (Throwable th) {
                            // The cursor is closed on the failure path and th is rethrown. An
                            // Exception is then caught by the outer handler, while an Error
                            // propagates.
                            CloseableUtils.closeAndSuppress(cursor, th);
                            throw th;
                        }
                        // This close runs only after reading succeeds; the failure path closes the
                        // cursor above.
                        cursor.close();
                    }
                } catch (Exception e) {
                    // Any Exception from the query or from the read is logged with the Uri and
                    // treated as no name.
                    Log.w("YomitanSettings", "display-name query failed for " + uri, e);
                    string = null;
                }
                // Fall back to the last path segment, then to a generic label.
                if (string == null) {
                    String name = null;
                    String lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment != null) {
                        // Keeps the text after the last '/' within the segment, or the whole
                        // segment if it has none. For example, "primary:dicts/jmdict.zip" gives
                        // "jmdict.zip".
                        String fileName = StringUtils2.substringAfterLast(lastPathSegment, '/', lastPathSegment);
                        if (!StringUtils2.isBlank(fileName)) {
                            name = fileName;
                        }
                    }
                    if (name == null) {
                        // Neither source gave a usable name, so the localized generic label is
                        // returned.
                        string = activity.getString(R.string.yomitan_import_summary_unknown_file);
                    } else {
                        string = name;
                    }
                }
                return string;
        }
    }
}
