package unnamed;

public class OnboardingState extends MainState {
    public final PermissionType step;

    public OnboardingState(PermissionType step) {
        step.getClass();
        this.step = step;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OnboardingState && this.step == ((OnboardingState) obj).step);
    }

    public final int hashCode() {
        return this.step.hashCode();
    }

    public final String toString() {
        return "Onboarding(step=" + this.step + ")";
    }
}
