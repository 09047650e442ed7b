package unnamed;

import android.view.View;

import com.lorvirix.R;

/**
 * Click on an offline backend row (kind 0). A row showing its download spinner cancels the
 * download; an LLM row whose model is not downloaded starts the download; any other row opens.
 */
public final class BackendRowClickListener implements View.OnClickListener {
    public final View row;
    public final LlmStatusProvider engine;
    public final NoArgAction onDownload;
    public final NoArgAction onDelete;
    public final NoArgAction onCancel;
    public final NoArgAction onOpen;
    public final int kind;

    public BackendRowClickListener(View row, LlmStatusProvider engine, NoArgAction onDownload, NoArgAction onDelete, NoArgAction onCancel, NoArgAction onOpen, int kind) {
        this.row = row;
        this.engine = engine;
        this.onDownload = onDownload;
        this.onDelete = onDelete;
        this.onCancel = onCancel;
        this.onOpen = onOpen;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        View spinner = this.row.findViewById(R.id.pbStatusDownloading);
        if (spinner != null && spinner.getVisibility() == View.VISIBLE) {
            this.onCancel.run();
            return;
        }
        LlmStatusProvider engine = this.engine;
        if (engine != null && !engine.getModelStorage().isDownloaded(engine.application)) {
            this.onDownload.run();
            return;
        }
        this.onOpen.run();
    }
}
