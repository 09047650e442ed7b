/*
 * Plays a slice of a 16-bit mono PCM buffer on whatever thread runs it. It copies and normalizes
 * the slice, resamples it to the device's native rate if needed, then streams it to an AudioTrack
 * in chunks while posting progress to player.handler, and waits for playback to drain. It shares
 * state with PcmAudioTrackPlayer: a change of player.generation stops the task, player.track holds
 * the live track, and player.finish(generation, onDone) is called after the playing phase or a
 * failed track build.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import java.util.Arrays;

public final class PcmPlaybackTask implements Runnable {
    public final PlaybackCursorUpdater progress;
    public final CompletionCallback onDone;
    /**
     * startFrame and endFrame are sample indices into samples, end exclusive, taken from the
     * constructor's startSecond and endSecond.
     */
    public final int startFrame;
    /**
     * Compared with player.generation during writing and draining; once they differ, both loops
     * stop.
     */
    public final int generation;
    public final int endFrame;
    public final PcmAudioTrackPlayer player;
    public final short[] samples;

    public PcmPlaybackTask(short[] samples, int startSecond, int endSecond, PcmAudioTrackPlayer player, int generation, CompletionCallback onDone, PlaybackCursorUpdater onProgress) {
        this.samples = samples;
        this.startFrame = startSecond;
        this.endFrame = endSecond;
        this.player = player;
        this.generation = generation;
        this.onDone = onDone;
        this.progress = onProgress;
    }

        @Override
    public final void run() {
            short[] chunk;
            short[] allSamples = this.samples;
            int startSecond = this.startFrame;
            int endSecond = this.endFrame;
            PcmAudioTrackPlayer player = this.player;
            int generation = this.generation;
            CompletionCallback onDone = this.onDone;
            PlaybackCursorUpdater onProgress = this.progress;
            allSamples.getClass();
            RangeChecks2.checkToIndex(endSecond, allSamples.length);
            // The copy keeps normalization and resampling off the caller's buffer; copyOfRange
            // throws if startFrame exceeds endFrame or lies outside the buffer.
            short[] samples = Arrays.copyOfRange(allSamples, startSecond, endSecond);
            samples.getClass();
            AudioNormalizer.normalizeShorts(samples);
            Integer nativeSampleRate = Integer.valueOf(AudioTrack.getNativeOutputSampleRate(3));
            // A non-positive native rate counts as unknown and the player's own rate is used,
            // which also skips resampling.
            Integer num = nativeSampleRate.intValue() > 0 ? nativeSampleRate : null;
            int outRate = num != null ? num.intValue() : player.sampleRate;

            // Resample to the device's native output rate by linear
            // interpolation.
            if (outRate != player.sampleRate) {
                long srcCount = (long) samples.length;
                // Long arithmetic keeps the rate ratio from overflowing int. Example: 24000
                // samples from 24000 Hz to 48000 Hz give 48000 outputs; output 1 has srcPos 24000,
                // i0 0 and frac 0.5, halfway between samples 0 and 1.
                int outCount = (int) ((srcCount * (long) outRate) / (long) player.sampleRate);
                if (outCount < 1) outCount = 1;
                short[] outSamples = new short[outCount];
                for (int i = 0; i < outCount; i++) {
                    long srcPos = (long) i * (long) player.sampleRate;
                    int i0 = (int) (srcPos / (long) outRate);
                    if (i0 > samples.length - 1) i0 = samples.length - 1;
                    // Both indices are capped at the last sample, so the tail repeats the final
                    // value instead of reading past the end.
                    int i1 = i0 + 1; if (i1 > samples.length - 1) i1 = samples.length - 1;
                    double frac = (double) (srcPos % (long) outRate) / (double) outRate;
                    double sample = (1.0 - frac) * samples[i0] + frac * samples[i1];
                    outSamples[i] = (short) MathUtil.clamp((int) sample, -32768, 32767);
                }
                samples = outSamples;
            }

            // Streaming low-latency track; the buffer is twice the
            // minimum size, which is at least 4096.
            int minBuf = AudioTrack.getMinBufferSize(outRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            // The floor also replaces the negative error code getMinBufferSize returns for
            // unsupported parameters.
            if (minBuf < 4096) minBuf = 4096;

            AudioTrack track = null;
            Object result;
            try {
                result = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build())
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(outRate)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                .build())
                        .setBufferSizeInBytes(minBuf * 2)
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
                        .build();
            } catch (Throwable t) {
                result = new FailureResult(t);
            }
            Object ctorResult = result;
            // Any exception from the builders leaves track null and leads to the failure branch.
            track = ctorResult instanceof FailureResult ? null : (AudioTrack) ctorResult;

            if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
                // The finally block clears player.track only if it still holds this track, leaving
                // any other track stored there untouched.
                player.track = track;
                try { track.setVolume(1.0f); } catch (Throwable ignored) {}
                Log.i("PcmAudioTrackPlayer", "playing " + samples.length
                        + " frames sr=" + player.sampleRate + "->" + outRate
                        + " buf=" + (minBuf * 2)
                        + " perf=" + track.getPerformanceMode());
                try {
                    track.play();
                    int written = 0;
                    // outRate/10 frames per write = 100ms chunk; stops
                    // early if the generation changes.
                    while (written < samples.length
                            && player.generation == generation) {
                        chunk = samples;
                        int remaining = chunk.length - written;
                        int chunkFrames = outRate / 10;
                        int toWrite = Math.min(chunkFrames, remaining);
                        // In stream mode write blocks until it takes data; a return of zero or a
                        // negative error code ends writing early.
                        int n = track.write(chunk, written, toWrite);
                        if (n <= 0) break;
                        written += n;
                        // Maps output frames back to source frames and adds startFrame, so
                        // progress indexes the original buffer. Example: 24000 Hz source, 48000 Hz
                        // output, startFrame 1000 and written 4800 give srcWritten 2400 and
                        // currentFrame 3400.
                        int srcWritten = (int) (((long) written * (long) player.sampleRate)
                                / (long) outRate);
                        int currentFrame = startSecond + srcWritten;
                        player.handler.post(new PlaybackProgressUpdate(player, generation,
                                onProgress, currentFrame));
                    }
                    // Wait until the written frames have played, unless
                    // the generation changes.
                    while (player.generation == generation
                            && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING
                            && track.getPlaybackHeadPosition() < samples.length) {
                        // Head position counts frames, which equal samples for this mono track;
                        // the loop also ends if the track stops playing.
                        Thread.sleep(15);
                    }

                } catch (Throwable ignored) {
                } finally {
                    // Runs after a normal end, a generation change or any swallowed error,
                    // including an interrupt during sleep; each step is guarded so a failing stop
                    // cannot skip release or finish.
                    try { track.stop(); } catch (Throwable ignored) {}
                    try { track.release(); } catch (Throwable ignored) {}
                    if (player.track == track) player.track = null;
                    // Both branches end by handing this generation and onDone to player.finish.
                    player.finish(generation, onDone);
                }
            } else {
                Log.w("PcmAudioTrackPlayer",
                        "AudioTrack init failed sr=" + player.sampleRate
                        + " state=" + (track != null ? track.getState() : null));
                // An uninitialized track still holds native resources, so it is released before
                // finishing.
                if (track != null) {
                    try { track.release(); } catch (Throwable ignored) {}
                }
                player.finish(generation, onDone);
            }

    }
}
