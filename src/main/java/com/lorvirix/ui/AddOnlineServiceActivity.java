package com.lorvirix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseLayoutActivity;
import unnamed.LlmProvider;
import unnamed.MultiActionClickListener;
import unnamed.OnlineServiceStore;
import unnamed.OpenAiPresetBackend;
import unnamed.ServiceBackend;
import unnamed.ServiceFilters;
import unnamed.ServiceOptionRow;
import unnamed.TranslationBackend;
import unnamed.TypedServiceBackend;

/**
 * Offers the services that can be added. A pick opens the service's settings screen with a new
 * instance id; once that instance has been stored this screen closes too.
 */
public final class AddOnlineServiceActivity extends BaseLayoutActivity {

    /** The OpenAI-compatible presets other than OpenAI itself. */
    public static final ArrayList PRESETS = new ArrayList();
    /** One entry per backend type. */
    public static final List AVAILABLE_SERVICES = new ArrayList();
    public static final List services = AVAILABLE_SERVICES;

    static {
        for (LlmProvider provider : LlmProvider.values()) {
            if (provider != LlmProvider.OPENAI && provider.config == TranslationBackend.OPENAI.config) {
                PRESETS.add(new OpenAiPresetBackend(provider));
            }
        }
        for (TranslationBackend type : TranslationBackend.values()) {
            AVAILABLE_SERVICES.add(new TypedServiceBackend(type));
        }
    }

    public final int layoutId = R.layout.activity_add_online_service;
    public String pendingInstanceId;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        LinearLayout list = (LinearLayout) findViewById(R.id.serviceList);
        LayoutInflater inflater = LayoutInflater.from(this);
        ArrayList options = ServiceFilters.filterServices(OnlineServiceStore.instances);
        options.addAll(PRESETS);
        for (Object option : options) {
            if (list.getChildCount() > 0) {
                list.addView(inflater.inflate(R.layout.settings_row_divider, list, false));
            }
            View row = inflater.inflate(R.layout.settings_row_nav, list, false);
            ((TextView) row.findViewById(R.id.tvRowTitle)).setText(((ServiceBackend) option).displayName(this));
            row.setOnClickListener(new MultiActionClickListener(2, this, new ServiceOptionRow((ServiceBackend) option)));
            list.addView(row);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the settings screen: the service was added when its instance now exists.
        if (pendingInstanceId != null && OnlineServiceStore.findInstance(pendingInstanceId) != null) {
            finish();
        }
    }
}
