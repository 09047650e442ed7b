package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

/**
 * The parameters an alert builder (TypedHolder's context form) collects before it creates the
 * dialog, as appcompat's AlertController.AlertParams: title, icon, message, buttons, list and
 * custom view.
 */
public final class AlertParams {
    public final Context context;
    public final LayoutInflater inflater;
    public CharSequence title;
    public Drawable icon;
    public String message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public View customView;
    public ListAdapter adapter;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onItemClickListener;
    public EditText editText;
    public boolean cancelable = true;
    public DialogInterface.OnKeyListener onKeyListener;

    public AlertParams(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
