package unnamed;

import kotlin.jvm.internal.CallableReference;

/** Decodes an audio file to PCM: decodeFn(file, gain) gives a PcmAudio, PcmRejected or PcmDecodeFailed. */
public final class PcmDecoder {
    public static final ReaderCallbackLambda decodeFn = new ReaderCallbackLambda(2, CallableReference.NO_RECEIVER, PcmDecoder.class, "decodeToPcm", "decodeToPcm(Ljava/io/File;D)Ljava/lang/Object;", 1, 0, 11);
}
