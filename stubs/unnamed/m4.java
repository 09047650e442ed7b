// Stands in for androidx.lifecycle.AndroidViewModel (R8 name m4).
package unnamed;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

public class m4 extends AndroidViewModel {
    public m4(Application application) {
        super(application);
    }
}
