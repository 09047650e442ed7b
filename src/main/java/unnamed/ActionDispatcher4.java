/*
 * Maps one input to one output, with the branch chosen by a fixed action number given at
 * construction, so one class serves many small lambda-like callbacks. Some branches read SQLite
 * tables through a cursor that is closed on both the normal and the failing path. Others read or
 * set one boolean preference, flag overlay notification views as degraded, or pull a single field
 * out of a value. Branches 16, 17, 18 and 20 nest to build an OpenAI-style JSON schema response
 * format. Branches 19, 21 and 22 turn an error body into an exception object.
 */
package unnamed;

import kotlinx.serialization.json.JsonElementKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import com.lorvirix.MainActivity;
import com.lorvirix.ui.OnlineTtsServiceActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;
import kotlin.Unit;

public final class ActionDispatcher4 implements Transformer {
    /**
     * Selects the branch that transform runs: 0 to 28 each have a case, and any other value falls
     * through to the OcrSegment default.
     */
    public final int action;

    /**
     * The activity is not stored; this constructor always yields the overlay branch, action 5.
     */
    public ActionDispatcher4(MainActivity activity) {
        this.action = 5;
    }

    public ActionDispatcher4(int i) {
        this.action = i;
    }

    /**
     * Both get and dispatch only forward to transform, so all three give the same result for the
     * same input.
     */
    public final Object get(final Object input) {
        return transform(input);
    }

    /** transform, under the name a consent sheet's action row runs it. */
    public final Object dispatch(final Object input) {
        return transform(input);
    }

