package unnamed;

import android.graphics.BitmapFactory;

/**
 * The capture controller's default way to read a saved capture back: the bitmap decoded from the
 * file at the path, or null when there is none. Made as (arity, completion, kind).
 */
public final class DefaultCaptureBlock implements BinaryFunction {
    public final int arity;
    public final int kind;

    public DefaultCaptureBlock(int arity, Object completion, int kind) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object path, Object continuation) {
        return BitmapFactory.decodeFile((String) path);
    }
}
