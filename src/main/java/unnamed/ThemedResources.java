/*
 * Loads colour state lists through a cache guarded by ResourceCaches.CACHE_LOCK, keyed first by
 * Resources and Theme and then by resource id, and loads drawables through DrawableInflaterHolder.
 * A cached list is reused only while the configuration and theme still match. Otherwise the entry
 * is removed and the list is parsed from XML again, with the framework as fallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public abstract class ThemedResources {

    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourcesKey key = new ResourcesKey(resources, theme);
        ColorStateList tint;
        synchronized (ResourceCaches.CACHE_LOCK) {
            SparseArray entries = (SparseArray) ResourceCaches.colorCaches.get(key);
            tint = null;
            if (entries != null && entries.size() > 0) {
                ColorStateEntry entry = (ColorStateEntry) entries.get(id);
                if (entry != null) {
                    // A null theme matches only entries stored with theme hash 0; any other theme
                    // must match by hashCode, and a configuration change also invalidates the
                    // entry.
                    if (entry.config.equals(resources.getConfiguration()) && ((theme == null && entry.themeHash == 0) || (theme != null && entry.themeHash == theme.hashCode()))) {
                        tint = entry.list;
                    } else {
                        entries.remove(id);
                    }
                }
            }
        }
        if (tint != null) {
            return tint;
        }
        // The TypedValue is reused from ResourceCaches.typedValues, and is created and stored
        // there when it is empty.
        TypedValue value = (TypedValue) ResourceCaches.typedValues.get();
        if (value == null) {
            value = new TypedValue();
            ResourceCaches.typedValues.set(value);
        }
        resources.getValue(id, value, true);
        // Types 28 to 31 are the TypedValue colour-integer types; those skip XML parsing and go
        // straight to the framework, uncached.
        if (value.type < 28 || value.type > 31) {
            XmlResourceParser parser = resources.getXml(id);
            try {
                tint = ColorStateListParser.parse(resources, parser, theme);
            } catch (Exception e) {
                // A parse failure leaves tint null, so the framework call below loads the list
                // instead.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            } finally {
                parser.close();
            }
        }
        if (tint != null) {
            // Only lists parsed here are cached, stamped with the current configuration and theme
            // so the check above can later reject them.
            synchronized (ResourceCaches.CACHE_LOCK) {
                WeakHashMap<ResourcesKey, SparseArray<ColorStateEntry>> weakHashMap = ResourceCaches.colorCaches;
                SparseArray<ColorStateEntry> entries2 = weakHashMap.get(key);
                if (entries2 == null) {
                    entries2 = new SparseArray<>();
                    weakHashMap.put(key, entries2);
                }
                entries2.append(id, new ColorStateEntry(tint, key.resources.getConfiguration(), theme));
            }
        } else {
            tint = resources.getColorStateList(id, theme);
        }
        return tint;
    }

    public static Drawable getDrawable(Context context, int id) {
        DrawableInflaterHolder inflaterHolder = DrawableInflaterHolder.get();
        return inflaterHolder.loadDrawable(context, id);
    }
}
