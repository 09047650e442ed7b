package unnamed;

import java.io.Closeable;

public interface Source extends Closeable {
   Timeout timeout();

   long read(Buffer sink, long byteCount);
}
