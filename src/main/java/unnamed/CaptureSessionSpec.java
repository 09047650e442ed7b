/*
 * Bundles a mutable list of pending groups, read-only link, text and error node lists, a request
 * state and optional implementation options, input configuration and root group. empty() assembles
 * a spec with every list empty, the optional parts null and a freshly built request state.
 * flatten() turns the pending groups into one read-only sequence of entries.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CaptureSessionSpec {
    public static final List<Integer> KNOWN_TEMPLATE_TYPES = Arrays.asList(1, 5, 3);
    public final ImplementationOptions mImplementationOptions;
    public final InputConfiguration mInputConfiguration;
    public final List mPendingErrorNodes;
    public final ArrayList mPendingGroups;
    public final List mPendingLinkNodes;
    public final List mPendingTextNodes;
    public final RequestState mRequestState;
    public final ItemGroup mRootGroup;

    /**
     * Builds a spec with four empty lists and null options, input configuration and root group.
     * Its RequestState receives copies of an empty set, a frozen empty builder map and an empty
     * list, -1 as its third argument, false, and a tag bundle rebuilt from MapWrapper.create().
     */
    public static CaptureSessionSpec empty() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList(0);
        ArrayList arrayList3 = new ArrayList(0);
        ArrayList arrayList4 = new ArrayList(0);
        HashSet hashSet = new HashSet();
        MapBuilder mapBuilderNewBuilder = MapBuilder.newBuilder();
        ArrayList arrayList5 = new ArrayList();
        TagBundle tagBundle = MapWrapper.create();
        Object defaultKey = RequestState.DEFAULT_KEY;
        ArrayList hashSetCopy = new ArrayList(hashSet);
        FrozenMap frozenMap = FrozenMap.copyOf(mapBuilderNewBuilder);
        ArrayList arrayList5Copy = new ArrayList(arrayList5);
        TagBundle emptyTags = TagBundle.EMPTY;
        // Each tag key and value is copied into a new ArrayMap, so the request state gets its own
        // map instead of sharing the source bundle's.
        ArrayMap copiedTags = new ArrayMap();
        ArrayMap sourceTags = tagBundle.tags;
        for (String key : (Set<String>) sourceTags.keySet()) {
            copiedTags.put(key, sourceTags.get(key));
        }
        TagBundle tagCopy = new TagBundle(copiedTags);
        RequestState requestState = new RequestState(hashSetCopy, frozenMap, -1, arrayList5Copy, false, tagCopy, null);
        return new CaptureSessionSpec(arrayList, arrayList2, arrayList3, arrayList4, requestState, null, null, null);
    }

    public CaptureSessionSpec(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, RequestState requestState, ImplementationOptions implementationOptions, InputConfiguration inputConfiguration, ItemGroup itemGroup) {
        this.mPendingGroups = arrayList;
        // The three node lists are stored as read-only views, so they cannot be changed through
        // these fields, but later changes the caller makes to the passed lists still show through.
        // mPendingGroups keeps the caller's mutable list itself.
        this.mPendingLinkNodes = Collections.unmodifiableList(arrayList2);
        this.mPendingTextNodes = Collections.unmodifiableList(arrayList3);
        this.mPendingErrorNodes = Collections.unmodifiableList(arrayList4);
        this.mImplementationOptions = implementationOptions;
        this.mRequestState = requestState;
        this.mInputConfiguration = inputConfiguration;
        this.mRootGroup = itemGroup;
    }

    // Each group contributes its own entry followed by its child entries.
    public final List flatten() {
        // Order follows mPendingGroups. For example, group A with children a1 and a2, followed by
        // childless group B, yields [A.entry, a1, a2, B.entry].
        ArrayList arrayList = new ArrayList();
        ArrayList groups = this.mPendingGroups;
        int size = groups.size();
        int i = 0;
        while (i < size) {
            ItemGroup itemGroup = (ItemGroup) groups.get(i);
            i++;
            arrayList.add(itemGroup.entry);
            for (ItemEntry itemEntry : (List<ItemEntry>) itemGroup.children) {
                arrayList.add(itemEntry);
            }
        }
        // The returned list is read-only, so callers cannot append to it or reorder it.
        return Collections.unmodifiableList(arrayList);
    }
}
