/*
 * Sends event records through one of two lazily created transports, chosen for each record by the
 * configured event type. The constructor initializes the transport runtime with the context,
 * builds a factory with the default encodings and wraps EncoderProvider indices 0 and 1 in
 * LazyProviders, so no transport exists before the first send. Type 0 goes to JSON and any other
 * type to proto, each event at very low priority.
 */
package app.text;

import android.content.Context;

import destination.Encodings;
import events.EventRecord;
import lazy.LazyProvider;
import payload.AutoValue_Event;
import payload.Format;
import payload.Priority;
import runtime.TransportRuntime;
import runtime.Transporter;
import transport.TransportFactory;

public final class EventTransport implements Transport {
    public final EventConfig config;
    /**
     * Stays null when json isn't a supported format; type 0 records are then dropped without an
     * error.
     */
    public LazyProvider jsonLogger;
    public final LazyProvider protoLogger;

    public EventTransport(Context context, EventConfig eventConfig) {
        this.config = eventConfig;
        Encodings encodings = Encodings.DEFAULT;
        TransportRuntime.init(context);
        TransportFactory factory = TransportRuntime.getInstance().newFactory(encodings);
        // The JSON transport is only created when the destination accepts JSON.
        if (Encodings.SUPPORTED_FORMATS.contains(new Format("json"))) {
            this.jsonLogger = new LazyProvider(new EncoderProvider(factory, 0));
        }
        this.protoLogger = new LazyProvider(new EncoderProvider(factory, 1));
    }

    @Override
    public final void send(EventRecord record) {
        EventConfig eventConfig = this.config;
        int type = eventConfig.type;
        Priority priority = Priority.VERY_LOW;
        int serialType = eventConfig.type;
        if (type == 0) {
            LazyProvider lazyProvider = this.jsonLogger;
            if (lazyProvider != null) {
                Transporter transporter = (Transporter) lazyProvider.get();
                // The record is serialized with the same type value that chose the transport.
                transporter.send(new AutoValue_Event(record.serialize(serialType), priority));
            }
        } else {
            Transporter transporter = (Transporter) this.protoLogger.get();
            transporter.send(new AutoValue_Event(record.serialize(serialType), priority));
        }
    }
}
