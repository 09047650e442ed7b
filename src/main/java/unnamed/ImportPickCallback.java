package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.lorvirix.imageimport.ImageImportActivity;

/**
 * Result of the import screen's pickers: kind 0 is the photo picker, 1 the file picker. Both hand
 * the picked document on like a shared one; its type is asked from the content resolver.
 */
public final class ImportPickCallback implements ActivityResultCallback {
    public final ImageImportActivity activity;
    public final int kind;

    public ImportPickCallback(ImageImportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        ImageImportActivity activity = this.activity;
        // Nothing picked leaves the screen as it is.
        Uri uri = (Uri) result;
        if (uri == null) {
            return;
        }
        activity.startImport(new TaskRunnable5(activity, uri, null, 7));
    }
}
