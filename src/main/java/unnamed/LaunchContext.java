package unnamed;

/** The context a dispatch lambda is launched from; DispatchLambda's three-value constructor takes it and keeps nothing of it. */
public interface LaunchContext {
}
