/*
 * Sets up a screen that edits a stored key for one instance. The theme and edge-to-edge setup run
 * first, then the layout is inflated and the toolbar is wired. With the "instance_id" extra from
 * the launching intent, the field is prefilled from OnlineServiceStore and a helper row is filled
 * in. The save button's listener gets the field and that id.
 */
package com.lorvirix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvirix.R;

import unnamed.ClickHandler2;
import unnamed.DeepLSettingsClickListener;
import unnamed.HostActivity;
import unnamed.LongClickActionHandler;
import unnamed.OnlineServiceStore;
import unnamed.OperationHelper;
import unnamed.ThemeUtilsKt;
import unnamed.ViewListeners;

public final class DeepLSettingsActivity extends HostActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int classMarker = DEFAULT_REQUEST_CODE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both theme calls run before super.onCreate and setContentView, because a theme applied
        // after the views are inflated would not reach them.
        ThemeUtilsKt.setActivityTheme(this);
        ThemeUtilsKt.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deepl_settings);
        View content = findViewById(android.R.id.content);
        // The insets listener is attached to the root content view, which covers the whole layout
        // inflated above.
        ViewListeners.setOnApplyWindowInsetsListener(content, new OperationHelper(29));

        MaterialToolbar tb = findViewById(R.id.toolbar);
        tb.setNavigationOnClickListener(new DeepLSettingsClickListener(this, 0));

        String instanceId = getIntent().getStringExtra("instance_id");
        // The instance id is required. Without it, the method returns after wiring only the
        // toolbar, so the key field, link row and save button stay unbound.
        if (instanceId == null) {
            OperationHelper.fail("DeepLSettingsActivity launched without EXTRA_INSTANCE_ID");
            return;
        }

        EditText etKey = findViewById(R.id.etDeeplKey);
        etKey.setText(OnlineServiceStore.loadKey(instanceId));
        // Puts the cursor after the loaded text, or at 0 when the field is empty.
        etKey.setSelection(etKey.getText().length());

        // Helper row linking to where a DeepL API key can be obtained.
        View rowDeeplLink = findViewById(R.id.rowDeeplLink);
        ((TextView) rowDeeplLink.findViewById(R.id.tvRowTitle))
                .setText(getString(R.string.deepl_settings_get_key_title));
        TextView subtitle = rowDeeplLink.findViewById(R.id.tvRowSubtitle);
        subtitle.setText(getString(R.string.deepl_settings_get_key_subtitle));
        // Made visible here, so the subtitle shows whatever visibility the row layout gives it.
        subtitle.setVisibility(View.VISIBLE);
        rowDeeplLink.setOnClickListener(new DeepLSettingsClickListener(this, 1));
        rowDeeplLink.setOnLongClickListener(new LongClickActionHandler(0, this));

        MaterialButton btnSave = findViewById(R.id.btnSave);
        // The listener holds the EditText itself, so it reads the text as it is at click time, not
        // the value loaded above.
        btnSave.setOnClickListener(new ClickHandler2(etKey, instanceId, this, 7));
    }
}
