/*
 * Holds poolSize, read once at class initialization from the system property
 * kotlinx.serialization.json.pool.size, with 2097152 when no usable value is found.
 */
package unnamed;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Integer valueOf;
        Object failure;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                failure = NumberParsing.parseInt(property);
            } else {
                failure = null;
            }
        } catch (Throwable th) {
            // Any Throwable while reading or parsing becomes a FailureResult that is then dropped,
            // so a bad value, a null parse result and a missing property all fall back to the
            // default.
            failure = new FailureResult(th);
        }
        if (failure instanceof FailureResult) {
            failure = null;
        }
        Integer num = (Integer) failure;
        if (num != null) {
            valueOf = Integer.valueOf(num.intValue());
        } else {
            valueOf = Integer.valueOf(2097152);
        }
        poolSize = valueOf.intValue();
    }
}
