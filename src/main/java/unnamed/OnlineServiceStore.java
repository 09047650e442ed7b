/*
 * Keeps the list of configured online service instances in memory and in SharedPreferences, and
 * resolves where each service's API key is stored. Writers replace the whole volatile instances
 * list under lock, encode it as a JSON array and store it, then call every listener outside the
 * lock. Readers such as findInstance scan the current list without locking. sp must be assigned
 * before any write, and prefs before loadKey.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.descriptors.SerialDescriptor;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of string-keyed online-service instances, persisted as JSON
 * under "online_service_instances". Listeners are notified after every
 * change.
 *
 * Per-service API keys live in their own preference entries; known
 * services use fixed keys, others fall back to "svc_api_key_" + id.
 */
public abstract class OnlineServiceStore {
    public static SharedPreferences sp;
    public static AppSettings prefs;

    public static final Map<String, String> KEY_BY_SERVICE = MapUtils.mapOf(
            new IntPair("gemini", "gemini_api_key"),
            new IntPair("openai", "openai_api_key"),
            new IntPair("deepseek", "deepseek_api_key"),
            new IntPair("deepl", "deepl_api_key")
    );

    /** KEY_BY_SERVICE, read under these names too. */
    public static final Map<String, String> instanceMap = KEY_BY_SERVICE;
    public static final Map<String, String> registry = KEY_BY_SERVICE;

    /**
     * addInstance and updateInstance replace this list rather than change it, so a reader
     * iterating it is unaffected by a concurrent write.
     */
    public static volatile List<ServiceInstance> instances = (List) EmptyList.INSTANCE;
    /**
     * Serializes writers so that two concurrent updates cannot both start from the same old list
     * and lose one another's change.
     */
    public static final Object lock = new Object();

    /**
     * Copy-on-write, so a listener may register or unregister while a notification loop is
     * running.
     */
    public static final CopyOnWriteArrayList<Callback> listeners =
        new CopyOnWriteArrayList<>();

    /**
     * A linear scan by id that returns the first match, or null. A null id throws
     * NullPointerException from getClass.
     */
    public static ServiceInstance findInstance(String id) {
        id.getClass();
        for (ServiceInstance i : instances) {
            if (Intrinsics.areEqual(i.id, id)) return i;
        }
        return null;
    }

    public static void addInstance(ServiceInstance instance) {
        instance.getClass();
        synchronized (lock) {
            // There is no duplicate check: adding an id that is already present keeps both
            // entries, and findInstance then returns whichever comes first.
            List<ServiceInstance> updated = CollectionUtils.plus(ListFactory.listOf(instance), instances);
            instances = updated;
            KSerializer serializer = BuiltinSerializersKt.ListSerializer(ServiceInstance.Companion.serializer());
            JsonHolder.json.getClass();
            String encoded = JsonHolder.json.encodeToString(serializer, updated);
            // apply() queues the disk write asynchronously; the in-memory list is already updated
            // by this point.
            sp.edit().putString("online_service_instances", encoded).apply();
        }
        // Listeners are called after the lock is released, so a slow listener does not block other
        // writers.
        for (Callback l : listeners) l.invoke();
    }

    /**
     * Replaces every entry whose id matches with instance, keeping positions. If none matches, the
     * list is unchanged but is still stored, and listeners are still called.
     */
    public static void updateInstance(ServiceInstance instance) {
        instance.getClass();
        synchronized (lock) {
            Iterable<ServiceInstance> current = instances;
            Collection<ServiceInstance> destination = new ArrayList<>
                (CollectionUtils2.collectionSizeOrDefault(current, 10));
            for (Object item : current) {
                ServiceInstance it = (ServiceInstance) item;
                destination.add(Intrinsics.areEqual(it.id, instance.id) ? instance : it);
            }
            List<ServiceInstance> updated = (List) destination;
            instances = updated;
            KSerializer serializer = BuiltinSerializersKt.ListSerializer(ServiceInstance.Companion.serializer());
            JsonHolder.json.getClass();
            String encoded = JsonHolder.json.encodeToString(serializer, updated);
            sp.edit().putString("online_service_instances", encoded).apply();
        }
        for (Callback l : listeners) l.invoke();
    }

