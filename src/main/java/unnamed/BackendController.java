package unnamed;

public interface BackendController {
    boolean isRunning();
}
