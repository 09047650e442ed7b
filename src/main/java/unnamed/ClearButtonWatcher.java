/*
 * Debounces text edits through state shared with its creator: each change cancels the task stored
 * in the ObjectRef and posts a new one carrying the current text.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/** A [TextWatcher] that shows the clear button only while there is text and
 * posts the callback 120 ms after the last change, dropping any pending one. */
public final class ClearButtonWatcher implements TextWatcher {
    public final ImageView clearButton;
    public final ObjectRef pendingTask;
    public final Handler handler;
    public final OverlayContinuation callback;

    public ClearButtonWatcher(ImageView clearButton, ObjectRef pendingTask, Handler handler, OverlayContinuation callback) {
        this.clearButton = clearButton;
        this.pendingTask = pendingTask;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable counts as empty text, so the button hides and the callback still gets an
        // empty string.
        String text = s != null ? s.toString() : null;
        if (text == null) {
            text = "";
        }
        this.clearButton.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        // Reading the shared ObjectRef lets a later edit cancel an earlier edit's task, so only
        // text left unchanged for the full delay reaches the callback.
        Runnable existingRunnable = (Runnable) this.pendingTask.value;
        if (existingRunnable != null) {
            this.handler.removeCallbacks(existingRunnable);
        }
        // Typing a then b quickly posts a task for a, removes it, then posts one for ab.
        TaskRunnable runnable = new TaskRunnable(24, this.callback, text);
        this.pendingTask.value = runnable;
        this.handler.postDelayed(runnable, 120L);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
