/*
 * When the class loads, a task is queued on the shared executor that passes the holder's current
 * state to a LimitPolicy(5). sharedState is volatile so that writes are visible across threads.
 */
package unnamed;

public abstract class ServiceInitializer {
	public static volatile CameraCapabilities2 sharedState;

	static {
		SharedStateHolder holder = SharedStateHolder.INSTANCE;
		java.util.concurrent.Executor context = SingletonAccessors.getExecutor();
		LimitPolicy policy = new LimitPolicy(5);
		context.execute(() -> policy.accept(holder.stateHolder.getValue()));
	}
}
