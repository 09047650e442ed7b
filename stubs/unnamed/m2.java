// Stands in for androidx.activity.result.ActivityResultCallback (R8 name m2): a = onActivityResult.
package unnamed;

public interface m2 {
    void a(Object result);
}
