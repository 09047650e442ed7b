/*
 * Provider whose get asks the factory for a new transport on every call, pairing a payload format
 * with an encoder chosen by switchIndex. Indices 0 to 8 each pick a fixed pair, and any other
 * value, negatives included, falls to a proto transport with ServiceLogger. EventTransport wraps
 * index 0 for JSON and index 1 for proto in lazy providers, so each is built only once.
 */
package app.text;

import formats.FieldEncoder;
import inject.Provider;
import app.vision.LegacyUtils;
import logging.ProtoEncoder;
import logging.ValueEncoder;
import payload.Format;
import support.ResultEncoder;
import support.ServiceLogger;
import telemetry.DurationEncoder;
import telemetry.LimitEncoder;
import telemetry.SchemaEncoder;
import transport.TransportFactory;

// Supplies a transport whose encoding and encoder are picked by the index.
public final class EncoderProvider implements Provider {
    /**
     * Even cases 0 through 8 use the json format; odd cases and the default use proto.
     */
    public final int switchIndex;
    public final TransportFactory transportFactory;

    public EncoderProvider(TransportFactory transportFactory, int switchIndex) {
        this.switchIndex = switchIndex;
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        int switchIndex = this.switchIndex;
        TransportFactory transportFactory = this.transportFactory;
        // For example, index 3 gives a proto transport with ProtoEncoder, and index 42 gives the
        // default proto transport with ServiceLogger.
        switch (switchIndex) {
            case 0:
                return transportFactory.create(new Format("json"), new FieldEncoder(9));
            case 1:
                return transportFactory.create(new Format("proto"), new LegacyUtils(9, 0));
            case 2:
                return transportFactory.create(new Format("json"), ValueEncoder.INSTANCE);
            case 3:
                return transportFactory.create(new Format("proto"), ProtoEncoder.INSTANCE);
            case 4:
                return transportFactory.create(new Format("json"), new LimitEncoder(10));
            case 5:
                return transportFactory.create(new Format("proto"), new FieldEncoder(10));
            case 6:
                return transportFactory.create(new Format("json"), SchemaEncoder.INSTANCE);
            case 7:
                return transportFactory.create(new Format("proto"), DurationEncoder.INSTANCE);
            case 8:
                return transportFactory.create(new Format("json"), ResultEncoder.INSTANCE);
            default:
                return transportFactory.create(new Format("proto"), ServiceLogger.INSTANCE);
        }
    }
}
