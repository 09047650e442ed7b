/*
 * A lifecycle callback base that also receives dialog cancel events.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class DialogCancelCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
}
