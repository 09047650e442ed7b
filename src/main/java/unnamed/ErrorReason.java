package unnamed;

public interface ErrorReason {
}
