/*
 * Encoder that writes a batched log request as its list of log requests under the single field
 * descriptor named logRequest.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements Visitor2 {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

    @Override // unnamed.Visitor2
    public final void encode(Object obj, Object obj2) throws IOException {
        BatchedLogRequest batchedLogRequest = (BatchedLogRequest) obj;
        SchemaWriter schemaWriter = (SchemaWriter) obj2;
        // The list is read from the concrete implementation class, so the request passed in must
        // be that implementation.
        ArrayList arrayList = ((BatchedLogRequestImpl) batchedLogRequest).logRequests;
        schemaWriter.add(LOG_REQUEST_DESCRIPTOR, arrayList);
    }
}
