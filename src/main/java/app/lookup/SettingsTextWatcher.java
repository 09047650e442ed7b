/*
 * Saves a settings text field to preferences after each edit, with kind choosing the setting. For
 * kind 0, text that matches the float pattern and parses is stored as "capture_interval_sec",
 * raised to at least 0.5. Any other input leaves the old value in place. For any other kind, the
 * trimmed text is stored as "deepl_api_key" on every edit, with null giving an empty string. The
 * before-change and during-change callbacks do nothing.
 */
package app.lookup;

import android.text.Editable;
import android.text.TextWatcher;

import app.ocr.PreferenceReader;
import text.NumberPattern;
import text.NumberPatterns;
import text.Strings;

public final class SettingsTextWatcher implements TextWatcher {
    /**
     * 0 for the capture interval, any other value for the API key.
     */
    public final int kind;
    public final PreferenceReader prefs;

    public SettingsTextWatcher(PreferenceReader prefs, int kind) {
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        int kind = this.kind;
        PreferenceReader prefs = this.prefs;
        switch (kind) {
            case 0:
                // A null Editable makes no change to the interval.
                if (s != null) {
                    String text = s.toString();
                    if (text != null) {
                        Float value = null;
                        try {
                            NumberPattern pattern = NumberPatterns.FLOAT_VALUE;
                            // The whole text must match the pattern before parsing, so text such
                            // as "" or "abc" never reaches Float.parseFloat.
                            if (pattern.regex.matcher(text).matches()) {
                                value = Float.parseFloat(text);
                            }
                        } catch (NumberFormatException e) {
                            // Not a valid number; the setting stays unchanged
                        }
                        // A null value means the input was rejected. For example, "0.2" stores 0.5
                        // and "2" stores 2.0.
                        if (value != null) {
                            float floatValue = value;
                            // The capture interval is at least half a second
                            prefs.preferences.edit().putFloat("capture_interval_sec", floatValue < 0.5F ? 0.5F : floatValue).apply();
                        }
                    }
                }
                return;
            default:
                {
                    String text;
                    String trimmed;
                    // Null text at any step becomes "" so the key is always written.
                    if (s == null || (text = s.toString()) == null || (trimmed = Strings.trim(text).toString()) == null) {
                        trimmed = "";
                    }
                    // Every edit writes, so clearing the field stores an empty key rather than
                    // keeping the old one.
                    prefs.preferences.edit().putString("deepl_api_key", trimmed).apply();
                    return;
                }
        }
    }
}
