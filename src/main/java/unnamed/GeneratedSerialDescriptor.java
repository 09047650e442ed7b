/*
 * Describes a serializable class for kotlinx.serialization from data gathered by a
 * DescriptorBuilder. The constructor copies the builder's names, element descriptors, annotations
 * and optional flags into arrays that share one index per element. It also builds a map from each
 * name to its index for getElementIndex. equals compares structure: serial name, type parameters,
 * element count, and each element's serial name and kind. hashCode is read from a lazily created
 * value instead of being computed on each call.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.IndexedValue;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.util.Pair;

public final class GeneratedSerialDescriptor implements SerialDescriptor, CachedNames {
    public final String serialName;
    public final Kind flagging;
    public final int flags;
    public final HashSet elementNameSet;
    public final String[] elementNames;
    public final SerialDescriptor[] elementDescriptors;
    public final List[] elementAnnotations;
    public final boolean[] elementOptionality;
    public final Map nameIndices;
    public final SerialDescriptor[] typeParameterDescriptors;
    public final FilterFlag lazyHashCode;

    /**
     * The count passed as i is returned by getElementsCount and bounds the loop in equals; the
     * arrays take their sizes from the builder's lists.
     */
    public GeneratedSerialDescriptor(String serialName, Kind kind, int i, List typeParameters, DescriptorBuilder builder) {
        this.serialName = serialName;
        this.flagging = kind;
        this.flags = i;
        ArrayList names = builder.names;
        // This set backs getElementNameSet, so duplicate names appear only once in it.
        elementNameSet = CollectionUtils.toHashSet(names);
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = BoxUtilsKt.toArray(builder.descriptors);
        elementAnnotations = (List[]) builder.annotations.toArray(new List[0]);
        ArrayList optionalFlags = builder.optionalFlags;
        optionalFlags.getClass();
        // Unboxes each Boolean into a primitive array; a null entry would throw
        // NullPointerException here.
        boolean[] optionality = new boolean[optionalFlags.size()];
        int size = optionalFlags.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object next = optionalFlags.get(position);
            position++;
            // index and position advance together, so element k's flag lands at optionality[k].
            optionality[index] = (Boolean) next;
            index++;
        }
        elementOptionality = optionality;
        String[] elementNames = this.elementNames;
        elementNames.getClass();
        // Pairs every element name with its position to build the name lookup
        Iterable indexed = ArraysKt.withIndex(elementNames);
        // The capacity hint is the iterable's size, or 10 when that size is not known up front.
        ArrayList entries = new ArrayList<>(Iterables.collectionSizeOrDefault(indexed, 10));
        Iterator iterator = indexed.iterator();
        while (true) {
            Iterator indexedIterator = iterator;
            if (!indexedIterator.hasNext()) {
                break;
            }
            IndexedValue entry = (IndexedValue) indexedIterator.next();
            Object element = entry.getValue();
            Integer elementIndex = entry.getIndex();
            // Example: names ["url", "type"] produce the pairs (url, 0) and (type, 1), so
            // getElementIndex("type") returns 1.
            entries.add(new Pair(element, elementIndex));
        }
        this.nameIndices = MapUtils.toMap(entries);
        this.typeParameterDescriptors = BoxUtilsKt.toArray(typeParameters);
        // The task receives this descriptor, and hashCode reads the result through lazyHashCode.
        BackgroundTask2 task = new BackgroundTask2(17, this);
        lazyHashCode = new FilterFlag(task);
    }

    @Override
    public final Set getElementNameSet() {
        return elementNameSet;
    }

    @Override
    public final String getElementName(int index) {
        // Indexed accessors throw ArrayIndexOutOfBoundsException for an index outside the
        // builder's lists.
        return elementNames[index];
    }

    @Override
    public final int getElementIndex(String name) {
        // A null name throws NullPointerException; a name that is not in the map gives -3, the
        // UNKNOWN_NAME value of kotlinx.serialization's CompositeDecoder.
        name.getClass();
        Integer resolveIndex = (Integer) nameIndices.get(name);
        if (resolveIndex != null) {
            return resolveIndex;
        }
        return -3;
    }

    @Override
    public final List getElementAnnotations(int index) {
        return elementAnnotations[index];
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return elementDescriptors[index];
    }

    @Override
    public final boolean isElementOptional(int index) {
        return elementOptionality[index];
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final Kind getKind() {
        return flagging;
    }

    @Override
    public final int getElementsCount() {
        return flags;
    }

    @Override
    public final boolean equals(Object o) {
        // Only another GeneratedSerialDescriptor can compare equal. Element names, annotations and
        // optionality are not compared. Example: two descriptors with the same name, type
        // parameters and count, whose second elements differ only in kind, return false at the
        // loop.
        if (this != o) {
            if (o instanceof GeneratedSerialDescriptor) {
                SerialDescriptor other = (SerialDescriptor) o;
                String otherName = other.getSerialName();
                if (serialName.equals(otherName)) {
                    GeneratedSerialDescriptor descriptor = (GeneratedSerialDescriptor) o;
                    // Arrays.equals compares the type parameter descriptors pairwise with their
                    // own equals.
                    if (Arrays.equals(typeParameterDescriptors, descriptor.typeParameterDescriptors)) {
                        int otherCount = other.getElementsCount();
                        int count = this.flags;
                        if (count == otherCount) {
                            for (int i = 0; i < count; i++) {
                                SerialDescriptor[] descriptors = this.elementDescriptors;
                                if (!Intrinsics.areEqual(descriptors[i].getSerialName(), other.getElementDescriptor(i).getSerialName())
                                        || !Intrinsics.areEqual(descriptors[i].getKind(), other.getElementDescriptor(i).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((Number) lazyHashCode.getValue()).intValue();
    }

    @Override
    public final String toString() {
        return DescriptorStrings.describe(this);
    }

    @Override
    public final List getAnnotations() {
        // Class-level annotations are never kept, so this always returns an empty list.
        return EmptyList.INSTANCE;
    }
}
