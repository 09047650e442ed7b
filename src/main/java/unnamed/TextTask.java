package unnamed;

/**
 * A tap in a definitions page's text, as PTBridge.onText reported it, handed to the main thread:
 * the page generation, the row's id, the tap's run id, the run's language and dictionary, the run's
 * text and the tap's offset in it.
 */
public final class TextTask implements Runnable {
    public final WebViewHolder host;
    public final int generation;
    public final String rowId;
    public final int runId;
    public final String lang;
    public final String dict;
    public final String text;
    public final int offset;

    public TextTask(WebViewHolder host, int generation, String rowId, int runId, String lang, String dict, String text, int offset) {
        this.host = host;
        this.generation = generation;
        this.rowId = rowId;
        this.runId = runId;
        this.lang = lang;
        this.dict = dict;
        this.text = text;
        this.offset = offset;
    }

    @Override
    public final void run() {
        DefinitionWordTaps.onText(this.host, this.generation, this.rowId, this.runId, this.lang, this.dict, this.text, this.offset);
    }
}
