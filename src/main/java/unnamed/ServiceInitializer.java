package unnamed;

public abstract class ServiceInitializer {
	public static volatile CameraCapabilities2 sharedState;

	static {
		SharedStateHolder holder = SharedStateHolder.INSTANCE;
		ExecutionContext context = SingletonAccessors.defaultContext();
		LimitPolicy policy = new LimitPolicy(5);
		holder.stateHolder.register(context, new TaggedDelegate(8, policy));
	}
}