    /**
     * For example, "openai" gives "openai_api_key", while an unknown id such as "custom1" gives
     * "svc_api_key_custom1".
     */
    public static String prefKeyFor(String svcId) {
        svcId.getClass();
        String prefKey = KEY_BY_SERVICE.get(svcId);
        if (prefKey == null) return "svc_api_key_".concat(svcId);
        return prefKey;
    }

    /** prefKeyFor, called under this name too. */
    public static String sessionKeyFor(String svcId) {
        return prefKeyFor(svcId);
    }

    /**
     * Reads the stored key under prefKeyFor(svcId); prefs must be set first.
     */
    public static String loadKey(String svcId) {
        svcId.getClass();
        String prefKey = prefKeyFor(svcId);
        svcId.equals("deepl");
        return prefs.getApiKey(prefKey);
    }

    /**
     * For a JSON array of request objects, adds "reasoning": "HIGH" to every
     * object whose "thinking" is true and that has no "reasoning" yet.
     * Anything that is not an array is returned unchanged.
     */
    public static JsonElement withReasoning(JsonElement request) {
        // For example, [{"thinking":true}, {"thinking":true,"reasoning":"LOW"},
        // {"thinking":false}, 5] becomes [{"thinking":true,"reasoning":"HIGH"}, …] with the other
        // three elements unchanged. Order and length are kept.
        if (!(request instanceof JsonArray)) return request;
        Iterable<JsonElement> array = (Iterable<JsonElement>) request;
        Collection<JsonElement> result = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(array, 10));
        for (JsonElement requestJson : array) {
            JsonElement thinking = null;
            JsonPrimitive thinkingPrimitive = null;
            JsonObject obj = requestJson instanceof JsonObject ? (JsonObject) requestJson : null;
            if (obj != null) {
                thinking = (JsonElement) obj.get("thinking");
            }

            if (thinking instanceof JsonPrimitive) {
                thinkingPrimitive = (JsonPrimitive) thinking;
            }

            if (thinkingPrimitive != null && Intrinsics.areEqual(JsonElements.booleanOrNull(thinkingPrimitive), true)) {
                SerialDescriptor descriptor = JsonElements.descriptor;

                JsonObject target;
                Map fields;
                target = requestJson instanceof JsonObject ? (JsonObject) requestJson : null;
                if (target == null) {
                    ErrorReporter3.throwWithTwoValues(ClassRefs.kotlinClass(requestJson.getClass()), " is not a JsonObject", "Element ");
                    return null;
                } else if (!target.containsKey("reasoning")) {
                    fields = requestJson instanceof JsonObject ? (JsonObject) requestJson : null;
                    if (fields == null) {
                        ErrorReporter3.throwWithTwoValues(ClassRefs.kotlinClass(requestJson.getClass()), " is not a JsonObject", "Element ");
                        return null;
                    } else {
                        JsonPrimitive reasoning = JsonElements.primitive("HIGH");
                        Map withReasoning;
                        if (fields.isEmpty()) {
                            withReasoning = Collections.singletonMap("reasoning", reasoning);
                            withReasoning.getClass();
                        } else {
                            // JsonObject is read-only, so its entries are copied into a
                            // LinkedHashMap that keeps the original key order and appends
                            // reasoning last. The copy is then wrapped in a new JsonObject.
                            withReasoning = new LinkedHashMap<>(fields);
                            withReasoning.put("reasoning", reasoning);
                        }
                        requestJson = new JsonObject(withReasoning);
                    }
                }
            }
            result.add(requestJson);
        }
        return new JsonArray((List<JsonElement>) result);
    }
}
