/*
 * Works on mono 16-bit PCM WAV files whose samples start after a fixed 44-byte header, and encodes
 * in-memory sample arrays to AAC in an MPEG-4 container. readSampleRate pulls the rate from the
 * header, and getDurationMillis and readSamples rely on it to turn byte counts and milliseconds
 * into sample positions. encodeToAacBytes wraps encodeToAacFile with a temporary file. Checked
 * IOExceptions are rethrown unchanged through sneakyThrow, so callers need not declare them.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads PCM samples from WAV files and encodes clips to AAC/M4A via
 * {@link MediaCodec} + {@link MediaMuxer}.
 */
public abstract class AudioClipUtils {

    /**
     * Byte offset of the first sample, used by every size and seek calculation below.
     */
    private static final int WAV_HEADER_BYTES = 44;

    public static long getDurationMillis(@NonNull File pcmFile) {
        // Each sample is two bytes in one channel. An 88,244-byte file holds 88,200 data bytes,
        // which is 44,100 samples, or 1000 ms at 44,100 Hz. A file no larger than the header
        // reports 0.
        long totalBytes = pcmFile.length() - WAV_HEADER_BYTES;
        if (totalBytes <= 0) return 0;
        long sampleCount = totalBytes / 2;
        int sampleRate = readSampleRate(pcmFile);
        return sampleCount * 1000L / sampleRate;
    }

    /** Encode the clip to an M4A (AAC) file in {@code tempDir} and return its
     *  bytes. The temp file is deleted before returning. */
    public static byte[] encodeToAacBytes(short[] pcmClip, int sampleRate, @NonNull File tempDir) {
        try {
            File out = File.createTempFile("game-clip", "", tempDir);
            try {
                encodeToAacFile(pcmClip, sampleRate, out);
                return FileDeleter.readBytes(out);
            } finally {
                // Runs on success and on failure, so the temporary file does not outlive the call;
                // the delete result is ignored.
                out.delete();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static void encodeToAacFile(short[] pcmClip, int sampleRate, @NonNull File output) throws IOException {
        // Mono AAC-LC at 96 kbps. The sample rate must match the PCM data, because the
        // presentation times below are derived from it.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 96000);

        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        // The muxer cannot be started until the encoder reports its output format.
        MediaMuxer muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // Tracks whether muxer.start ran, because MediaMuxer.stop throws on a muxer that never
        // started.
        boolean muxerStarted = false;
        try {
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int trackIndex = -1;
            int sampleIndex = 0;
            boolean inputDone = false;

            while (true) {
                if (!inputDone) {
                    // Waits up to 10 ms for a free input buffer. When none is free, the loop goes
                    // on to drain output so the codec can make progress.
                    int inputIndex = encoder.dequeueInputBuffer(10000);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = encoder.getInputBuffer(inputIndex);
                        inputBuffer.clear();
                        // Takes as many 16-bit samples as the buffer holds, or the remainder; a
                        // capacity of 8192 bytes takes 4096 samples.
                        int samplesThisChunk = Math.min(inputBuffer.capacity() / 2, pcmClip.length - sampleIndex);
                        // Cast to long before multiplying so the product does not overflow int. At
                        // 44,100 Hz, sample 22,050 maps to 500,000 µs.
                        long presentationUs = (long) sampleIndex * 1_000_000 / sampleRate;
                        // Reached once all samples are queued, or at once for an empty clip; an
                        // empty buffer then carries the end-of-stream flag.
                        if (samplesThisChunk <= 0) {
                            encoder.queueInputBuffer(inputIndex, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            // Writes through a short view, which leaves the buffer's own position
                            // untouched, so the byte size is passed explicitly when queueing.
                            inputBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                    .asShortBuffer()
                                    .put(pcmClip, sampleIndex, samplesThisChunk);
                            encoder.queueInputBuffer(inputIndex, 0, samplesThisChunk * 2, presentationUs, 0);
                            sampleIndex += samplesThisChunk;
                        }
                    }
                }

                int outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 10000);
                if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The track has to be added with the encoder's actual output format; writing a
                    // sample before this point would have no track to go to.
                    trackIndex = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (outputIndex >= 0) {
                    ByteBuffer outputBuffer = encoder.getOutputBuffer(outputIndex);
                    // Codec-config buffers are skipped because that data reaches the muxer through
                    // the output format; empty buffers carry nothing to write.
                    if (bufferInfo.size > 0 && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        muxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
                    }
                    encoder.releaseOutputBuffer(outputIndex, false);
                    // The loop ends only when the end-of-stream buffer comes back, after every
                    // earlier output has been written.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
                }
            }
        } finally {
            try {
                // Cleanup errors are swallowed so release still runs, and any exception from the
                // encoding loop is the one that propagates.
                encoder.stop();
            } catch (Exception ignored) {
            }
            encoder.release();
            if (muxerStarted) {
                try {
                    muxer.stop();
                } catch (Exception ignored) {
                }
            }
            muxer.release();
        }
    }

    /** Formats the peak level within [fromSample, toSample) relative to full scale; empty when silent. */
    @NonNull
    public static String peakDb(short[] pcmClip, int fromSample, int toSample) {
        int peak = 0;
        // Bounds are clamped to the array, so out-of-range values only shorten the range; an empty
        // range finds no peak.
        int start = Math.max(0, fromSample);
        int end = Math.min(toSample, pcmClip.length);
        for (int i = start; i < end; i++) {
            // The short is widened to int first, so -32768 gives a magnitude of 32768.
            int magnitude = Math.abs(pcmClip[i]);
            if (magnitude > peak) peak = magnitude;
        }
        if (peak == 0) return "";
        // Full scale is 32768: a peak of 16384 gives about -6.02 dB, and 32768 gives 0 dB.
        double db = 20.0 * Math.log10(peak / 32768.0);
        return String.format("", db);
    }

    public static short[] readSamples(@NonNull File wavFile, long startMs, long endMs) {
        int sampleRate = readSampleRate(wavFile);
        long totalSamples = (wavFile.length() - WAV_HEADER_BYTES) / 2;
        // Milliseconds become sample indices clamped to the file's length, and the end is never
        // before the start. At 44,100 Hz, 500 to 1500 ms gives samples 22,050 to 66,150.
        long startSample = MathUtil.clamp(startMs * sampleRate / 1000, 0, totalSamples);
        long endSample = MathUtil.clamp(endMs * sampleRate / 1000, startSample, totalSamples);
        int sampleCount = (int) (endSample - startSample);
        if (sampleCount == 0) return new short[0];

        byte[] bytes = new byte[sampleCount * 2];
        try (RandomAccessFile raf = new RandomAccessFile(wavFile, "")) {
            raf.seek(WAV_HEADER_BYTES + startSample * 2);
            raf.readFully(bytes);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        short[] samples = new short[sampleCount];
        ByteBuffer.wrap(bytes)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer()
                .get(samples);
        return samples;
    }

    public static int readSampleRate(@NonNull File wavFile) {
        try (RandomAccessFile raf = new RandomAccessFile(wavFile, "")) {
            raf.seek(24);
            // RandomAccessFile.readInt is big-endian while WAV fields are little-endian, so the
            // bytes are reversed.
            return Integer.reverseBytes(raf.readInt());
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows {@code thrown} unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the checked exception escapes
        // undeclared; the return type only lets callers write throw.
        throw (T) thrown;
    }

}
