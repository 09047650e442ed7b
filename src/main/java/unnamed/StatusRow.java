package unnamed;

/** A settings row that shows the service's state through its indicator. */
public final class StatusRow {
    public final StatusIndicator indicator;

    public StatusRow(StatusIndicator indicator) {
        this.indicator = indicator;
    }
}
