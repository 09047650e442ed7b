/*
 * Long-click handler for a translation panel: which 0 copies the original text, any other value
 * copies the translation, each through the panel's clipboard helper.
 */
package unnamed;

import android.view.View;

public final class CopyTextLongClickListener implements View.OnLongClickListener {
    public final int which;
    public final TranslationPanel panel;

    public CopyTextLongClickListener(TranslationPanel panel, int which) {
      this.which = which;
      this.panel = panel;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch(this.which) {
      case 0: {
         CharSequence text = this.panel.originalText.getText();
         if (text != null) {
            String value = text.toString();
            if (value != null) {
               this.panel.copyToClipboard(value);
            }
         }
         // Returns true even when nothing was copied, so the long click is always consumed.
         return true;
      }
      default: {
         CharSequence text = this.panel.translationText.getText();
         if (text != null) {
            String value = text.toString();
            if (value != null) {
               this.panel.copyToClipboard(value);
            }
         }
         return true;
      }
      }
   }
}
