package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A test on a screen point: invoke gets the raw x and y of a touch and returns Boolean.TRUE when
 * the point hits.
 */
public interface PointPredicate extends Function2<Object, Object, Object> {
}
