/*
 * Builds a checklist of system settings tips from the device's manufacturer and brand and from the
 * current state: battery optimization exemption, whether the accessibility service is enabled and
 * running, and a stored quick tile flag. onResume calls populateItems each time, so the list
 * tracks changes the user makes in system screens. Each tip becomes a row with a title, a subtitle
 * and, unless it is read-only, a click action. The action either dispatches candidate intents or
 * registers the quick tile. accessibilityStuck is computed at the start of each rebuild and read
 * later by the title and subtitle choices. When no tip applies, the empty text is shown instead.
 */
package com.lorvirix.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.R;

import java.util.List;
import java.util.Locale;

import unnamed.AnkiDeckApi;
import unnamed.BaseLayoutActivity;
import unnamed.CallbackClickListener;
import unnamed.ClickActionListener2;
import unnamed.CollectionHelpers;
import unnamed.DeviceSettingsTip;
import unnamed.DispatchTask3;
import unnamed.LongClickActionHandler;
import unnamed.OemVendor;
import unnamed.PreferenceHelpers;
import unnamed.QuickSettingsTileRegistrar;
import unnamed.Supplier;
import unnamed.TileAccessHelper;

/**
 * Checklist of manufacturer and system settings that help keep the app running, with rows that
 * open the matching system screen where one is known.
 */
public final class KeepRunningActivity extends BaseLayoutActivity {

    /**
     * All three constants hold 0.
     */
    public static final int STATIC_MARKER = 0;
    public static final int classMarker = STATIC_MARKER;
    public static final int DEFAULT_MODE = STATIC_MARKER;

    public ViewGroup items;
    public TextView empty;
    /** True when the accessibility service is enabled but its instance is not running; set in
     *  populateItems(). */
    public boolean accessibilityStuck;
    public final int layoutResId;

    /**
     * Only fixes the layout; views are looked up later in onContentReady.
     */
    public KeepRunningActivity() { layoutResId = R.layout.activity_keep_running; }

    @Override
    public final int getLayoutId() {
        return layoutResId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        items = findViewById(R.id.keepRunningItems);
        empty = findViewById(R.id.tvKeepRunningEmpty);

        View rowReportBug = findViewById(R.id.rowReportBug);
        ((TextView) rowReportBug.findViewById(R.id.tvRowTitle))
                .setText(R.string.settings_support_report_bug_title);
        TextView bugSub = rowReportBug.findViewById(R.id.tvRowSubtitle);
        bugSub.setText(R.string.settings_support_report_bug_subtitle);
        bugSub.setVisibility(View.VISIBLE);
        // The report row has separate handlers for a short click and a long click.
        rowReportBug.setOnClickListener(new ClickActionListener2(17, this));
        rowReportBug.setOnLongClickListener(new LongClickActionHandler(2, this));

        // Remember that this page has been seen.
        PreferenceHelpers.putBoolean(new AnkiDeckApi(this).prefs, "keep_running_page_seen", true);
    }

    @Override
    public final void onResume() {
        // The list is rebuilt after super.onResume(), so it reflects any setting changed while the
        // activity was in the background.
        super.onResume();
        // Rebuild the list each time the screen comes back to the foreground.
        populateItems();
    }

