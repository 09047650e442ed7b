/*
 * One class serves several callback roles, choosing behaviour with the variant value fixed at
 * construction. apply loads a dictionary or character-category resource through Sudachi,
 * onApplyInsets pads a view from window insets, discardImage closes a stray acquired image, and
 * provideSurface hands a fresh SurfaceTexture-backed Surface to a request. Static helpers build
 * messages and throw exceptions, some routing checked ones through sneakyThrow.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import com.worksap.nlp.sudachi.Config;
import com.worksap.nlp.sudachi.dictionary.BinaryDictionary;
import com.worksap.nlp.sudachi.dictionary.CharacterCategory;

import java.io.EOFException;

public final class SharedCallbacks implements InsetsListener, Config.IOFunction, ImageReleaser, SurfaceProvider {

    /**
     * Shared instance with variant 0, which selects the default branch in apply and onApplyInsets.
     */
    public static final SharedCallbacks DEFAULT = new SharedCallbacks(0);

    @Override
    public Object apply(Object obj) {
        // Variants 12 and 13 pick the two BinaryDictionary loaders, and every other variant reads
        // a CharacterCategory.
        switch (this.variant) {
            case 12:
                Config.Resource resource = (Config.Resource) obj;
                return BinaryDictionary.c(resource);
            case 13:
                Config.Resource resource2 = (Config.Resource) obj;
                return BinaryDictionary.a(resource2);
            default:
                return CharacterCategory.a((Config.Resource) obj);
        }
    }

    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.variant) {
            case 3:
            case 10:
                {
                    // Variants 3 and 10 pad with the bar insets and return CONSUMED, so child
                    // views see no further insets.
                    Insets bars = windowInsetsCompat.impl.getInsets(647);
                    view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            case 21:
                {
                    Insets bars = windowInsetsCompat.impl.getInsets(647);
                    view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                    // Variant 21 applies the same padding but returns the insets unchanged,
                    // leaving them for descendants to handle too.
                    return windowInsetsCompat;
                }
            default:
                {
                    // bottom padding also makes room for the keyboard (8)
                    InsetsImpl impl = windowInsetsCompat.impl;
                    Insets bars = impl.getInsets(647);
                    Insets ime = impl.getInsets(8);
                    // Taking the max means that with bars.bottom 48 and ime.bottom 300, the bottom
                    // padding is 300. Once the keyboard hides, it drops back to 48.
                    view.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, ime.bottom));
                    return WindowInsetsCompat.CONSUMED;
                }
        }
    }

    /**
     * Set once by a constructor, and it selects the branch in apply and onApplyInsets.
     */
    public final int variant;

    @Override
    public void discardImage(ImageReaderHandle imageReader) {
        try {
            try {
                // Only a non-null image is logged and closed. A null result means nothing was
                // pending.
                AutoCloseable autoCloseable = imageReader.acquireLatestImage();
                if (autoCloseable != null) {
                    Threads.checkMainThread();
                    AppLog.e("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + autoCloseable);
                    autoCloseable.close();
                }
            } catch (IllegalStateException unused) {
            }
        } catch (Throwable throwable) {
            // Any other throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void provideSurface(SurfaceRequest surfaceRequest) {
        // The texture is created with name 0 and then detached, so it is not bound to any GL
        // context when handed over. Its buffer size matches the requested resolution.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The release callback gets both the surface and its texture, and it runs on the
        // main-thread handler dispatcher.
        surfaceRequest.provideSurface(surface, SingletonAccessors.getMainHandlerDispatcher(), new SurfaceReleaseCallback(0, surface, surfaceTexture));
    }

    public SharedCallbacks(CameraProviderHost host) {
        // This constructor fixes the variant at 24 regardless of the host.
        this.variant = 24;
    }

    public SharedCallbacks(int i) {
        this.variant = i;
    }

    public static void throwEofUnchecked() {
        try {
            // Lets code without a throws clause raise the checked EOFException.
            throw new EOFException();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void throwWithCharAt(int value, int charCode, String prefix) {
        // Appends value and then one char, so prefix "n=", value 5 and charCode 41 give "n=5)".
        String message = new StringBuilder(prefix).append(value).append((char) charCode).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwWithValue(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwStateWithParts(Object first, Object second, String prefix) {
        // Message order is prefix, first, then second.
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwEofWithMessage(Object value, String prefix) {
        try {
            // The message is prefix followed by value, thrown as a checked EOFException without a
            // throws clause.
            throw new EOFException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void throwWithIndex(Object value, String prefix, int index) {
        // The index goes before the value, so prefix "at ", index 3 and value "x" give "at 3x".
        String message = new StringBuilder(prefix).append(index).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwWithLong(String prefix, long value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(")").toString());
    }

    public static void throwWrapped(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwFromBuilderWithLong(StringBuilder builder, long value, Object first, Object second) {
        // The caller's builder is mutated before throwing: value, first and second are appended in
        // that order.
        builder.append(value);
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwFromBuilder(StringBuilder builder, Object value) {
        // Appends to the caller's builder, which then holds the full message.
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwPrefixed(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to end a
        // branch.
        throw (T) thrown;
    }
}