    @Override
    public final Object transform(final Object input) {
        switch (this.action) {
            case 0: {
                // Input must be an open SQLiteDatabase; the result is the distinct source names,
                // sorted.
                final Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT DISTINCT source FROM entries", null);
                final List list;
                try {
                    final List sourceOrder = DictionarySources.SOURCE_ORDER;
                    final ListAccumulator sources = ListAccumulators.create();
                    while (cursor.moveToNext()) {
                        final String string = cursor.getString(0);
                        sources.add(string);
                    }
                    final ListAccumulator built = ListAccumulators.build(sources);
                    // Turning the values into a set and back into a list drops repeats before
                    // sorting; the SQL DISTINCT already does this at the query level.
                    final List distinct = CollectionUtils.toList(CollectionUtils.toSet(built));
                    final KeySelector selector = new KeySelector(0);
                    list = CollectionUtils.sortedWith(distinct, new KeyComparator(7, selector));
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(cursor, e);
                    }
                }
                // Reached only on success; the catch path never gets here because it always
                // rethrows.
                cursor.close();
                return list;
            }
            case 1: {
                final Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT file FROM android", null);
                final TreeMap counts;
                try {
                    final Pair2[] pairs = new Pair2[0];
                    // A TreeMap keeps the extensions in key order, and putting in an empty pair
                    // array adds nothing, so counting starts from an empty map.
                    counts = new TreeMap<>();
                    MapUtils.putAll(counts, pairs);
                    while (cursor.moveToNext()) {
                        final String string = cursor.getString(0);
                        // count files per lower-cased extension
                        final String extension = StringUtils.substringAfterLast(string, '.', "").toLowerCase(Locale.ROOT);
                        // For "a/Song.MP3" the key is "mp3": its first occurrence stores 1 and
                        // each later one adds 1. A name with no dot is counted under the fallback
                        // passed as the third argument.
                        final Integer count = (Integer) counts.get(extension);
                        counts.put(extension, (count != null ? count.intValue() : 0) + 1);
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(cursor, e);
                    }
                }
                cursor.close();
                return counts;
            }
            case 2: {
                return Helpers.wrap((Integer) input, "[", "]");
            }
            case 3: {
                return Helpers.wrap((Integer) input, "[", "]");
            }
            case 4: {
                final StackTraceElement element = (StackTraceElement) input;
                final MainActivityCompanion companion = MainActivity.Companion;
                final String methodName = element.getMethodName();
                return methodName;
            }
            case 5: {
                final OfflineReason reason = (OfflineReason) input;
                final MainActivityCompanion companion = MainActivity.Companion;
                // Any reason other than None marks the views as degraded.
                final boolean degraded = reason != OfflineReason.None;
                // The modern host is used only on API 30 or later when the legacy flag is off;
                // otherwise the legacy host is used.
                final OverlayService service = (!DeviceQuirks.forceLegacy && Build.VERSION.SDK_INT >= 30
                        ? ModernOverlayHost.INSTANCE
                        : LegacyOverlayHost.INSTANCE).getService();
                // With no running service, nothing is updated and the branch still returns the
                // unit result.
                if (service != null) {
                    final Iterator iterator = service.notifications.values().iterator();
                    while (iterator.hasNext()) {
                        ((NotificationEntry) iterator.next()).view.setDegraded(degraded);
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 6: {
                return ((WrappedValue) input).value;
            }
            case 7: {
                return ((File) input).isFile();
            }
            case 8: {
                return ((OptionItem) input).value;
            }
            case 9: {
                return ((TextSpan) input).text;
            }
            case 10: {
                // If the consent key has never been written, this reads false.
                return new AnkiDeckApi((Context) input).prefs.getBoolean("hymt_legal_accepted", false);
            }
            case 11: {
                Helpers.putBoolean(new AnkiDeckApi((Context) input).prefs, "hymt_legal_accepted", true);
                return VoidResult.INSTANCE;
            }
            case 12: {
                // Quoting makes the keyword match literally when it is later used inside a regular
                // expression.
                final String quote = Pattern.quote(((ModelCapability) input).keyword);
                return quote;
            }
            case 13: {
                return (String) input;
            }
            case 14: {
                return new AnkiDeckApi((Context) input);
            }
            case 15: {
                final Map.Entry entry = (Map.Entry) input;
                final int requestCode = OnlineTtsServiceActivity.REQUEST_CODE;
                final Category2 category2 = (Category2) entry.getKey();
                final OnlineTtsChoice onlineTtsChoice = (OnlineTtsChoice) entry.getValue();
                return CommonHelpers.concat(Category2.labelOf(category2), "", onlineTtsChoice.name);
            }
            case 16: {
                JsonBuilders.putString((CacheMap) input, "type", "string");
                return VoidResult.INSTANCE;
            }
            case 17: {
                final CacheMap cacheMap = (CacheMap) input;
                JsonBuilders.putString(cacheMap, "name", "translations");
                final Boolean strict = Boolean.TRUE;
                final JsonNull jsonNull = JsonValues.JSON_NULL;
                // Here put takes the value first and the key second, so this stores strict = true.
                cacheMap.put(JsonElementKt.JsonPrimitive(strict), "strict");
                // The schema object is filled in by branch 18.
                JsonBuilders.putObject(cacheMap, "schema", new ActionDispatcher4(18));
                return VoidResult.INSTANCE;
            }
            case 18: {
                final CacheMap cacheMap = (CacheMap) input;
                JsonBuilders.putString(cacheMap, "type", "object");
                final Boolean additionalProperties = Boolean.FALSE;
                final JsonNull jsonNull = JsonValues.JSON_NULL;
                cacheMap.put(JsonElementKt.JsonPrimitive(additionalProperties), "additionalProperties");
                // Taken together, this produces
                // {"type":"object","additionalProperties":false,"properties":{"translations":{"type":"array","items":{"type":"string"}}},"required":["translations"]}.
                final Map properties = new LinkedHashMap<>();
                final Map translations = new LinkedHashMap<>();
                translations.put("type", JsonValues.primitive("array"));
                final Transformer itemsSchema = new ActionDispatcher4(16);
                final CacheMap items = new CacheMap();
                // Branch 16 fills the array items schema with type string.
                itemsSchema.transform(items);
                translations.put("items", items.snapshot());
                final Unit result = VoidResult.INSTANCE;
                properties.put("translations", new JsonObject(translations));
                cacheMap.put(new JsonObject(properties), "properties");
                final ElementListBuilder required = new ElementListBuilder(1);
                final JsonPrimitive requiredName = JsonValues.primitive("translations");
                final ArrayList elements = required.elements;
                elements.add(requiredName);
                cacheMap.put(new JsonArray(elements), "required");
                return result;
            }
            case 19: {
                // Only the first 300 characters of the body are kept, with newlines flattened to
                // spaces so the message stays on one line.
                final String body = StringUtils.take(300, (String) input).replace('\n', ' ');
                final String message = "OpenAI error 400: ".concat(body);
                final ErrorInfo2 kind = NetworkErrorMapper.fromStatusCode(400);
                return new AiException(message, kind, null, 12);
            }
            case 20: {
                final CacheMap cacheMap = (CacheMap) input;
                final CacheMap responseFormat = new CacheMap();
                JsonBuilders.putString(responseFormat, "type", "json_schema");
                // The result is response_format = {"type":"json_schema","json_schema":{...}},
                // where the inner object comes from branch 17.
                JsonBuilders.putObject(responseFormat, "json_schema", new ActionDispatcher4(17));
                final Unit result = VoidResult.INSTANCE;
                cacheMap.put(responseFormat.snapshot(), "response_format");
                return result;
            }
            case 21: {
                final String body = (String) input;
                // The warning is logged, and the exception is returned rather than thrown, so the
                // caller decides whether to raise it.
                Log.w("OpenAI", "batch 400 body=" + StringUtils.take(500, body) + " \u2014 retrying per-text on same backend");
                return new BadResponseException("OpenAI batch 400: ".concat(StringUtils.take(500, body)), null, 6);
            }
            case 22: {
                final String body = StringUtils.take(300, (String) input).replace('\n', ' ');
                final String message = "OpenAI error 400: ".concat(body);
                final ErrorInfo2 kind = NetworkErrorMapper.fromStatusCode(400);
                return new AiException(message, kind, null, 12);
            }
            case 23: {
                return VoidResult.INSTANCE;
            }
            case 24: {
                final Object text = ((JsonObject) input).get("text");
                // A missing or non-primitive "text" value, or one with no content, gives an empty
                // string instead of null.
                final JsonPrimitive primitive = (text instanceof JsonPrimitive) ? (JsonPrimitive) text : null;
                String content = null;
                if (primitive != null) {
                    content = JsonValues.contentOrNull(primitive);
                }
                return content != null ? content : "";
            }
            case 25: {
                return !StringUtils.isBlank(((ModelEntry) input).modelId);
            }
            case 26: {
                // containsMatchIn succeeds if the pattern matches anywhere in the model id, not
                // only across the whole id.
                return OpenAiBackend.NON_CHAT_MODEL_PATTERN.containsMatchIn(((ModelEntry) input).modelId);
            }
            case 27: {
                return OpenAiBackend.DATED_SNAPSHOT_PATTERN.containsMatchIn(((ModelEntry) input).modelId);
            }
            case 28: {
                return ((ModelEntry) input).modelId;
            }
            default: {
                // Every action number outside 0 to 28 lands here, so the input must then be an
                // OcrSegment.
                return ((OcrSegment) input).text;
            }
        }
    }
}
