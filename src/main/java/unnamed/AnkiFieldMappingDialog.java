package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.lorvirix.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The field mapping of an Anki note type as a dialog: the arguments name the model (model_id,
 * model_name, field_names) and the card mode; one row per field opens the content source picker
 * for it, and saving stores the mapping, hands the model's id and name to selectionCallback and
 * closes the dialog.
 */
public final class AnkiFieldMappingDialog extends DialogFragment {
    public Function2 selectionCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = requireArguments();
        long modelId = args.getLong("model_id");
        String modelName = args.getString("model_name", "");
        String[] fields = args.getStringArray("field_names");
        ResultData mode = ResultData.valueOf(args.getString("mode", ResultData.SENTENCE.name()));
        TernaryOperation pickSource = (field, current, onPicked) -> {
            ContentSourcePickerDialog picker = new ContentSourcePickerDialog();
            Bundle pickerArgs = new Bundle();
            pickerArgs.putString("field_name", (String) field);
            pickerArgs.putString("current", ((ContentSource) current).name());
            picker.setArguments(pickerArgs);
            picker.progressCallback = (Transformer) onPicked;
            picker.show(getChildFragmentManager(), "ContentSourcePickerDialog");
            return Unit.INSTANCE;
        };
        SuspendFunction2 onSaved = (id, name) -> {
            Function2 callback = this.selectionCallback;
            if (callback != null) {
                callback.invoke(id, name);
            }
            dismiss();
            return Unit.INSTANCE;
        };
        FieldMappingView mapping = new FieldMappingView(context, modelId, modelName,
                fields != null ? Arrays.asList(fields) : java.util.Collections.<String>emptyList(), mode, pickSource, onSaved);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(mapping.buildRows(column));
        Button save = new Button(context);
        save.setText(R.string.btn_save);
        save.setOnClickListener(view -> mapping.save());
        column.addView(save);
        return LayoutUtils.wrapInScrollView(context, column);
    }
}
