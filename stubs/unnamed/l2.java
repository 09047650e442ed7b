// Stands in for androidx.activity.result.ActivityResult (R8 name l2): a = getResultCode(), b = getData().
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class l2 {
    public final int a;
    public final Intent b;

    public l2(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }

    public l2(ActivityResult result) {
        this(result.getResultCode(), result.getData());
    }
}
