// Stands in for datatransport's LogResponse.fromJson under the name the code uses: the wait before the next request.
package unnamed;

import com.google.android.datatransport.cct.internal.LogResponse;
import java.io.IOException;
import java.io.Reader;

public final class LogResponseParser {
    public final long waitMillis;

    public LogResponseParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static LogResponseParser parse(Reader reader) throws IOException {
        return new LogResponseParser(LogResponse.fromJson(reader).getNextRequestWaitMillis());
    }
}
