/*
 * Sends each request's serialized bytes through a transport, with a priority chosen from the
 * request. The constructor initialises tm3 with the context before asking it for a factory bound
 * to vn.e.
 */
package unnamed;

import android.content.Context;

public final class EventTransportHandler implements m56 {
    public final c46 callback;
    public final vj1 transport;

    public EventTransportHandler(Context context, c46 callback) {
        this.callback = callback;
        vn destination = vn.e;
        tm3.b(context);
        ry2 transportFactory = tm3.a().c(destination);
        up0 statsEncoding = new up0("json");

        if (vn.d.contains(statsEncoding)) {
            new vj1(new q66(transportFactory, 0));
        }
        this.transport = new vj1(new q66(transportFactory, 1));
    }

    @Override // unnamed.m56
    public final void a(i46 request) {
        this.callback.getClass();
        sm3 requestExecutor = (sm3) this.transport.get();
        ji transportOptions;
        byte[] protoKeyValue;
        // A nonzero b sends with DEFAULT priority and zero sends with VERY_LOW. The payload bytes
        // from l() are the same either way.
        if (((tb) request).b != 0) {
            protoKeyValue = ((tb) request).l();
            transportOptions = new ji(protoKeyValue, tj2.DEFAULT);
        } else {
            protoKeyValue = ((tb) request).l();
            transportOptions = new ji(protoKeyValue, tj2.VERY_LOW);
        }
        requestExecutor.a(transportOptions);
    }
}
