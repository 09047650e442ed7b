/*
 * Lists four modes for whether translations and furigana are displayed.
 */
package unnamed;

public enum TranslationMode {
   HIDE_TRANSLATIONS,
   SHOW_TRANSLATIONS_OVER_FURIGANA,
   SHOW_TRANSLATIONS,
   SHOW_FURIGANA;
}
