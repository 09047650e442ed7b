/*
 * Singleton function reference whose transform casts its argument to PatternMatch and returns
 * next(). The constructor arguments record arity 1, the owner class, the name and the JVM
 * signature for the reference base.
 */
package unnamed;

public final class MatchIteratorNextReference extends FunctionReferenceBase implements Transformer {
    public static final MatchIteratorNextReference INSTANCE = new MatchIteratorNextReference(1, PatternMatch.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    @Override
    public final Object transform(Object p) {
        PatternMatch match = (PatternMatch) p;
        return match.next();
    }

    public MatchIteratorNextReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
