// Stand-in for ConstraintLayout's androidx.constraintlayout.core.SolverVariable: only the element type of a cache array.
package solver;

public final class SolverVariable {
}
