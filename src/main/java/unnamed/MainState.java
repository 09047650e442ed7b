package unnamed;

/**
 * The home screen's route: an onboarding step that is still missing, or ready with the screen
 * mode. HomeRouteViewModel derives it, MainActivityEffectHandler shows it.
 */
public abstract class MainState {
}
