/*
 * Keeps the state of DownloadUtils.download across suspensions; the public fields hold its working
 * values between resumptions.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DownloadContinuation extends ContinuationImpl {
   public DownloadSource source;
   public ProgressCallback firstCallback;
   public ProgressCallback secondCallback;
   public Context context;
   public String url;
   public DownloadTarget target;
   public File file;
   public Object spilled;
   public DownloadResponse response;
   public OutputSink sink;
   public long bytesRead;
   public Object result;
   public int label;

   public DownloadContinuation(Continuation completion) {
      super(completion);
   }

   /**
    * Stores the resumed value, sets the sign bit of label and re-enters download with placeholder
    * arguments, so everything download needs comes from this object.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DownloadUtils.download(null, null, 0L, null, null, this);
   }
}
