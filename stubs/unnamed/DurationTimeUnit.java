// Stand-in for kotlin.time.DurationUnit under the name the code uses; timeUnit is the java.util.concurrent.TimeUnit it stands for.
package unnamed;

import java.util.concurrent.TimeUnit;

public enum DurationTimeUnit {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    DurationTimeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
