/*
 * Function-reference singleton around opencc4j's ZhTwConverterUtil.toTraditional, letting Chinese
 * text conversion be passed wherever a Transformer is expected.
 */
package unnamed;

import com.github.houbb.opencc4j.util.ZhTwConverterUtil;
import kotlin.jvm.internal.FunctionReference;

public final class TraditionalConverter extends FunctionReference implements Transformer {
    public static final TraditionalConverter INSTANCE;

    static {
        // Arity 1, owner class, method name and JVM signature describe the referenced static
        // method for FunctionReference; the actual call happens in transform.
        INSTANCE = new TraditionalConverter(1, ZhTwConverterUtil.class, "toTraditional", "toTraditional(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    public TraditionalConverter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, NO_RECEIVER, owner, name, signature, flags);
    }

    @Override  // unnamed.Transformer
    public Object transform(Object value) {
        // Casts the input to String, so any other type throws ClassCastException.
        return ZhTwConverterUtil.toTraditional(((String)value));
    }
}
