/*
 * Maps a JSON key to a descriptor element index, falling back to an alternative-name table when
 * the format's configuration enables it. getElementIndex tries the descriptor's own lookup first.
 * Only on -3, the unknown-name result, does it consult a per-descriptor map cached in the format's
 * pool under sentinelKey. getElementIndexOrThrow turns a final -3 into an InvalidConfigException.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ElementIndexes {
    /**
     * Single shared key under which each descriptor's name table is stored in its cache map;
     * reusing this one instance is what lets later lookups find the table.
     */
    public static final HyMt2ModelSupport sentinelKey = new HyMt2ModelSupport();

    public static final int getElementIndex(SerialDescriptor serialDescriptor, JsonFormat jsonFormat, String str) {
        checkDescriptor(jsonFormat, serialDescriptor);
        int elementIndex = serialDescriptor.getElementIndex(str);
        if (elementIndex != -3 || !jsonFormat.configuration.useAlternativeNames) {
            return elementIndex;
        }
        DelayRegistry delayRegistry = jsonFormat.pool;
        DispatchTask3 dispatchTask3 = new DispatchTask3(20, serialDescriptor, jsonFormat);
        ConcurrentHashMap concurrentHashMap = delayRegistry.cache;
        Map map = (Map) concurrentHashMap.get(serialDescriptor);
        HyMt2ModelSupport hyMt2ModelSupport = sentinelKey;
        Object obj = map != null ? map.get(hyMt2ModelSupport) : null;
        // The first lookup for a descriptor builds the table with DispatchTask3 and stores it,
        // creating the descriptor's inner map if absent; later calls read the stored table back.
        if (obj == null) {
            obj = dispatchTask3.execute();
            Map map2 = (Map) concurrentHashMap.get(serialDescriptor);
            if (map2 == null) {
                map2 = new ConcurrentHashMap(2);
                concurrentHashMap.put(serialDescriptor, map2);
            }
            map2.put(hyMt2ModelSupport, obj);
        }
        Integer num = (Integer) ((Map) obj).get(str);
        // A name absent from the table still yields -3.
        return num != null ? num.intValue() : ((Number) (-3)).intValue();
    }

    public static final int getElementIndexOrThrow(SerialDescriptor serialDescriptor, JsonFormat jsonFormat, String str, String str2) {
        int elementIndex = getElementIndex(serialDescriptor, jsonFormat, str);
        if (elementIndex != -3) {
            return elementIndex;
        }
        // str2 is appended unchanged after the quoted name.
        throw new InvalidConfigException(serialDescriptor.getSerialName() + " does not contain element with name '" + str + '\'' + str2);
    }

    public static final boolean hasMarkerAnnotation(JsonFormat jsonFormat, SerialDescriptor serialDescriptor) {
        // alwaysAlternativeNames forces true; otherwise the result is true only when some
        // annotation on the descriptor is a MarkerAnnotation, and an empty list gives false.
        if (jsonFormat.configuration.alwaysAlternativeNames) {
            return true;
        }
        List annotations = serialDescriptor.getAnnotations();
        if (annotations != null && annotations.isEmpty()) {
            return false;
        }
        Iterator iterator = annotations.iterator();
        while (iterator.hasNext()) {
            if ((Annotation) iterator.next() instanceof MarkerAnnotation) {
                return true;
            }
        }
        return false;
    }

    public static final void checkDescriptor(JsonFormat jsonFormat, SerialDescriptor serialDescriptor) {
        // The comparison result is not used.
        Intrinsics.areEqual(serialDescriptor.getKind(), CheckedSerialKind.INSTANCE);
    }
}
