/*
 * Suspendable block that estimates a size from assembled text fields. It asks
 * ErrorMapper.assembleFields for strings built from the captured source, computables and options,
 * sums their lengths, and returns twice the sum plus 4096. mode chooses the final boolean
 * argument: false for 0 and true otherwise. invoke builds a fresh instance through create each
 * time and runs it with tp3.a.
 */
package unnamed;

import java.util.Iterator;

public final class WordCountCoroutine extends vc3 implements uy0 {
    public final ModelHolder source;
    public final Computable first;
    public final ResultData options;
    public final Computable second;
    /**
     * create only produces 0 or 1, and any nonzero mode behaves like 1.
     */
    public final int mode;

    public WordCountCoroutine(ModelHolder source, Computable first, ResultData options, Computable second, y80 continuation, int mode) {
        super(2, continuation);

        this.mode = mode;
        this.source = source;
        this.first = first;
        this.options = options;
        this.second = second;
    }

    @Override // unnamed.vc3
    public final y80 create(Object obj, y80 continuation) {
        // Each call copies the captured values into a new instance bound to the given
        // continuation; the obj argument is ignored.
        return switch (this.mode) {
            case 0 -> {
                ModelHolder source = this.source;
                Computable first = this.first;
                ResultData options = this.options;
                Computable second = this.second;
                yield new WordCountCoroutine(source, first, options, second, continuation, 0);
            }
            default -> {
                ModelHolder source = this.source;
                Computable first = this.first;
                ResultData options = this.options;
                Computable second = this.second;
                yield new WordCountCoroutine(source, first, options, second, continuation, 1);
            }
        };
    }

    @Override // unnamed.uy0
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.mode) {
            case 0 -> ((WordCountCoroutine) create((ia0) obj, (y80) obj2)).invokeSuspend(tp3.a);
            default -> ((WordCountCoroutine) create((ia0) obj, (y80) obj2)).invokeSuspend(tp3.a);
        };
    }

    @Override // unnamed.vc3
    public final Object invokeSuspend(Object obj) {
        int i;
        switch (this.mode) {
            case 0:
                b26.b(obj);
                mp0 emptyMap = mp0.a;
                // The two null arguments and the empty map are fixed; only the final flag differs
                // from the other branch.
                Iterator iterator = ErrorMapper.assembleFields(this.source, this.first, this.options, this.second, null, null, emptyMap, false).iterator();
                i = 0;
                while (iterator.hasNext()) {
                    i += ((String) iterator.next()).length();
                }
                break;
            default:
                b26.b(obj);
                mp0 emptyMap2 = mp0.a;
                Iterator iterator2 = ErrorMapper.assembleFields(this.source, this.first, this.options, this.second, null, null, emptyMap2, true).iterator();
                i = 0;
                while (iterator2.hasNext()) {
                    i += ((String) iterator2.next()).length();
                }
                break;
        }
        // Example: the fields "ab" and "cde" give i = 5, so the result is 5 * 2 + 4096 = 4106. No
        // fields at all gives 4096.
        return new Integer((i * 2) + 4096);
    }
}
