/*
 * Holds six nullable Long values read from a builder and fixed once constructed. Each builder
 * field is cast to Long, so a non-Long value throws ClassCastException.
 */
package unnamed;

public final class LongValues {
    public final Long first;
    public final Long second;
    public final Long third;
    public final Long fourth;
    public final Long fifth;
    public final Long sixth;

    public LongValues(LongValuesBuilder builder) {
        this.first = (Long) builder.first;
        this.second = (Long) builder.second;
        this.third = (Long) builder.third;
        this.fourth = (Long) builder.fourth;
        this.fifth = (Long) builder.fifth;
        this.sixth = (Long) builder.sixth;
    }
}
