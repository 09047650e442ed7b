/*
 * Encodes a logging event and sends it through one of two lazily created transports. The config's
 * format picks the path: 0 serialises the event as UTF-8 JSON for the JSON transport, and any
 * other value writes the binary encoder's bytes to the other transport. buildEvent marks the event
 * details, sets them as the builder's payload, encodes, and tags the result with VERY_LOW
 * priority.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogTransport implements ResultListener {
    public LazyValue jsonTransport;
    public final LazyValue protoTransport;
    public final TransportConfig config;

    public LogTransport(Context context, TransportConfig transportConfiguration) {
        this.config = transportConfiguration;
        LogDestination defaultVerifier = LogDestination.INSTANCE;
        TranslationTag.initialize(context);
        ResultDelegate transport = TranslationTag.getInstance().newFactory(defaultVerifier);
        // The JSON transport exists only when the destination lists "json" among its encodings.
        // Otherwise it stays null and onResult drops format-0 events without sending.
        if (LogDestination.SUPPORTED_ENCODINGS.contains(new Encoding("json"))) {
            this.jsonTransport = new LazyValue(new TransportSupplier(transport, 8));
        }
        this.protoTransport = new LazyValue(new TransportSupplier(transport, 9));
    }

    public static LogEvent buildEvent(TransportConfig transportConfiguration, MultiTypeHolder logEvent) {
        byte[] bytes;
        int i = transportConfiguration.format;
        HyMt2ModelSupport logRequestExtension = HyMt2ModelSupport.INSTANCE_J;
        LogEventBuilder builder = (LogEventBuilder) logEvent.first;
        ((LogDetails) logEvent.second).jsonEncoded = 1 == (i ^ 1);
        LogDetails details = (LogDetails) logEvent.second;
        details.extraFlag = Boolean.FALSE;
        builder.payload = new TranslationStore(details);
        RuntimeChecks.verify();
        if (i == 0) {
            LinearSpanGroup jsonRequestExtension = new LinearSpanGroup(builder);
            JsonEncoderBuilder encoderBuilder = new JsonEncoderBuilder();
            logRequestExtension.registerTypeAdapters(encoderBuilder);
            // Must be set before the context is built, because the context receives the flag as a
            // constructor argument.
            encoderBuilder.ignoreNulls = true;
            StringWriter stringWriter = new StringWriter();
            // An IOException while writing is swallowed, so whatever was written up to that point
            // becomes the event body.
            try {
                JsonEncoderContext encoderContext = new JsonEncoderContext(stringWriter, encoderBuilder.objectEncoders, encoderBuilder.valueEncoders, encoderBuilder.fallbackEncoder, encoderBuilder.ignoreNulls);
                encoderContext.add(jsonRequestExtension);
                encoderContext.close();
                encoderContext.jsonWriter.flush();
            } catch (IOException unused) {
            }
            try {
                bytes = stringWriter.toString().getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a standard charset on every Java platform, so this branch is not
                // expected to run.
                throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
            }
        } else {
            LinearSpanGroup adapted = new LinearSpanGroup(builder);
            ContextProvider contextProvider = new ContextProvider(2);
            logRequestExtension.registerTypeAdapters(contextProvider);
            // The encoder maps are copied into new HashMaps, so the encoding context does not
            // share the provider's maps.
            HashMap objectEncoders = new HashMap<>((HashMap) contextProvider.objectEncoders);
            HashMap valueEncoders = new HashMap<>((HashMap) contextProvider.valueEncoders);
            FallbackEncoder fallbackEncoder = (FallbackEncoder) contextProvider.fallbackEncoder;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                ProtoEncoderContext encoderContext = new ProtoEncoderContext(stream, objectEncoders, valueEncoders, fallbackEncoder);
                Encoder encoder = (Visitor2) objectEncoders.get(LinearSpanGroup.class);
                // Encoding needs an encoder registered for LinearSpanGroup; without one an
                // EncodingException is raised.
                if (encoder == null) {
                    throw new EncodingException("No encoder for ".concat(String.valueOf(LinearSpanGroup.class)));
                }
                encoder.encode(adapted, encoderContext);
            } catch (IOException unused) {
            }
            bytes = stream.toByteArray();
        }
        return new LogEvent(bytes, Priority.VERY_LOW);
    }

    @Override
    public final void onResult(MultiTypeHolder multiTypeHolder) {
        TransportConfig transportConfig = this.config;
        if (transportConfig.format == 0) {
            LazyValue transport = this.jsonTransport;
            if (transport != null) {
                ((TransportRequestSender) transport.get()).send(buildEvent(transportConfig, multiTypeHolder));
                return;
            }
            return;
        }
        ((TransportRequestSender) this.protoTransport.get()).send(buildEvent(transportConfig, multiTypeHolder));
    }
}
