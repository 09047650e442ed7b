package unnamed;

import java.util.ArrayList;

/**
 * Saved state for a suspended TtsModelRepository.loadModels call: items and result carry data
 * across resumptions.
 */
public final class TtsModelContinuation extends ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;
    public final TtsModelRepository repository;

    public TtsModelContinuation(TtsModelRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws HttpException {
        this.result = obj;
        // Sets the high bit of label and then calls loadModels again with this continuation; it
        // may throw HttpException.
        this.label |= 0x80000000;
        return this.repository.loadModels(null, null, this);
    }
}
