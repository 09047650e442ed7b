/*
 * A single shared x02 instance. Loading the class runs ib3.s once on ib3.h applied to bw4.class
 * and an hv4 built with 1.
 */
package unnamed;

public final class MetricsRegistrar implements x02 {

    public static final MetricsRegistrar INSTANCE = new MetricsRegistrar();

    static {
        ib3.s(ib3.h(bw4.class, new hv4(1)));
    }

    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            y02 encoderContext = (y02) context;
            throw null;
        }
        throw new ClassCastException();
    }

}
