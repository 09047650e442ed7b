// Stand-in for androidx.activity.result.ActivityResultCallback under the R8 name the code uses (onActivityResult as a);
// MainActivity hands the real callback's results on to it.
package c;

public interface c_2 {
    void a(Object result);
}
