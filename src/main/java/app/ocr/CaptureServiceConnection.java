/*
 * Connects a CaptureService to one of two screens and reacts when the binding opens or closes.
 * Kind 0 treats the host as MainActivity; any other kind treats it as TranslationResultActivity.
 * On connect, the service is taken from the CaptureBinder and stored on the activity with
 * serviceBound set. MainActivity is then notified, while the result screen starts a translation
 * built from its intent extras. On disconnect, both branches clear the stored service and the
 * flag. The host must really be the class its kind selects, and the binder must be a
 * CaptureBinder, or the casts throw ClassCastException.
 */
package app.ocr;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;
import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.TranslationResultFragment;

import java.util.ArrayList;

import com.lorvirix.model.TextSegment;
import app.dispatch.ConnectionHost;
import app.lookup.ResultCallback;
import app.lookup.TranslationRequestJob;
import kotlinx.coroutines.Job;
import unnamed.LifecycleScopes;

public final class CaptureServiceConnection implements ServiceConnection {
    public final int kind;
    public final ConnectionHost target;

    public CaptureServiceConnection(ConnectionHost host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        int kind = this.kind;
        ConnectionHost host = this.target;

        switch (kind) {
            case 0: {
                cf.j("name", name);
                cf.j("binder", binder);

                MainActivity activity = (MainActivity) host;
                // The binder is cast straight to CaptureBinder to reach the service object, so
                // only a binder that really is a CaptureBinder works here.
                activity.captureService = ((CaptureBinder) binder).service;
                activity.serviceBound = true;
                // The service and flag are set before this call, so onCaptureServiceConnected can
                // already use the service.
                activity.onCaptureServiceConnected();

                break;
            }
            default: {
                cf.j("name", name);
                cf.j("binder", binder);

                TranslationResultActivity activity = (TranslationResultActivity) host;
                activity.captureService = ((CaptureBinder) binder).service;
                activity.serviceBound = true;

                CaptureService svc = activity.captureService;
                // The service was just read from the binder, so this is null only when the
                // CaptureBinder holds a null service; in that case nothing else happens.
                if (svc == null) break;

                PreferenceReader prefs = new PreferenceReader(activity);
                // A sentence extra selects the text path; without one, the intent is read as a
                // drawn region plus an optional screenshot.
                String inputText = activity.getIntent().getStringExtra("extra_sentence_text");

                if (inputText != null) {
                    String screenshotPath =
                            activity.getIntent().getStringExtra("extra_screenshot_path");

                    // Makes one TextSegment per UTF-16 char, each with false, so "abc" gives 3
                    // segments; a character outside the Basic Multilingual Plane gives two, one
                    // per surrogate.
                    ArrayList segments = new ArrayList(inputText.length());
                    for (int i = 0; i < inputText.length(); ++i) {
                        char c = inputText.charAt(i);
                        segments.add(new TextSegment(String.valueOf(c), false));
                    }

                    TranslationResultFragment fragment = activity.getResultFragment();
                    // Without a result fragment, no request is sent, nothing is displayed and no
                    // job starts.
                    if (fragment != null) {
                        PreferenceReader prefReader = new PreferenceReader(activity);
                        int targetId = prefReader.getTargetId();
                        CaptureService current = CaptureService.instance;
                        svc.requestTranslation(targetId, "ja", "en",
                                new RegionEntry("", 0.f, 1.f, 0.f, 0.f, null, 56));

                        // The fragment and the TranslationRequestJob launched next receive the
                        // same segments list instance.
                        fragment.displaySentence(inputText, segments);

                        // The job is started with the scope from
                        // LifecycleScopes.scopeOf(activity); the Job this returns is not kept.
                        vc.I(LifecycleScopes.scopeOf(activity), null,
                                new TranslationRequestJob(svc, inputText, segments, screenshotPath, fragment, null),
                                3);
                    }
                } else {
                    // Missing extras default to top 0, bottom 1, left 0, right 1; RegionEntry
                    // receives them in the order top, bottom, left, right, as read from the keys.
                    float expectedWidth = activity.getIntent().getFloatExtra("extra_top_frac", 0.f);
                    float right = activity.getIntent().getFloatExtra("extra_bottom_frac", 1.f);
                    float left = activity.getIntent().getFloatExtra("extra_left_frac", 0.f);
                    float width = activity.getIntent().getFloatExtra("extra_right_frac", 1.f);

                    int targetId = prefs.getTargetId();
                    svc.requestTranslation(targetId, "ja", "en",
                            new RegionEntry("Drawn Region", expectedWidth, right, left, width,
                                    null, 32));

                    // The three handlers are told apart by kinds 0, 1 and 2, and they replace
                    // whatever handlers the service held before.
                    svc.onTap = new ResultCallback(activity, 0);
                    svc.onLongPress = new ResultCallback(activity, 1);
                    svc.onDismiss = new ResultCallback(activity, 2);

                    String screenshotPath =
                            activity.getIntent().getStringExtra("extra_screenshot_path");
                    // A missing path, or a file that decodeFile cannot read (it returns null),
                    // falls through to showEmptyState.
                    if (screenshotPath != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(screenshotPath);
                        if (bitmap != null) {
                            CaptureSession holder = svc.holder;
                            Job session = holder.job;
                            if (session != null) {
                                cf.f(session);
                            }

                            CaptureSession holderRef = svc.holder;
                            BitmapCaptureJob job = new BitmapCaptureJob(svc, bitmap, null);
                            // The new Job is stored back in holder.job, which is where the next
                            // capture looks for an earlier session.
                            holderRef.job = vc.I(holderRef.scope, null, job, 3);
                            // Leaving the switch here skips showEmptyState once the capture job
                            // has started.
                            break;
                        }
                    }

                    svc.showEmptyState();
                }
                break;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int kind = this.kind;
        ConnectionHost host = this.target;

        switch (kind) {
            case 0: {
                cf.j("name", name);
                MainActivity activity = (MainActivity) host;
                // Both branches clear the flag and the reference, so the activity no longer
                // reaches a disconnected service.
                activity.serviceBound = false;
                activity.captureService = null;
                break;
            }
            default: {
                cf.j("name", name);
                TranslationResultActivity activity = (TranslationResultActivity) host;
                activity.serviceBound = false;
                activity.captureService = null;
                break;
            }
        }
    }
}
