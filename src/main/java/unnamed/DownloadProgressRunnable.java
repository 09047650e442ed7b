/*
 * Updates a progress presenter with a step index and a status line naming the package with its
 * downloaded and total byte counts, formatted through the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;

import com.lorvirix.R;

public final class DownloadProgressRunnable implements Runnable {
   public final DispatchTarget presenter;
   public final int progressIndex;
   public final ContextProvider activityHolder;
   public final String packageLabel;
   public final DownloadSizes sizeInfo;

   public DownloadProgressRunnable(DispatchTarget presenter, int progressIndex, ContextProvider activityHolder, String packageLabel, DownloadSizes sizeInfo) {
      this.presenter = presenter;
      this.progressIndex = progressIndex;
      this.activityHolder = activityHolder;
      this.packageLabel = packageLabel;
      this.sizeInfo = sizeInfo;
   }

   @Override
   public final void run() {
      DispatchTarget presenter = this.presenter;
      presenter.setProgress(this.progressIndex);
      Object[] formatArgs = new Object[3];
      // activityHolder.value must be an Activity and sizeInfo a ByteRange, or these casts throw
      // ClassCastException.
      Context activity = (Activity)this.activityHolder.value;
      ByteRange sizes = (ByteRange)this.sizeInfo;
      // formatShortFileSize gives short, unit-scaled sizes in KB or MB, using the activity's
      // resources and locale.
      String doneText = Formatter.formatShortFileSize(activity, sizes.bytesDone);
      String totalText = Formatter.formatShortFileSize(activity, sizes.bytesTotal);
      // Argument positions 0 to 2 hold the label, the done size and the total size, so the format
      // resource must use its three placeholders in that order.
      formatArgs[0] = this.packageLabel;
      formatArgs[1] = doneText;
      formatArgs[2] = totalText;
      String message = activity.getString(R.string.pack_upgrade_progress_format_with_bytes, formatArgs);
      presenter.setStatusText(message);
   }
}
