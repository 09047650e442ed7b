/*
 * Singleton callable reference: transform casts the receiver to String and passes it to toSimple.
 * The constructor only forwards the reference metadata to the base class.
 */
package unnamed;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * Function reference to ZhConverterUtil.toSimple, which converts text to Simplified Chinese.
 */
public final class ToSimplifiedFunction extends FunctionReferenceBase implements ClickAction2 {
    /**
     * Arity 1 matches the single receiver that transform takes; the signature string is the JVM
     * descriptor of toSimple.
     */
    public static final ToSimplifiedFunction SIMPLIFY = new ToSimplifiedFunction(1, ZhConverterUtil.class, "toSimple", "toSimple(Ljava/lang/String;)Ljava/lang/String;", 0);

    @Override
    public final Object transform(Object receiver) {
        return ZhConverterUtil.toSimple((String) receiver);
    }

    public ToSimplifiedFunction(int arity, Class ownerClass, String name, String signature, int hashCode) {
        super(arity, ownerClass, name, signature, hashCode);
    }
}
