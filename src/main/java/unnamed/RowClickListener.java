package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvirix.ui.LanguageSetupActivity;

/**
 * The language rows of the settings hub: kind 4 opens the language setup for the source language,
 * kind 5 for the target language. The setup reports back through the holder the settings fragment
 * set on it.
 */
public final class RowClickListener implements View.OnClickListener {
    public final SettingsScreen screen;
    public final int kind;

    public RowClickListener(SettingsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.screen.host.fragment;
        Context context = fragment.requireContext();
        fragment.startActivity(new Intent(context, LanguageSetupActivity.class).putExtra("mode", this.kind == 4 ? "source" : "target"));
    }
}
