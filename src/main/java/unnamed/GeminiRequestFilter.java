package unnamed;

/**
 * FunctionWrapper under the name the translation settings hand GroupTranslator its status
 * reporter with (kind 20: the reason is not reported anywhere).
 */
public final class GeminiRequestFilter implements Transformer {
    public final FunctionWrapper function;

    public GeminiRequestFilter(int kind) {
        this.function = new FunctionWrapper(kind);
    }

    @Override
    public final Object transform(Object obj) {
        return this.function.transform(obj);
    }
}
