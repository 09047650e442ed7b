package unnamed;

public interface Action extends Runnable {
}
