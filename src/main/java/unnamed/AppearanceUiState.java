/*
 * Immutable value that pairs a theme mode with an accent color; equals compares both fields by
 * reference identity, and hashCode and toString come from the same two fields, so equal states
 * hash alike.
 */
package unnamed;

public final class AppearanceUiState {
   public final ThemeMode themeMode;
   public final AccentColor accent;

   public AppearanceUiState(ThemeMode themeMode, AccentColor accent) {
      super();
      this.themeMode = themeMode;
      this.accent = accent;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppearanceUiState)) {
         return false;
      } else {
         AppearanceUiState state = (AppearanceUiState)other;
         if (this.themeMode != state.themeMode) {
            return false;
         } else {
            return this.accent == state.accent;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both fields are dereferenced, so neither may be null; the result is the themeMode hash
      // times 31 plus the accent hash.
      int result = this.themeMode.hashCode();
      return result * 31 + this.accent.hashCode();
   }

   @Override
   public final String toString() {
      return "AppearanceUiState(themeMode=" + this.themeMode + ", accent=" + this.accent + ")";
   }
}