    public final void populateItems() {
        // Clearing first keeps each resume from adding duplicate rows.
        items.removeAllViews();
        AnkiDeckApi settings = new AnkiDeckApi(this);
        // pm may be null, which is why batteryExempt checks it before use.
        PowerManager pm = getSystemService(PowerManager.class);
        boolean enabled = TileAccessHelper.isAccessibilityEnabled(this);
        // Example: enabled is true and the static instance is null, so stuck is true and
        // accessibilityOk is false. The accessibility tip then appears with the stuck title and
        // the restart line.
        accessibilityStuck = enabled && LorviRixAccessibilityService.instance == null;

        // Match manufacturer and brand to a known vendor.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        // Locale.ROOT keeps the lowercasing independent of the device language, so the contains
        // checks below compare reliably.
        String brand = Build.BRAND.toLowerCase(Locale.ROOT);
        OemVendor oem;
        // Branches are tested in order and the first match wins. A brand match can pick a vendor
        // even when the manufacturer string differs; a device that matches none becomes OTHER and
        // gets no vendor tip.
        if (manufacturer.contains("xiaomi") || brand.contains("redmi") || brand.contains("poco")) {
            oem = OemVendor.XIAOMI;
        } else if (manufacturer.contains("huawei") || manufacturer.contains("honor")
                || brand.contains("honor")) {
            oem = OemVendor.HUAWEI;
        } else if (manufacturer.contains("oppo") || manufacturer.contains("realme")
                || brand.contains("realme") || manufacturer.contains("oneplus")) {
            oem = OemVendor.OPPO;
        } else if (manufacturer.contains("vivo") || brand.contains("iqoo")) {
            oem = OemVendor.VIVO;
        } else if (manufacturer.contains("samsung")) {
            oem = OemVendor.SAMSUNG;
        } else {
            oem = OemVendor.OTHER;
        }
        // A null PowerManager counts as not exempt, so the generic battery tip is added.
        boolean batteryExempt = pm != null
                && pm.isIgnoringBatteryOptimizations(getPackageName());
        boolean accessibilityOk = enabled && !accessibilityStuck;
        // A missing "quick_tile_added" preference reads as false, so the tile tip can appear.
        boolean tileAdded = settings.prefs.getBoolean("quick_tile_added", false);

        // miuiAdvanced is true only for the vendor from the first branch, the one whose case adds
        // three tips.
        boolean miuiAdvanced = oem == OemVendor.XIAOMI;
        // The order of the add calls becomes the display order: vendor tips first, then battery,
        // accessibility and quick tile.
        List<DeviceSettingsTip> builder = CollectionHelpers.createListBuilder();
        switch (oem) {
            case XIAOMI:
                builder.add(DeviceSettingsTip.XIAOMI_AUTOSTART);
                builder.add(DeviceSettingsTip.XIAOMI_BATTERY);
                builder.add(DeviceSettingsTip.XIAOMI_LOCK_RECENTS);
                break;
            case HUAWEI: builder.add(DeviceSettingsTip.HUAWEI_APP_LAUNCH); break;
            case OPPO: builder.add(DeviceSettingsTip.OPPO_AUTO_LAUNCH); break;
            case VIVO: builder.add(DeviceSettingsTip.VIVO_AUTOSTART); break;
            case SAMSUNG: builder.add(DeviceSettingsTip.SAMSUNG_NEVER_SLEEPING); break;
            default: break;
        }
        // Xiaomi already gets its own battery row above.
        if (!miuiAdvanced && !batteryExempt) builder.add(DeviceSettingsTip.BATTERY);
        // The accessibility tip is offered only on API 30 (R) and above; on older releases it is
        // never shown, even when the service is off.
        if (!accessibilityOk && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            builder.add(DeviceSettingsTip.ACCESSIBILITY);
        // The quick tile tip needs API 33 (TIRAMISU) or above.
        if (!tileAdded && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            builder.add(DeviceSettingsTip.QUICK_TILE);
        List<DeviceSettingsTip> order = CollectionHelpers.build(builder);

        // Example: an OTHER device that is battery-exempt, has a running accessibility service and
        // has the tile added gets an empty list, so only the empty text shows.
        empty.setVisibility(order.isEmpty() ? View.VISIBLE : View.GONE);

        LayoutInflater inflater = LayoutInflater.from(this);
        for (DeviceSettingsTip tip : order) {
            View item = inflater.inflate(R.layout.keep_running_item, items, false);
            View row = item.findViewById(R.id.rowKeepRunningItem);
            ((TextView) row.findViewById(R.id.tvRowTitle)).setText(switch (tip) {
                case XIAOMI_AUTOSTART -> R.string.keep_running_xiaomi_autostart_title;
                case XIAOMI_BATTERY -> R.string.keep_running_xiaomi_battery_title;
                case XIAOMI_LOCK_RECENTS -> R.string.keep_running_xiaomi_lock_title;
                case HUAWEI_APP_LAUNCH -> R.string.keep_running_huawei_app_launch_title;
                case OPPO_AUTO_LAUNCH -> R.string.keep_running_oppo_auto_launch_title;
                case VIVO_AUTOSTART -> R.string.keep_running_vivo_autostart_title;
                case SAMSUNG_NEVER_SLEEPING -> R.string.keep_running_samsung_never_sleeping_title;
                case BATTERY -> R.string.keep_running_battery_title;
                case ACCESSIBILITY -> accessibilityStuck
                        ? R.string.a11y_stuck_title : R.string.keep_running_accessibility_title;
                case QUICK_TILE -> R.string.keep_running_tile_title;
            });
            TextView subtitle = row.findViewById(R.id.tvRowSubtitle);
            String subtitleText = switch (tip) {
                case XIAOMI_AUTOSTART -> getString(R.string.keep_running_xiaomi_autostart_line);
                case XIAOMI_BATTERY -> getString(R.string.keep_running_xiaomi_battery_line);
                case XIAOMI_LOCK_RECENTS -> getString(R.string.keep_running_xiaomi_lock_line);
                case HUAWEI_APP_LAUNCH -> getString(R.string.keep_running_huawei_app_launch_line);
                case OPPO_AUTO_LAUNCH -> getString(R.string.keep_running_oppo_auto_launch_line);
                case VIVO_AUTOSTART -> getString(R.string.keep_running_vivo_autostart_line);
                case SAMSUNG_NEVER_SLEEPING -> getString(R.string.keep_running_samsung_never_sleeping_line);
                case BATTERY -> getString(R.string.keep_running_battery_line);
                // A stuck service gets only the restart line. A service that is not stuck gets the
                // normal line, plus a blank line and the restricted-settings addendum on API 33
                // and above.
                case ACCESSIBILITY -> {
                    String base = accessibilityStuck
                            ? getString(R.string.keep_running_accessibility_restart_line)
                            : getString(R.string.keep_running_accessibility_line);
                    if (!accessibilityStuck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String addendum = getString(R.string.a11y_restricted_settings_addendum);
                        yield base + "\n\n" + addendum;
                    }
                    yield base;
                }
                case QUICK_TILE -> getString(R.string.keep_running_tile_line);
            };
            subtitle.setText(subtitleText);
            subtitle.setVisibility(View.VISIBLE);

            // Each DispatchTask3 gets code 21, a list of one or more candidate intents in the
            // order written, and this activity. A null action marks a read-only row.
            Supplier action = switch (tip) {
                case XIAOMI_AUTOSTART -> new DispatchTask3(21, CollectionHelpers.singletonList(
                        new Intent().setComponent(new ComponentName("com.miui.securitycenter",
                                "com.miui.permcenter.autostart.AutoStartManagementActivity"))), this);
                // The extras carry this app's package name and label alongside the explicit
                // component.
                case XIAOMI_BATTERY -> new DispatchTask3(21, CollectionHelpers.singletonList(
                        new Intent().setComponent(new ComponentName("com.miui.powerkeeper",
                                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"))
                                .putExtra("package_name", getPackageName())
                                .putExtra("package_label", getString(R.string.app_name))), this);
                case XIAOMI_LOCK_RECENTS -> null; // shown read-only
                case HUAWEI_APP_LAUNCH -> new DispatchTask3(21, CollectionHelpers.listOf(
                        new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")),
                        new Intent().setComponent(new ComponentName("com.hihonor.systemmanager",
                                "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity")),
                        new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                                "com.huawei.systemmanager.optimize.process.ProtectActivity"))), this);
                case OPPO_AUTO_LAUNCH -> new DispatchTask3(21, CollectionHelpers.listOf(
                        new Intent().setComponent(new ComponentName("com.coloros.safecenter",
                                "com.coloros.safecenter.permission.startup.StartupAppListActivity")),
                        new Intent().setComponent(new ComponentName("com.coloros.safecenter",
                                "com.coloros.safecenter.startupapp.StartupAppListActivity")),
                        new Intent().setComponent(new ComponentName("com.oppo.safe",
                                "com.oppo.safe.permission.startup.StartupAppListActivity")),
                        // OnePlus
                        new Intent().setComponent(new ComponentName("com.oneplus.security",
                                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"))), this);
                case VIVO_AUTOSTART -> new DispatchTask3(21, CollectionHelpers.listOf(
                        new Intent().setComponent(new ComponentName("com.vivo.permissionmanager",
                                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")),
                        new Intent().setComponent(new ComponentName("com.iqoo.secure",
                                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"))), this);
                // The first candidate uses an action restricted to a package with an activity_type
                // extra of 2; the second names a component directly.
                case SAMSUNG_NEVER_SLEEPING -> new DispatchTask3(21, CollectionHelpers.listOf(
                        new Intent("com.samsung.android.sm.ACTION_OPEN_CHECKABLE_LISTACTIVITY")
                                .setPackage("com.samsung.android.lool")
                                .putExtra("activity_type", 2),
                        new Intent().setComponent(new ComponentName("com.samsung.android.lool",
                                "com.samsung.android.sm.ui.battery.BatteryActivity"))), this);
                // The data URI is "package:" followed by this app's package name, which names the
                // app in the exemption request.
                case BATTERY -> new DispatchTask3(21, CollectionHelpers.singletonList(
                        new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                                Uri.parse("package:" + getPackageName()))), this);
                case ACCESSIBILITY -> new DispatchTask3(21, CollectionHelpers.singletonList(
                        new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)), this);
                // The quick tile row runs a QuickSettingsTileRegistrar instead of dispatching an
                // intent.
                case QUICK_TILE -> new QuickSettingsTileRegistrar(this, 0);
            };

            ImageView icon = row.findViewById(R.id.ivRowIcon);
            if (action != null) {
                // The click listener wraps the chosen action with code 3.
                row.setOnClickListener(new CallbackClickListener(3, action));
            } else {
                // Information-only row: hide the icon and make the row inert and non-focusable.
                icon.setVisibility(View.GONE);
                row.setClickable(false);
                row.setFocusable(false);
            }
            // The outer inflated item is added, not the inner row. It was inflated without
            // attaching so that it is added only here.
            items.addView(item);
        }
    }

}
