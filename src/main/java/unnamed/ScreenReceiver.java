/*
 * A BroadcastReceiver that serves two owners, chosen by kind. Kind 0 forwards every broadcast to a
 * ReceiverRegistry. Any other kind treats target as the accessibility service. On screen-off it
 * pauses an active capture and notifies the capture controller, and on screen-on it calls refresh
 * with the reason "screen on".
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;

public final class ScreenReceiver extends BroadcastReceiver {
  public final int kind;
  public final Object target;

  public ScreenReceiver(final int kind, final Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onReceive(final Context ctx, final Intent intent) {
    switch (this.kind) {
      case 0 :
        ((ReceiverRegistry) this.target).onBroadcast();
        return;
      default :
        ctx.getClass();
        intent.getClass();
        String action = intent.getAction();
        if (action != null) {
          // Each hashCode case is confirmed with equals, so another action that shares a hash does
          // nothing. A null action, and any action other than these two, is ignored.
          switch (action.hashCode()) {
            case -2128145023 : if (action.equals("android.intent.action.SCREEN_OFF")) {
              CaptureService service = CaptureService.instance;
              if (service != null && service.isCapturing()) {
                service.pauseCapture();
              }
              ((LorviRixAccessibilityService) this.target).captureController.onScreenOff();
            }
            break;
            case -1454123155 : if (action.equals("android.intent.action.SCREEN_ON")) {
              ((LorviRixAccessibilityService) this.target).refresh("screen on");
            }
            break;
          }
        }
        return;
    }
  }
}
