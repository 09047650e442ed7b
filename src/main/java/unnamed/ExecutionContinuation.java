/*
 * Continuation state for a suspended MlKitTextRecognizer.recognize call. It keeps the frame, the
 * last result and the label between resumptions.
 */
package unnamed;

public final class ExecutionContinuation extends a90 {

    public final MlKitTextRecognizer recognizer;

    public RecognitionFrame frame;

    public Object result;

    public int label;

    public ExecutionContinuation(MlKitTextRecognizer recognizer, a90 completion) {
        super(completion);
        this.recognizer = recognizer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags this as a resumed call. recognize is then re-entered
        // with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.recognizer.recognize(null, this);
    }
}
