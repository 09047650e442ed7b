/*
 * Turns a progress call into a ProgressUpdateTask that touches the DispatchTarget only on the UI
 * thread or the installer's mainHandler. Kind 0 runs it through the Activity held in
 * ContextProvider.host, kind 1 through the HostActivity owner itself, and any other kind posts it
 * to the TranslationModelInstaller's mainHandler. onProgress returns tp3.a right after queueing,
 * without waiting for the update to run.
 */
package unnamed;

import android.app.Activity;

// Forwards progress values to the dialog on the owner's UI thread.
public final class UiThreadInvoker implements ProgressCallback {    public final int kind;    
    public final DispatchTarget dialog;    
    public final Object owner;    
    /**
     * Arguments are owner, dialog, kind; the owner's type must match the kind or onProgress throws
     * ClassCastException.
     */
    public UiThreadInvoker(Object obj, DispatchTarget dialog, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.dialog = dialog;
    }

    @Override
    public final Object onProgress(Object indexArg, Object fragArg, Object offsetArg, Object lengthArg) {
        // The four arguments must be an Integer, an Integer, a Long and a Long; a null or another
        // type fails on the cast or unboxing before anything is queued. The task's last argument
        // is 0, 1 or 2 to match the branch taken.
        int k = this.kind;
        tp3 result = tp3.a;
        Object owner = this.owner;
        switch (k) {
            case 0: {
                ContextProvider contextProvider = (ContextProvider) owner;
                DispatchTarget dialog = this.dialog;
                int index = (Integer) indexArg;
                int frag = (Integer) fragArg;
                long offset = (Long) offsetArg;
                long length = (Long) lengthArg;
                Activity activity = (Activity) contextProvider.host;
                activity.runOnUiThread(new ProgressUpdateTask(dialog, contextProvider, index, frag, offset, length, 0));
                return result;
            }
            case 1: {
                DispatchTarget dialog2 = this.dialog;
                Activity activity2 = (HostActivity) owner;
                int index2 = (Integer) indexArg;
                int frag2 = (Integer) fragArg;
                long offset2 = (Long) offsetArg;
                long length2 = (Long) lengthArg;
                activity2.runOnUiThread(new ProgressUpdateTask(dialog2, activity2, index2, frag2, offset2, length2, 1));
                return result;
            }
            default: {
                TranslationModelInstaller installer = (TranslationModelInstaller) owner;
                DispatchTarget dialog3 = this.dialog;
                int index3 = (Integer) indexArg;
                int frag3 = (Integer) fragArg;
                long offset3 = (Long) offsetArg;
                long length3 = (Long) lengthArg;
                installer.mainHandler.post(new ProgressUpdateTask(dialog3, installer, index3, frag3, offset3, length3, 2));
                return result;
            }
        }
    }

}
