package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirix.R;
import com.lorvirix.ui.TranslationServicesActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * "Online Services" section of {@link TranslationServicesActivity}: the list of configured online
 * services plus the add-service row.
 */
public final class OnlineServicesSection {

    /**
     * Holds the activity so status colors are resolved from its theme when applied.
     */
    public final TranslationServicesActivity activity;
    public final CoroutineScope controller;

    public final RecyclerView onlineServicesList;
    public final View addOnlineServiceRow;        // rowAddOnlineService
    public final View addOnlineServiceDivider;    // dividerAddOnlineService
    public final ArrayList services = new ArrayList<>();
    public final ServicesAdapter adapter;
    public final LinkedHashMap serviceStatuses = new LinkedHashMap<>();
    public final ArrayList items = services;
    public final LinkedHashMap jobs = serviceStatuses;
    public final Context context;
    public final ItemMoveCallback listener;
    // Attached while editing only (the edit menu attaches and detaches it).
    public mc1 touchHelper;
    public boolean hasChanges = false;
    // The same views and adapter under the names the edit menu reads; the divider and the
    // add-service row hide while editing.
    public final View headerView;
    public final View footerView;
    public final ServicesAdapter listAdapter;
    public final RecyclerView recyclerView;
    public final ItemTouchHelper.Callback dragCallback;

    public OnlineServicesSection(TranslationServicesActivity activity, View root, CoroutineScope controller) {
        this.activity = activity;
        this.context = activity;
        this.controller = controller;
        this.addOnlineServiceRow = root.findViewById(R.id.rowAddOnlineService);
        this.addOnlineServiceDivider = root.findViewById(R.id.dividerAddOnlineService);
        this.onlineServicesList = root.findViewById(R.id.rvOnlineServices);
        // The rowPtCloud row stays in the layout but is hidden.
        root.findViewById(R.id.rowPtCloud).setVisibility(View.GONE);

        // The adapter receives this section before listener is assigned, so it must not use
        // listener while it is being built.
        this.adapter = new ServicesAdapter(0, this);
        this.listAdapter = this.adapter;
        this.recyclerView = this.onlineServicesList;
        this.headerView = this.addOnlineServiceDivider;
        this.footerView = this.addOnlineServiceRow;
        onlineServicesList.setLayoutManager(new LinearLayoutManager(activity));
        onlineServicesList.setAdapter(adapter);
        addOnlineServiceRow.setOnClickListener(new IndexedClickListener(21, this));

        this.listener = new ItemMoveCallback(0, this);
        this.dragCallback = TouchHelper.callbackFor(this.listener);
    }

    /** Rebinds every row, e.g. when edit mode starts or ends. */
    public final void refresh() {
        this.adapter.notifyDataSetChanged();
    }

    /** Tints the status text with the theme color for the given tone. */
    public final void applyStatusColor(TextView view, Tone tone) {
        // Only the four listed tones set a color; any other tone runs d42.a() and returns without
        // changing the text color.
        int attrRes;
        switch (tone) {
            case Neutral:
                attrRes = R.attr.ptTextHint;
                break;
            case Warning:
                attrRes = R.attr.ptWarning;
                break;
            case Danger:
                attrRes = R.attr.ptDanger;
                break;
            case Accent:
                attrRes = R.attr.ptAccent;
                break;
            default:
                d42.a();
                return;
        }
        // The color is looked up from the theme at call time, so it follows the activity's current
        // theme.
        view.setTextColor(ThemeUtilsKt.getThemeColor(activity, attrRes));
    }

    /** Shows the comma-separated service list as the add-service row's subtitle. */
    public final void bindSubtitle() {
        TextView subtitle = addOnlineServiceRow.findViewById(R.id.tvRowSubtitle);
        // The subtitle names every OnlineServiceCatalog entry, joined with ", ", not only the
        // services held in the services list.
        subtitle.setText(x30.I(ListConversions.asList(OnlineServiceCatalog.entries), ", ", null, null,
                new ActionHandler2(27, this), 30));
    }
}
