/*
 * One instance serves two callbacks: apply opens a Config.Resource as an input stream, and
 * onApplyInsets pads a view from window insets in a way picked by index. The static methods are
 * throw helpers that build a message by appending their arguments to a prefix with no separators,
 * then throw, so none returns normally despite the void type. The IOException helpers get a
 * checked exception past undeclared signatures through sneakyThrow.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.github.houbb.heaven.response.exception.CommonRuntimeException;
import com.lorvirix.MainActivity;
import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.LanguageSetupActivity;
import com.lorvirix.ui.LlmBackendSettingsActivity;
import com.lorvirix.ui.LlmModelPickerActivity;
import com.worksap.nlp.sudachi.Config;

import java.io.IOException;
import java.util.NoSuchElementException;

import org.apache.lucene.store.AlreadyClosedException;

public final class ErrorThrowers implements Config.IOFunction, InsetsListener {
    /**
     * Picks the branch in onApplyInsets; apply ignores it. Values 15, 17, 19 and 20 have their own
     * branches, and any other value takes the default branch.
     */
    public final int index;

    public ErrorThrowers(int index) {
        this.index = index;
    }

    /**
     * Uses no state; an IOException from asInputStream reaches the caller as declared.
     */
    @Override
    public Object apply(Object obj) throws java.io.IOException {
        Config.Resource it = (Config.Resource) obj;
        return it.asInputStream();
    }

    @Override
    public WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        // Every branch first pads v by the insets for type mask 647; the branches differ in what
        // they pass on to child views.
        switch (this.index) {
            default:
                MainState onCreate = MainActivity.lastState;
                WindowInsetsCompat impl = insets;
                Insets consumed = impl.getInsets(647);
                v.setPadding(consumed.left, consumed.top, consumed.right, consumed.bottom);
                int consumed2 = Build.VERSION.SDK_INT;
                // Returns a copy with types 519 and 128 set to Insets.NONE, so children see zero
                // insets for those types while all other types pass through unchanged. Case 17
                // does the same.
                WindowInsetsCompat.Builder builder1 = new WindowInsetsCompat.Builder(insets);
                builder1.setInsets(519, Insets.NONE);
                builder1.setInsets(128, Insets.NONE);
                return builder1.build();
            case 15:
                int onCreate2 = ImageImportActivity.DEFAULT_MODE;
                WindowInsetsCompat impl2 = insets;
                Insets consumed3 = impl2.getInsets(647);
                v.setPadding(consumed3.left, consumed3.top, consumed3.right, consumed3.bottom);
                // The insets come back unchanged, so children still receive the same insets this
                // view already used for its padding.
                return insets;
            case 17:
                SourceHolder2 sourceHolder2 = LanguageSetupActivity.sourceHolder;
                WindowInsetsCompat impl3 = insets;
                Insets consumed4 = impl3.getInsets(647);
                v.setPadding(consumed4.left, consumed4.top, consumed4.right, consumed4.bottom);
                int consumed5 = Build.VERSION.SDK_INT;
                WindowInsetsCompat.Builder builder2 = new WindowInsetsCompat.Builder(insets);
                builder2.setInsets(519, Insets.NONE);
                builder2.setInsets(128, Insets.NONE);
                return builder2.build();
            case 19:
                int onCreate3 = LlmBackendSettingsActivity.DEFAULT_MODE;
                WindowInsetsCompat impl4 = insets;
                Insets consumed6 = impl4.getInsets(647);
                Insets ime = impl4.getInsets(8);
                // Bottom padding is the larger of the mask-647 bottom and the ime bottom: with 48
                // and 300 the view gets 300, and with ime at 0 it gets 48.
                v.setPadding(consumed6.left, consumed6.top, consumed6.right, Math.max(consumed6.bottom, ime.bottom));
                // Returning CONSUMED keeps children from receiving any of these insets.
                return WindowInsetsCompat.CONSUMED;
            case 20:
                int onCreate4 = LlmModelPickerActivity.DEFAULT_MODE;
                WindowInsetsCompat impl5 = insets;
                Insets consumed7 = impl5.getInsets(647);
                Insets ime2 = impl5.getInsets(8);
                v.setPadding(consumed7.left, consumed7.top, consumed7.right, Math.max(consumed7.bottom, ime2.bottom));
                return WindowInsetsCompat.CONSUMED;
        }
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwUnknownField(int fieldIndex) {
        // The message is the prefix combined with fieldIndex through AdapterRegistry.appendIndex.
        throw new UnknownFieldException(AdapterRegistry.appendIndex(fieldIndex, "An unknown field for index "));
    }

    public static void throwChannelMismatch(int dataLen, int channels) {
        // Example: dataLen 10 with 3 channels gives "Provided data element number (10) should be
        // multiple of the Mat channels count (3)".
        throw new UnsupportedOperationException("Provided data element number (" + dataLen + ") should be multiple of the Mat channels count (" + channels + ")");
    }

    public static void throwFieldValue(int i, String str) {
        // The prefix comes first although it is the second parameter: throwFieldValue(7, "Bad
        // index ") throws "Bad index 7".
        throw new IllegalArgumentException(new StringBuilder(str).append(i).toString());
    }

    public static void throwStartIndex(Object obj, Object obj2, String str) {
        // The message is str, then obj, then obj2, with nothing between them.
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwAlwaysReturns(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static void throwIoError(String message) {
        // T is fixed to RuntimeException here, so no throws clause is needed while the IOException
        // still reaches callers.
        ErrorThrowers.<RuntimeException>sneakyThrow(new IOException(message));
    }

    public static void throwReadOnly(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString().toString());
    }

    public static void throwOriginalName(String str, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).append(obj5).toString());
    }

    public static void throwPasswordLength(String str, Object obj, Throwable th) {
        // th becomes the exception's cause; only str and obj form the message.
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwWrappedError(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static void throwFromBuilder(StringBuilder sb, Object obj, Object obj2) {
        // The caller's builder is appended to, so sb holds the full message afterwards as well.
        sb.append(obj);
        sb.append(obj2);
        String sb2 = sb.toString();
        throw new IllegalArgumentException(sb2.toString());
    }

    public static void wrapJsonError(Throwable t) {
        // t is kept as the cause of the CommonRuntimeException.
        throw new CommonRuntimeException(t);
    }

    public static void throwElement() {
        throw new NoSuchElementException();
    }

    public static void throwInvalidModelId(Object obj, String str) {
        // Plain concatenation with str first, the same order the builder-based helpers use.
        throw new RuntimeException(str + obj);
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwUnsupportedOperation(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIo(Object obj, String str) {
        ErrorThrowers.<RuntimeException>sneakyThrow(new IOException(new StringBuilder(str).append(obj).toString()));
    }

    public static void throwIo(String message) {
        // Same effect as throwIoError.
        throwIoError(message);
    }

    public static void throwAlreadyClosed(Object obj, String str) {
        // The message is str followed by obj.
        throw new AlreadyClosedException(new StringBuilder(str).append(obj).toString());
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the given Throwable is thrown as it is, whatever T is.
        throw (T) thrown;
    }
}
