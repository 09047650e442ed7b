package com.lorvirix.ui;

import android.os.Bundle;

import com.lorvirix.R;

import unnamed.BaseLayoutActivity;

public final class PtCloudSettingsActivity extends BaseLayoutActivity {

    public static final int DEFAULT_FLAGS = 0;
    public static final int $stable = 0;
    public static final int classMarker = 0;
    public static final int initState = 0;

    public final int layoutId = R.layout.activity_pt_cloud_settings;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
    }
}
