/*
 * Runnable-style task that makes an Http2Session's writer send one frame for a stream, with the
 * stored increment and a true flag. If the write throws IOException, the session is closed with
 * PROTOCOL_ERROR as both error codes, and the exception is passed along. The task returns
 * VoidResult.INSTANCE either way.
 */
package unnamed;

import java.io.IOException;

public final class FrameWriteTask implements Producer {
   public final Http2Session connection;
   public final int streamId;
   public final int increment;

   public FrameWriteTask(Http2Session connection, int streamId, int increment) {
      this.connection = connection;
      this.streamId = streamId;
      this.increment = increment;
   }

   @Override
   public final Object invoke() {
      return produce();
   }

   @Override
   public final Object produce() {
      Http2Session connection = this.connection;
      int streamId = this.streamId;
      int increment = this.increment;

      try {
         connection.writer.writeFrame(streamId, increment, true);
      } catch (IOException e) {
         StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
         connection.close(errorCode, errorCode, e);
      }

      return VoidResult.INSTANCE;
   }
}
