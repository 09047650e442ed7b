package unnamed;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorvirix.CaptureService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The game-audio recorder of the capture service: the audio other apps play, captured through the
 * session's MediaProjection at 44.1 kHz mono 16-bit, kept in a ring of the last 60 seconds.
 * written counts every sample since the start (totalSamples reads it), writeIndex is the next ring
 * slot, and state maps sample positions to wall time. All of them change only under lock; the
 * reader loop is TaskRunnable2 kind 18.
 */
public final class AudioBuffer {
    public static final int SAMPLE_RATE = 44100;
    public static final int CAPACITY = SAMPLE_RATE * 60;

    public final CaptureService owner;
    public final CaptureService context;
    public final MediaProjectionController session;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object lock = new Object();
    public final short[] ring = new short[CAPACITY];
    public final short[] buffer = this.ring;
    public final AnchorTimeline state = new AnchorTimeline(CAPACITY);
    public final AnchorTimeline anchors = this.state;
    public int writeIndex;
    public long written;
    public volatile boolean running;
    public boolean restarted;
    public boolean failed;
    public String failure;
    public AudioRecord record;
    public Thread reader;
    private MediaProjection callbackProjection;
    private MediaProjection.Callback projectionCallback;

    public AudioBuffer(CaptureService owner, MediaProjectionController session) {
        this.owner = owner;
        this.context = owner;
        this.session = session;
    }

    /** Marks the reader as failed (true) or running again (false); the settings show it. */
    public final void setReading(boolean failed) {
        this.failed = failed;
    }

    public final void recordFailure(String reason) {
        this.failure = reason;
        Log.w("GameAudioRecorder", "capture failed: " + reason);
    }

    /**
     * Starts recording (again), stopping a running reader first; fromUser also allows another
     * automatic restart after the next failure. Without a projection nothing starts.
     */
    @SuppressLint("MissingPermission")
    public final void restart(boolean fromUser) {
        stop("restart");
        if (fromUser) {
            this.restarted = false;
        }
        MediaProjection projection = this.session.getMediaProjection();
        if (projection == null) {
            recordFailure("no projection");
            setReading(true);
            return;
        }
        AudioPlaybackCaptureConfiguration config = new AudioPlaybackCaptureConfiguration.Builder(projection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .build();
        AudioFormat format = new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(SAMPLE_RATE)
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                .build();
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord.Builder()
                    .setAudioFormat(format)
                    .setBufferSizeInBytes(Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE))
                    .setAudioPlaybackCaptureConfig(config)
                    .build();
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            recordFailure(String.valueOf(e.getMessage()));
            setReading(true);
            return;
        }
        MediaProjection.Callback callback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stop("projection ended");
            }
        };
        projection.registerCallback(callback, this.mainHandler);
        synchronized (this.lock) {
            this.record = audioRecord;
            this.running = true;
            this.callbackProjection = projection;
            this.projectionCallback = callback;
        }
        setReading(false);
        Thread thread = new Thread(new TaskRunnable2(18, this, audioRecord), "GameAudioRecorder");
        this.reader = thread;
        thread.start();
        Log.i("GameAudioRecorder", "capturing started");
    }

    /** Stops the reader and frees the recorder; the buffered audio stays. */
    public final void stop(String reason) {
        AudioRecord audioRecord;
        MediaProjection oldProjection;
        MediaProjection.Callback oldCallback;
        synchronized (this.lock) {
            audioRecord = this.record;
            this.running = false;
            this.record = null;
            oldProjection = this.callbackProjection;
            oldCallback = this.projectionCallback;
            this.callbackProjection = null;
            this.projectionCallback = null;
        }
        if (oldProjection != null && oldCallback != null) {
            oldProjection.unregisterCallback(oldCallback);
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            Log.i("GameAudioRecorder", "capturing stopped: " + reason);
        }
    }

    /** Stops recording; clear also drops the buffered audio and its timeline. */
    public final void release(boolean clear) {
        stop("released");
        if (clear) {
            synchronized (this.lock) {
                this.writeIndex = 0;
                this.written = 0L;
                this.state.entries.clear();
                this.state.dirty = true;
            }
        }
    }

    /** Writes 44.1 kHz mono 16-bit samples as a WAV file. */
    public static final void writeWav(short[] samples, File file) throws IOException {
        int dataSize = samples.length * 2;
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        try {
            java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
            header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                    .putShort((short) 2).putShort((short) 16);
            header.put("data".getBytes()).putInt(dataSize);
            out.write(header.array());
            java.nio.ByteBuffer data = java.nio.ByteBuffer.allocate(dataSize).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            for (short sample : samples) {
                data.putShort(sample);
            }
            out.write(data.array());
        } finally {
            out.close();
        }
    }
}
