/*
 * Four tones; their ordinals run from 0 for Neutral to 3 for Accent.
 */
package unnamed;

public enum Tone {
   Neutral,
   Warning,
   Danger,
   Accent;
   private Tone() {
   }
}
