/*
 * Encodes an inference log event into three named fields through one shared instance. The static
 * block builds one key per field, and the encode method casts its arguments, then writes the
 * event's values a, b and c under those keys in that order.
 */
package unnamed;

import java.io.IOException;

public final class InferenceLogEncoder implements x02 {
    public static final InferenceLogEncoder instance;
    public static final bs0 inferenceCommonLogEventKey;
    public static final bs0 imageInfoKey;
    public static final bs0 recognizerOptionsKey;

    static {
        InferenceLogEncoder encoder = new InferenceLogEncoder();
        instance = encoder;
        // Each key is built from q05.class with a different yz4 value, in declaration order, so
        // the three fields stay distinct.
        inferenceCommonLogEventKey = new bs0("inferenceCommonLogEvent", ib3.j(ib3.i(q05.class, new yz4(1))));
        imageInfoKey = new bs0("imageInfo", ib3.j(ib3.i(q05.class, new yz4(2))));
        recognizerOptionsKey = new bs0("recognizerOptions", ib3.j(ib3.i(q05.class, new yz4(3))));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        qp6 inferenceEvent = (qp6) obj;
        y02 schemaWriter = (y02) obj2;
        schemaWriter.a(inferenceCommonLogEventKey, inferenceEvent.a);
        schemaWriter.a(imageInfoKey, inferenceEvent.b);
        schemaWriter.a(recognizerOptionsKey, inferenceEvent.c);
    }
}
