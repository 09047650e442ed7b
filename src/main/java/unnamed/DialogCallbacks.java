package unnamed;

public interface DialogCallbacks {
    DispatchTarget showDialog(String str, ActionDispatcher actionDispatcher);
    void onAccepted(String str);
    void onRejected(String str);
}
