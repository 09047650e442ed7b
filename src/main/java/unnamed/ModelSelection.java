package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lorvirix.R;

import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * The field mapping page of a card type in an overlay panel: one row per field of the model, each
 * set to the content it takes, and a save button that stores the mapping and hands the model's id
 * and name to onSaved.
 */
public final class ModelSelection implements PageContent {
    public final long modelId;
    public final String modelName;
    public final List<String> fieldNames;
    public final ResultData mode;
    public final Function2 onSaved;
    public ScrollView scrollView;

    public ModelSelection(long modelId, String modelName, List<String> fieldNames, ResultData mode, Function2 onSaved) {
        this.modelId = modelId;
        this.modelName = modelName;
        this.fieldNames = fieldNames;
        this.mode = mode;
        this.onSaved = onSaved;
    }

    @Override
    public final List getViewList() {
        return LayoutUtils.collectClickables(this.scrollView);
    }

    /** A field row opens the content source page of that field in the same panel. */
    @Override
    public final View createView(Context context, FrameLayout frameLayout, ViewHostDelegate viewHostDelegate) {
        FieldMappingView mapping = new FieldMappingView(context, this.modelId, this.modelName, this.fieldNames, this.mode,
                new ActionDispatcher2(1, viewHostDelegate), this.onSaved::invoke);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(mapping.buildRows(column));
        Button save = new Button(context);
        save.setText(R.string.btn_save);
        save.setOnClickListener(view -> mapping.save());
        column.addView(save);
        return this.scrollView = LayoutUtils.wrapInScrollView(context, column);
    }

    @Override
    public final String getTitle(ContextThemeWrapper contextThemeWrapper) {
        return this.modelName;
    }

    @Override
    public final void release() {
        this.scrollView = null;
    }

    @Override
    public final ViewGroup getContainer() {
        return this.scrollView;
    }
}
