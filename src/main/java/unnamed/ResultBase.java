/*
 * Abstract base holding one SerializerHolder14 companion, created when the class loads.
 */
package unnamed;

public abstract class ResultBase {
    public static final  SerializerHolder14 Companion;
    static {
        Companion = new SerializerHolder14();
    }
}
