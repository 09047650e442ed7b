package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.WeakHashMap;

/**
 * The lens lookup controller of one activity, made the first time the activity asks for it: the
 * selection overlay of SelectionTouchHandler drives it over the activity's frozen frame.
 */
public final class ActivityLensHolder {
    public static final WeakHashMap holders = new WeakHashMap();

    public final StringStateMachine controller;

    public ActivityLensHolder(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        WindowManagerWrapper windowManager = new WindowManagerWrapper(activity.getWindowManager());
        // 2 is WindowManager.LayoutParams.TYPE_APPLICATION: the lens lives in the activity's own window.
        OverlayHost3 overlayHost = new OverlayHost3(activity, 2);
        MagnifierController magnifier = new MagnifierController(activity, windowManager, 2, overlayHost, false, false, 16);
        OverlayWindowHelper windowHelper = new OverlayWindowHelper(activity, windowManager, overlayHost);
        this.controller = new StringStateMachine(applicationContext, activity.getWindowManager().getDefaultDisplay().getDisplayId(), windowHelper, magnifier, overlayHost);
    }

    public static ActivityLensHolder of(Activity activity) {
        ActivityLensHolder holder = (ActivityLensHolder) holders.get(activity);
        if (holder == null) {
            holder = new ActivityLensHolder(activity);
            holders.put(activity, holder);
        }
        return holder;
    }
}
