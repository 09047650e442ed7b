/*
 * Adapts five two-argument callbacks to one invoke method. opcode picks the branch, first and
 * second are captured at construction, and the two call arguments carry per-call values. Opcode 0
 * forwards a deck id and name to the picker callback and then refreshes a view. Opcode 1 shows a
 * camera frame and submits it for analysis, and opcode 2 returns a dictionary lookup result.
 * Opcode 3, and any other value, posts a progress/total pair to the UI thread as ProgressRunnable
 * variant 0 or 1.
 */
package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.widget.ImageView;
import kotlin.Unit;

public final class BinaryActionFunction implements uy0 {

    public final int opcode;

    public final Object first;

    public final Object second;

    public BinaryActionFunction(int i2, Object obj, Object obj2) {
        this.opcode = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.opcode;
        Object obj4 = this.second;
        Object obj5 = this.first;
        Unit unit = tp3.a;
        switch (i2) {
            case 0:
                DeckPickerPage deckPickerPage = (DeckPickerPage) obj5;
                ViewHostDelegate viewHostDelegate = (ViewHostDelegate) obj4;
                Long deckId = (Long) obj;
                String str = (String) obj2;
                deckPickerPage.callback.invoke(deckId, str);
                viewHostDelegate.refresh();
                return unit;
            case 1:
                CameraOverlayController cameraOverlayController = (CameraOverlayController) obj5;
                LabelRange labelRange = (LabelRange) obj4;
                Bitmap bitmap = (Bitmap) obj;
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                // A frame that arrives while paused is recycled at once and never shown, so the
                // bitmap is unusable after this call.
                if (cameraOverlayController.paused) {
                    bitmap.recycle();
                } else {
                    cameraOverlayController.boxesEnabled = zBooleanValue;
                    cameraOverlayController.lastFrame = bitmap;
                    ImageView imageView = cameraOverlayController.previewImage;
                    imageView.setImageBitmap(bitmap);
                    imageView.setVisibility(0);
                    Activity activity = cameraOverlayController.activity;
                    // The orientation is saved only when no analysis is pending. Later frames keep
                    // that saved value instead of overwriting it with the locked one set below.
                    if (!cameraOverlayController.analysisPending) {
                        cameraOverlayController.lastRotation = activity.getRequestedOrientation();
                        cameraOverlayController.analysisPending = true;
                    }
                    // 14 is ActivityInfo.SCREEN_ORIENTATION_LOCKED, which freezes the current
                    // rotation while the frame is analysed.
                    activity.setRequestedOrientation(14);
                    cameraOverlayController.updateControls();
                    cameraOverlayController.cameraSession.submitFrame(bitmap, labelRange);
                }
                return unit;
            case 2:
                DictionaryHelper dictionaryHelper = (DictionaryHelper) obj5;
                String str2 = (String) obj;
                return DictionaryHelper.lookup(dictionaryHelper, (SQLiteDatabase) obj4, str2, (String) obj2);
            case 3:
                ContextProvider contextProvider = (ContextProvider) obj5;
                DispatchTarget dispatchTarget = (DispatchTarget) obj4;
                long progress = ((Long) obj).longValue();
                long total = ((Long) obj2).longValue();
                ((Activity) contextProvider.context).runOnUiThread(new ProgressRunnable(dispatchTarget, contextProvider, progress, total, 0));
                return unit;
            default:
                HostActivity hostActivity = (HostActivity) obj5;
                hostActivity.runOnUiThread(new ProgressRunnable((DispatchTarget) obj4, hostActivity, ((Long) obj).longValue(), ((Long) obj2).longValue(), 1));
                return unit;
        }
    }
}
