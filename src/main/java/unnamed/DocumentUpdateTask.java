/*
 * Applies one layout report to a DefinitionsRenderer. It resizes the web container to the reported
 * height, then decodes three flat JSON arrays into token positions, head positions and redrawn row
 * keys. With these it refreshes focus, the cursor and any pending scroll, and last it calls the
 * renderer's limiter and maybeLoadMore. Reports for a generation other than the renderer's current
 * one are ignored, and so is everything once the holder has lost its client. Every JSON key is
 * translated through renderer.textByKey, so only keys the renderer knows take effect.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;

/** Applies the targets, heads and redrawn rows reported for a document to its renderer. */
public final class DocumentUpdateTask implements Runnable {
    public final WebViewHolder host;
    /**
     * Must equal the renderer's generation at run time, or the whole report is discarded.
     */
    public final int documentId;
    /**
     * Height in dp. It is scaled by the renderer's density to get pixels.
     */
    public final int heightDp;
    public final String targetsJson;
    public final String headsJson;
    public final String rowsJson;

    public DocumentUpdateTask(WebViewHolder host, int documentId, int heightDp,
            String targetsJson, String headsJson, String rowsJson) {
        this.host = host;
        this.documentId = documentId;
        this.heightDp = heightDp;
        this.targetsJson = targetsJson;
        this.headsJson = headsJson;
        this.rowsJson = rowsJson;
    }

    @Override
    public final void run() {
        String targetsJson = this.targetsJson;
        String headsJson = this.headsJson;
        String rowsJson = this.rowsJson;
        DefinitionHolder client = host.client;
        if (client == null) return;
        DefinitionsRenderer r = client.renderer;
        float density = r.density;
        // A report from an older document generation would describe layout that no longer exists.
        if (documentId != r.generation) return;
        // Rounded to pixels with a floor of 1. For example, 100 dp at density 2.5 gives 250, and 0
        // dp gives 1.
        r.contentHeight = Math.max(1, FloatRounder.round(heightDp * density));
        View container = r.webContainer;
        if (container != null) {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // Layout params are only reassigned when the height actually changed, which avoids a
            // layout pass on every report.
            if (lp != null && lp.height != r.contentHeight) {
                lp.height = r.contentHeight;
                container.setLayoutParams(lp);
            }
        }

        // Unreadable data falls back to empty; entries with unknown keys are skipped.
        List positions;
        try {
            org.json.JSONArray arr = new org.json.JSONArray(targetsJson);
            List<ElementRef> out = new ArrayList<>(arr.length() / 6);
            // Groups of six: key, action and four ints. A trailing partial group is ignored. For
            // example, length 13 reads groups at 0 and 6, then stops because 12 + 5 is not below
            // 13.
            for (int idx = 0; idx + 5 < arr.length(); idx += 6) {
                String token = (String) r.textByKey.get(arr.getString(idx));
                if (token == null) continue;
                out.add(new ElementRef(token, Objects.requireNonNull(arr.getString(idx + 1)),
                        arr.getInt(idx + 2), arr.getInt(idx + 3),
                        arr.getInt(idx + 4), arr.getInt(idx + 5)));
            }
            positions = out;
        } catch (Exception malformed) {
            Log.w("DefinitionDocument", "targets unreadable: "
                    + malformed.getClass().getSimpleName());
            positions = EmptyList2.INSTANCE;
        }
        Map tokenInfo;
        try {
            org.json.JSONArray arr = new org.json.JSONArray(headsJson);
            Map<String, HeadPosition> out = new HashMap<>(arr.length() / 3);
            // Groups of three: key, top and height. If a key appears twice, the later group
            // replaces the earlier one in the map.
            for (int idx = 0; idx + 2 < arr.length(); idx += 3) {
                String token = (String) r.textByKey.get(arr.getString(idx));
                if (token == null) continue;
                out.put(token, new HeadPosition(token, arr.getInt(idx + 1), arr.getInt(idx + 2)));
            }
            tokenInfo = out;
        } catch (Exception malformed) {
            Log.w("DefinitionDocument", "heads unreadable: "
                    + malformed.getClass().getSimpleName());
            tokenInfo = EmptyMap2.INSTANCE;
        }
        Set redrawn;
        try {
            org.json.JSONArray arr = new org.json.JSONArray(rowsJson);
            // Every element of this array is a row key, read by index from 0 up to length - 1.
            IntInterval range = IntRangesKt.until(0, arr.length());
            Set<String> out = new HashSet<>();
            Iterator iterator = range.iterator();
            while (((IntIntervalIterator) iterator).hasNext) {
                String token = (String) r.textByKey.get(
                        arr.getString(((IntIntervalIterator) iterator).nextInt()));
                if (token != null) out.add(token);
            }
            redrawn = out;
        } catch (Exception malformed) {
            Log.w("DefinitionDocument", "redrawn rows unreadable: "
                    + malformed.getClass().getSimpleName());
            redrawn = EmptySet2.INSTANCE;
        }
        // The new positions and head map replace the old ones before focus is recomputed and
        // before the pending scroll below looks them up.
        r.tokens = positions;
        r.tokenPixels = tokenInfo;
        r.updateFocusable();
        ElementRef before = r.cursorToken;
        // The cursor is found again in the new positions by its old key and action. With no match
        // it becomes null.
        ElementRef byId = before != null
                ? NavigationResolver.findItemByAction(before.key, before.action, positions)
                : null;
        // setCursor runs only when the match carries a different action. Otherwise the field is
        // assigned directly, with no setCursor side effects.
        if (before != null && byId != null && !byId.action.equals(before.action)) {
            r.setCursor(byId);
        } else {
            r.cursorToken = byId;
        }
        // Focus keys are flagged and the container is invalidated so it redraws with the new
        // positions.
        ScrollAwareFocusLayout sev = r.getKeys();
        if (sev != null) {
            sev.hasFocusKeys = true;
            sev.container.invalidate();
        }

        OcrOverlayHolder pending = r.action;
        if (pending != null) {
            // Scroll to the pending target once its row has been redrawn.
            String pk = (String) pending.target;
            Integer anchor = r.visibleTop();
            // The pending scroll is dropped if the visible top is unknown or has moved away from
            // the value recorded with it.
            if (anchor == null || anchor != pending.count) {
                r.action = null;
            } else if (pending.flag && redrawn.contains(pk)) {
                r.action = null;
                View wb = r.webContainer;
                if (wb != null) {
                    Rect tr = new Rect();
                    // The head position is preferred. Without one, the first token with the target
                    // key is converted to a pixel rect instead, and no scroll happens if neither
                    // exists.
                    HeadPosition info = (HeadPosition) r.tokenPixels.get(pk);
                    if (info == null) {
                        ElementRef hit = null;
                        for (Object item : r.tokens) {
                            if (((ElementRef) item).key.equals(pk)) {
                                hit = (ElementRef) item;
                                break;
                            }
                        }
                        if (hit != null) {
                            r.toPixelRect(hit, tr);
                            wb.requestRectangleOnScreen(tr, true);
                        }
                    } else {
                        // The rect spans the full width, vertically from top to top + height
                        // scaled by density. For example, top 40, height 20 and density 2 give
                        // 80..120.
                        tr.set(0, FloatRounder.round(info.top * density),
                                wb.getWidth(), FloatRounder.round(
                                        (info.top + info.height) * density));
                        // Passing true asks for an immediate, not animated, scroll.
                        wb.requestRectangleOnScreen(tr, true);
                    }
                }
            }
        }

        // These run after every renderer field above has been updated, so they see the new state.
        r.limiter.invoke();
        r.maybeLoadMore();
    }
}
