// Stand-in for kotlin.random.Random (R8 name ho2): a = the default platform random.
package unnamed;

public final class ho2 {
    public static final w a = new w();
}
