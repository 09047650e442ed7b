/*
 * Holds the pieces of one alert dialog: title, message, list, custom view, and the label and click
 * message of each of the three buttons. The constructor first links a DialogHandler to the builder
 * through a weak reference. It then reads layout resource ids and a title flag from the theme's
 * alert dialog style and sets the builder's dispatcher state to 1. setButton wraps a click
 * listener in a Message from that handler and stores it in the slot picked by the button code. The
 * two static helpers are standalone view-tree utilities: one searches for a text editor, the other
 * picks and inflates a container.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.core.widget.NestedScrollView;

import com.lorvirix.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public CharSequence title;
    public String message;
    public ListView listView;
    public EditText editText;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customView;
    public ListAdapter adapter;
    public boolean inputEnabled = false;
    /**
     * Starts at -1, which lies outside every valid list position.
     */
    public int checkedItem = -1;
    public final ClickDispatcher preferenceId = new ClickDispatcher(1, this);
    public final Context context;
    public final AlertDialogBuilder builder;
    public final Window window;
    public final DialogHandler handler;
    public final int dialogLayout;
    public final int listLayout;
    public final int singleChoiceLayout;
    public final int multiChoiceLayout;
    public final boolean showTitle;

    public AlertDialogController(Context context2, AlertDialogBuilder alertDialogBuilder, Window window) {
        this.context = context2;
        this.builder = alertDialogBuilder;
        this.window = window;
        DialogHandler dialogHandler = new DialogHandler();
        // A WeakReference on its own does not keep the builder reachable, so the handler can
        // outlive the dialog without holding it.
        dialogHandler.dialogRef = new WeakReference<>(alertDialogBuilder);
        this.handler = dialogHandler;
        // No AttributeSet is passed, so every value comes from the style named by
        // alertDialogStyle; each index below is a position in the Styleable.AlertDialog array.
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(null, Styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        this.dialogLayout = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.listLayout = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.singleChoiceLayout = obtainStyledAttributes.getResourceId(7, 0);
        this.multiChoiceLayout = obtainStyledAttributes.getResourceId(3, 0);
        // Defaults to true when the style leaves this attribute unset.
        this.showTitle = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        // The TypedArray is returned to the pool here and must not be read after this call.
        obtainStyledAttributes.recycle();
        alertDialogBuilder.getDispatcher().setState(1);
    }

    /**
     * Returns true if this view, or any view below it, reports itself as a text editor. It checks
     * children depth-first from the last child to the first and stops at the first hit; a leaf or
     * an empty group gives false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        while (true) {
            // i is computed before the bounds check; when childCount reaches 0 the loop returns
            // false without using it.
            int i = childCount - 1;
            if (childCount <= 0) {
                return false;
            }
            if (containsTextEditor(viewGroup.getChildAt(i))) {
                return true;
            }
            childCount = i;
        }
    }

    /**
     * When view is non-null, view2 is detached from its parent, and view is inflated if it is a
     * ViewStub and then returned. When view is null, view2 is used instead, again inflating a
     * stub. If both are null, the result is null; a non-ViewGroup result throws
     * ClassCastException.
     */
    public static ViewGroup resolveViewGroup(View view, View view2) {
        if (view != null) {
            if (view2 != null) {
                ViewParent parent = view2.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view2);
                }
            }
            if (view instanceof ViewStub) {
                view = ((ViewStub) view).inflate();
            }
            return (ViewGroup) view;
        } else if (view2 instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) view2).inflate();
        } else {
            return (ViewGroup) view2;
        }
    }

    /**
     * Codes follow DialogInterface: -1 positive, -2 negative, -3 neutral. A null listener stores a
     * null message. Example: setButton(-2, "Cancel", l) sets negativeText and a message with what
     * = -2 and obj = l.
     */
    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message message;
        if (onClickListener != null) {
            message = this.handler.obtainMessage(i, onClickListener);
        } else {
            message = null;
        }
        if (i == -3) {
            this.neutralText = charSequence;
            this.neutralMessage = message;
        } else if (i == -2) {
            this.negativeText = charSequence;
            this.negativeMessage = message;
        } else if (i == -1) {
            this.positiveText = charSequence;
            this.positiveMessage = message;
        } else {
            // Any other code ends here with an IllegalArgumentException-style failure, and no slot
            // is changed.
            OperationHelper.throwIllegalArgument("Button does not exist");
        }
    }
}
