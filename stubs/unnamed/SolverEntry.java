// Stands in for ConstraintLayout's SolverVariable as its goal-row accessor prints it (androidx.constraintlayout.solver,
// where the vector is package-private): strengths = goalStrengthVector, one value per strength level.
package unnamed;

public class SolverEntry {
    public final float[] strengths = new float[9];
}
