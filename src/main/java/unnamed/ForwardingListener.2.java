package unnamed;

// Forwards start and reset to the host's listener and refreshes the Anki pill on toggle.
public final class ForwardingListener implements StateListener {
    public final Host2 host;

    public ForwardingListener(Host2 host) {
        this.host = host;
    }

    @Override
    public final void onToggle(boolean enabled) {
        host.updateAnkiPillVisibility();
    }

    @Override
    public final void onStart() { host.listener.onStart(); }

    @Override
    public final void onReset() { host.listener.onReset(); }
}
