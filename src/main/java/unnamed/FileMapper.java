/*
 * Opens a content URI read-only through the context's ContentResolver and maps the whole file into
 * memory, returning null when the resolver gives no descriptor or an I/O step fails.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class FileMapper {
   public static MappedByteBuffer mapFile(Context context, Uri uri) {
      ContentResolver resolver = context.getContentResolver();
      try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", null)) {
         if (descriptor == null) {
            return null;
         }

         try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = stream.getChannel();
            long size = channel.size();
            // Both the stream and the descriptor close on exit, but the returned mapping stays
            // valid after its channel closes.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
         }
      } catch (IOException e) {
         // Any I/O failure while opening, mapping or closing yields no buffer.
         return null;
      }
   }
}
