package unnamed;

/**
 * What the ready home screen does with its tabs: show one tab (ShowTabAction), or one of the two
 * singletons MainActivityEffectHandler matches by equals.
 */
public interface HomeAction {
}
