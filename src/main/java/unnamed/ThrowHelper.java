/*
 * Static helpers that each build a message and throw; none of them returns normally. As an
 * instance, the kind chooses how D turns the insets named barInsets, imeInsets and navInsets into
 * view padding, and whether the incoming insets are returned or replaced by jw3.b.
 */
package unnamed;

import android.view.View;

import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.TtsVoiceActivity;

import java.util.List;
import java.util.NoSuchElementException;

public final class ThrowHelper implements g42, Transform {
    public final int kind;

    public ThrowHelper(int i) {
        this.kind = i;
    }

    /**
     * Throws kotlin.NoWhenBranchMatchedException; unexpectedCase throws the same one through this
     * method.
     */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void unexpectedCase() {
        unreachable();
    }

    public static void throwUnknownField(int fieldIndex) {
        ErrorThrowers.throwUnknownField(fieldIndex);
    }

    public static void throwStateError(Object value, String prefix) {
        // The message is the prefix followed by the value's string form; prefix "code " and value
        // 7 give "code 7".
        throw new IllegalStateException(prefix + value);
    }

    public static void throwClassCastException() {
        throw new ClassCastException();
    }

    public static void throwAssertionError() {
        throw new FormattedException();
    }

    public static void throwIllegalStateWithValue(int value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateFromObject(Object value) {
        // value.toString() runs before the throw, so a null value ends in NullPointerException
        // instead of IllegalStateException.
        throw new IllegalStateException(value.toString());
    }

    public static void throwIllegalStateWithCause(Object a, Object b, Object c, Throwable cause) {
        // String concatenation renders each null part as "null"; a="x", b=null, c=1 give "xnull1".
        throw new IllegalStateException("" + a + b + c, cause);
    }

    public static void throwIllegalStateWithValues(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateWithMessage(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentWithChar(Object value, String prefix, int ch) {
        // ch is appended as a character, not a number: prefix "bad ", value "k" and ch 61 give
        // "bad k=".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append((char) ch).toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void raiseNull(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentWithValues(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalArgumentWithCause(String prefix, Object first, Object second, Throwable cause) {
        // The cause is kept on the thrown exception, so its stack trace stays reachable through
        // getCause.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString(), cause);
    }

    public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    public static void throwIllegalArgumentFormatted(String format, Object[] args) {
        // String.format can throw its own IllegalFormatException for a bad format, and that
        // exception then escapes in place of this one.
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void throwIllegalStateFromBuilder(StringBuilder sb, Object value) {
        // Appends to the caller's StringBuilder, so that builder is changed before the throw.
        throw new IllegalStateException(sb.append(value).toString());
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentWithPair(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateWithPrefix(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwAssertionErrorWithValues(Object first, Object second, String prefix) {
        // Same exception type as throwAssertionError, but built with the message
        // prefix+first+second and a second argument 0.
        throw new FormattedException(new StringBuilder(prefix).append(first).append(second).toString(), 0);
    }

    @Override
    public jw3 D(View v, jw3 insets) {
        switch (this.kind) {
            case 2: {
                // Each getClass call here throws NullPointerException if the view or a looked-up
                // insets value is null.
                v.getClass();
                bb1 barInsets = insets.a.h(647);
                barInsets.getClass();
                v.setPadding(barInsets.a, barInsets.b, barInsets.c, barInsets.d);
                // Kind 2 is the only one that returns the incoming insets; every other kind
                // returns jw3.b.
                return insets;
            }
            case 14: {
                v.getClass();
                gw3 impl = insets.a;
                bb1 barInsets = impl.h(647);
                barInsets.getClass();
                bb1 imeInsets = impl.h(8);
                imeInsets.getClass();
                // Bottom padding is the larger bottom of barInsets and imeInsets: bar bottom 48
                // and ime bottom 300 give 300, and ime bottom 0 gives 48.
                v.setPadding(barInsets.a, barInsets.b, barInsets.c, Math.max(barInsets.d, imeInsets.d));
                return jw3.b;
            }
            case 21: {
                v.getClass();
                gw3 impl = insets.a;
                bb1 imeInsets = impl.h(8);
                imeInsets.getClass();
                bb1 navInsets = impl.h(2);
                navInsets.getClass();
                int bottom = Math.max(imeInsets.d, navInsets.d);
                // Kind 21 keeps the view's current left, top and right padding and replaces only
                // the bottom, with the larger of imeInsets.d and navInsets.d.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
                return jw3.b;
            }
            case 22: {
                v.getClass();
                gw3 impl = insets.a;
                bb1 barInsets = impl.h(647);
                barInsets.getClass();
                bb1 imeInsets = impl.h(8);
                imeInsets.getClass();
                v.setPadding(barInsets.a, barInsets.b, barInsets.c, Math.max(barInsets.d, imeInsets.d));
                return jw3.b;
            }
            case 25: {
                ActivityFinisher activityFinisher = TranslationResultActivity.activityHolder;
                v.getClass();
                gw3 impl = insets.a;
                bb1 barInsets = impl.h(647);
                barInsets.getClass();
                bb1 imeInsets = impl.h(8);
                imeInsets.getClass();
                v.setPadding(barInsets.a, barInsets.b, barInsets.c, Math.max(barInsets.d, imeInsets.d));
                return jw3.b;
            }
            case 26: {
                int defaultIndex = TtsVoiceActivity.DEFAULT_INDEX;
                v.getClass();
                gw3 impl = insets.a;
                bb1 barInsets = impl.h(647);
                barInsets.getClass();
                bb1 imeInsets = impl.h(8);
                imeInsets.getClass();
                v.setPadding(barInsets.a, barInsets.b, barInsets.c, Math.max(barInsets.d, imeInsets.d));
                return jw3.b;
            }
            case 27: {
                v.getClass();
                gw3 impl = insets.a;
                bb1 barInsets = impl.h(647);
                barInsets.getClass();
                bb1 imeInsets = impl.h(8);
                imeInsets.getClass();
                v.setPadding(barInsets.a, barInsets.b, barInsets.c, Math.max(barInsets.d, imeInsets.d));
                return jw3.b;
            }
            // Does what kinds 14, 22, 25, 26 and 27 do, and covers every kind not listed.
            default: {
                v.getClass();
                gw3 impl = insets.a;
                bb1 barInsets = impl.h(647);
                barInsets.getClass();
                bb1 imeInsets = impl.h(8);
                imeInsets.getClass();
                v.setPadding(barInsets.a, barInsets.b, barInsets.c, Math.max(barInsets.d, imeInsets.d));
                return jw3.b;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        return null;
    }
}
