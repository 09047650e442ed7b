/*
 * Runs one of three actions on a DetailDialog, picked by the code given at construction: 0
 * switches it to Detail mode, 1 requests confirmation of its pending config, and any other code
 * runs its dismissal.
 */
package unnamed;
import kotlin.Unit;

public final class ActionRunnable3 implements ey0 {

  public final int action;
  public final DetailDialog owner;

  public ActionRunnable3(DetailDialog dialog, int action) {
    this.action = action;
    owner = dialog;
  }

  @Override
  public final Object a() {
    int action = this.action;
    Unit unit = tp3.a;
    DetailDialog dialog = owner;
    switch(action) {
        case 0: {
          dialog.modeHolder.set(DialogMode.Detail);
          return unit;
        }
        case 1: {
          Config3 config = dialog.pendingConfig(null);
          if(config != null) {
            // Code 2 falls to the default case, so a confirmed request ends by dismissing the
            // dialog.
            dialog.confirmation.request(config, new ActionRunnable3(dialog, 2));
          }

          return unit;
        }
        default: {
          dialog.dismissal.run();
          return unit;
        }
    }
  }
}
