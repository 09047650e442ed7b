package unnamed;

/**
 * The onboarding step under the name HomeRouteViewModel builds it with.
 */
public final class SetupStep extends OnboardingState {
    public SetupStep(PermissionType step) {
        super(step);
    }
}
