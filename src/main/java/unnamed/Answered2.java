/*
 * Immutable probe outcome carrying a health status; equality, hashing and text form all rest on
 * that status alone.
 */
package unnamed;

public final class Answered2 implements ProbeOutcome
{
 public final HealthStatus health;

 public Answered2(final HealthStatus health) {
     // Calling getClass() on a null status throws NullPointerException, so health is never null.
     health.getClass();
     this.health = health;
 }

 @Override
 public final boolean equals(final Object o) {
     if (this == o) {
         return true;
     }
     if (!(o instanceof Answered2)) {
         return false;
     }
     final Answered2 answered = (Answered2)o;
     return Intrinsics.areEqual((Object)this.health, (Object)answered.health);
 }

 @Override
 public final int hashCode() {
     return this.health.hashCode();
 }

 @Override
 public final String toString() {
     final StringBuilder sb = new StringBuilder("Answered(health=");
     sb.append(this.health);
     sb.append(")");
     return sb.toString();
 }
}
