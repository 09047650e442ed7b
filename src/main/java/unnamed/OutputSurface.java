/*
 * Value object pairing a non-null EGL surface with its width and height. Equality and hashing
 * cover all three fields.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    /**
     * A null eglSurface is rejected before any field is set; width and height are stored as given,
     * with no range check.
     */
    public OutputSurface(EGLSurface eglSurface, int width, int height) {
        super();
        if (eglSurface == null) {
            Failures.raise("Null eglSurface");
            throw null;
        }
        else {
            this.eglSurface = eglSurface;
            this.width = width;
            this.height = height;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if ((object instanceof OutputSurface) && this.eglSurface.equals(((OutputSurface)object).eglSurface) && this.width == ((OutputSurface)object).width && this.height == ((OutputSurface)object).height) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes hash XOR 1000003 (0xF4243), multiplies by that constant, XORs in width,
        // multiplies again, then XORs in height.
        return ((this.eglSurface.hashCode() ^ 0xF4243) * 0xF4243 ^ this.width) * 0xF4243 ^ this.height;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("OutputSurface{eglSurface=");
        stringBuilder.append(this.eglSurface);
        stringBuilder.append(", width=");
        stringBuilder.append(this.width);
        stringBuilder.append(", height=");
        stringBuilder.append(this.height);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
