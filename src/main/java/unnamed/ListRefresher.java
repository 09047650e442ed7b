package unnamed;

/** A list that reloads its rows, e.g. once a download has ended. */
public interface ListRefresher {
    void refresh();
}
