package unnamed;

/** A progress display: whether it spins, and the message beside it. */
public interface LoadingIndicator {
    void setBusy(boolean busy);

    void setMessage(String message);
}
