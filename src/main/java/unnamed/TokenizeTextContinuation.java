/*
 * Continuation that holds the saved state of TextSegmenter.tokenizeText so a suspended call can be
 * resumed.
 */
package unnamed;

public final class TokenizeTextContinuation extends a90 {
    public String key;
    public final TextSegmenter scope;
    public Object result;

    public int state;

    public CounterRef holder;
    public TextSegmenter owner;

    public TokenizeTextContinuation(TextSegmenter segmenter, a90 continuationImpl) {
        super(continuationImpl);
        this.scope = segmenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of state marks this object as being resumed before tokenizeText is entered
        // again with it.
        this.state |= Integer.MIN_VALUE;
        return TextSegmenter.tokenizeText(this.scope, null, this);
    }
}
