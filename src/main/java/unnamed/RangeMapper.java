/*
 * Turns a start count and an end count into a qf2 pair of integer positions. Each count is bounded
 * through m16.c by 0 and weights.length, and the weights over the range from m16.h are summed. The
 * result for each count is offset + (int)(sum / scale * factor). A non-positive scale returns
 * (offset, offset) without summing, which avoids dividing by zero or by a negative scale.
 */
package unnamed;

import java.util.Iterator;

public final class RangeMapper implements uy0 {
    public final float scale;
    public final int offset;
    public final float[] weights;
    public final float factor;

    public RangeMapper(float scale, int offset, float[] weights, float factor) {
        this.scale = scale;
        this.offset = offset;
        this.weights = weights;
        this.factor = factor;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int startCount = (Integer) first;
        int endCount = (Integer) second;
        float scale = this.scale;
        int offset = this.offset;
        if (scale <= 0.0F) {
            Integer start = offset;
            Integer end = offset;
            return new qf2(start, end);
        }
        float[] weights = this.weights;
        // Sum the weights of the first startCount entries
        Iterator itr = m16.h(0, m16.c(startCount, 0, weights.length)).iterator();
        // Sums are kept in double while adding and cast to float before the division.
        double endSum = 0.0;
        double startSum = 0.0;
        while (true) {
            ob1 progression = (ob1) itr;
            if (!progression.c) {
                break;
            }
            startSum += (double) weights[progression.nextInt()];
        }
        float startWeight = (float) startSum;
        // Sum the weights of the first endCount entries
        Iterator endItr = m16.h(0, m16.c(endCount, 0, weights.length)).iterator();
        while (true) {
            ob1 progression = (ob1) endItr;
            if (!progression.c) {
                break;
            }
            endSum += (double) weights[progression.nextInt()];
        }
        float factor = this.factor;
        // Truncation toward zero: a summed weight of 2 with scale 10, factor 100 and offset 4
        // gives 4 + (int)(20.0) = 24.
        Integer startIndex = (int) (startWeight / scale * factor) + offset;
        Integer endIndex = offset + (int) ((float) endSum / scale * factor);
        return new qf2(startIndex, endIndex);
    }
}
