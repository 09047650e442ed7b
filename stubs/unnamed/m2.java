// Stands in for androidx.activity.result.ActivityResultCallback (R8 name m2): a = onActivityResult.
package unnamed;

import androidx.activity.result.ActivityResultCallback;

public interface m2 extends ActivityResultCallback {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
