/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener, so a task's success value can be
 * delivered to a lambda. The task result is forwarded to the callback without change. Every mode
 * behaves the same way, and the callback's return value is discarded.
 */
package app.ocr;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements OnSuccessListener {
    public final int mode;
    public final Function1 callback;
    public ResultCallbackAdapter(Function1 callback, int mode) {
      this.mode = mode;
      switch (mode) {
        case 1: this.callback = callback;
        break;
        default: this.callback = callback;
        break;
      }
    }
    @Override
    public final void onSuccess(Object obj) {
      int i;
      Function1 function1;
      i = this.mode;
      function1 = this.callback;
      switch (i) {
        case 0: 
        function1.invoke((Object) obj);
        break;
        default: 
        function1.invoke((Object) obj);
        break;
      }
    }
  }
