// Stand-in for kotlin.jvm.internal.Ref.LongRef under the name the code uses (its element is read as value).
package unnamed;

import java.io.Serializable;

public final class TimerRef implements Serializable {
    public long value;
}
