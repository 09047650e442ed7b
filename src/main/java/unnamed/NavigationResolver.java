/*
 * Resolves moves between ElementRef entries. Elements are grouped into buckets by id in first-seen
 * order. Buckets are chained into groups of non-overlapping neighbours on the same y, and empty
 * buckets and groups are dropped. Vertical moves jump to the bucket nearest by x in the adjacent
 * group, while horizontal moves step through the items of the current group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class NavigationResolver {
    public static ElementRef findNextItem(List<ElementRef> elements, ElementRef current, Direction direction, boolean wrapNavigation) {
        // Maps Direction onto Direction2 by constant name, so both enums need matching names;
        // otherwise valueOf throws IllegalArgumentException.
        return findNextItem(elements, current, Direction2.valueOf(direction.name()), wrapNavigation);
    }

    public static ElementRef findNextItem(List<ElementRef> elements, ElementRef current, Direction2 direction, boolean wrapNavigation) {
        // The first element seen for an id becomes its bucket's owner and fixes its position. Each
        // element with that id and a non-empty action becomes a navigable item. An id with only
        // empty actions still gets a bucket, so it still shapes the grouping.
        LinkedHashMap<String, Bucket> buckets = new LinkedHashMap<>();
        for (ElementRef elementRef : elements) {
            String key = elementRef.id;
            Object value = buckets.get(key);
            if (value == null) {
                value = new Bucket(elementRef);
                buckets.put(key, (Bucket) value);
            }
            Bucket bucket = (Bucket) value;
            if (elementRef.action.length() > 0) {
                bucket.items.add(elementRef);
            }
        }
        // A bucket joins the last group when it shares its y and does not overlap it horizontally.
        List columns = new ArrayList();
        Iterator it = buckets.values().iterator();
        while (it.hasNext()) {
            Bucket bucket2 = (Bucket) it.next();
            // Only the last bucket of the latest group is compared. Example: owners A (x 0, width
            // 50, y 10) then B (x 60, width 40, y 10) share a group, since 60 >= 0 + 50. A later C
            // at y 40 opens a new group.
            List last = (List) CollectionUtils.lastOrNull(columns);
            if (last != null) {
                ElementRef previousOwner = ((Bucket) CollectionUtils.last(last)).owner;
                ElementRef owner = bucket2.owner;
                if (owner.y == previousOwner.y
                        && (owner.x >= previousOwner.x + previousOwner.width || owner.x + owner.width <= previousOwner.x)) {
                    last.add(bucket2);
                    continue;
                }
            }
            columns.add(y30.h(new Bucket[]{bucket2}));
        }
        // Item-less buckets are removed only after grouping, so they have already decided where
        // groups split.
        ArrayList filteredColumns = new ArrayList(CollectionUtils2.sizeOrDefault(columns, 10));
        for (Object obj : columns) {
            List list = (List) obj;
            ArrayList filtered = new ArrayList();
            for (Object candidate : list) {
                if (!((Bucket) candidate).items.isEmpty()) {
                    filtered.add(candidate);
                }
            }
            filteredColumns.add(filtered);
        }
        ArrayList nonEmptyColumns = new ArrayList();
        for (Object column : filteredColumns) {
            if (!((List) column).isEmpty()) {
                nonEmptyColumns.add(column);
            }
        }
        if (nonEmptyColumns.isEmpty()) {
            return null;
        }
        ElementRef selected = null;
        // current counts as selected only if its id's bucket holds an item with the same action;
        // otherwise the move starts fresh.
        if (current != null) {
            Bucket currentBucket = buckets.get(current.id);
            if (currentBucket != null && currentBucket.items != null) {
                for (Object item : currentBucket.items) {
                    if (((ElementRef) item).action.equals(current.action)) {
                        selected = (ElementRef) item;
                        break;
                    }
                }
            }
        }
        if (selected == null) {
            // With no selection, UP lands on the last bucket of the last group, and any other
            // direction on the first bucket of the first group. The bucket's first item exists
            // because empty buckets were filtered out.
            Bucket bucket4 = (Bucket) (direction == Direction2.UP
                    ? CollectionUtils.last((List) CollectionUtils.last(nonEmptyColumns))
                    : CollectionUtils.first((List) CollectionUtils.first(nonEmptyColumns)));
            return (ElementRef) CollectionUtils.first(bucket4.items);
        }
        String key = selected.id;
        int rowIndex = -1;
        int index = 0;
        // selected comes from a bucket with items, so that bucket survived filtering and rowIndex
        // becomes its group's index.
        for (Object column : nonEmptyColumns) {
            boolean found = false;
            for (Object candidate : (List) column) {
                if (((Bucket) candidate).owner.id.equals(key)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                rowIndex = index;
                break;
            }
            index++;
        }
        switch (direction.ordinal()) {
            case 0:
            case 1: {
                // Ordinals 0 and 1 are vertical moves: DOWN goes to the next group and the other
                // to the previous. A missing group gives null, and wrapNavigation plays no part
                // here.
                List targetColumn = (List) CollectionUtils.getOrNull(rowIndex + (direction == Direction2.DOWN ? 1 : -1), nonEmptyColumns);
                if (targetColumn == null) {
                    return null;
                }
                int x = ((Bucket) at1.c(buckets, key)).owner.x;
                Iterator iterator = targetColumn.iterator();
                if (iterator.hasNext()) {
                    // Pick the bucket whose x is closest to the selected one.
                    Object closest = iterator.next();
                    if (iterator.hasNext()) {
                        int bestDistance = Math.abs(((Bucket) closest).owner.x - x);
                        do {
                            Object candidate = iterator.next();
                            int distance = Math.abs(((Bucket) candidate).owner.x - x);
                            // Only a strictly smaller distance replaces the best, so ties keep the
                            // earlier bucket. Example: x 100 with buckets at 80 and 120 picks the
                            // one at 80.
                            if (bestDistance > distance) {
                                bestDistance = distance;
                                closest = candidate;
                            }
                        } while (iterator.hasNext());
                    }
                    Bucket closestBucket = (Bucket) closest;
                    // Prefers the item sharing the current action, else the bucket's first item.
                    for (Object item : closestBucket.items) {
                        if (((ElementRef) item).action.equals(selected.action)) {
                            return (ElementRef) item;
                        }
                    }
                    return (ElementRef) CollectionUtils.first(closestBucket.items);
                }
                ErrorThrowers.throwNoSuchElement();
                return null;
            }
            case 2:
            case 3: {
                List column = (List) nonEmptyColumns.get(rowIndex);
                ArrayList rowItems = new ArrayList();
                for (Object candidate : column) {
                    for (Object item : ((Bucket) candidate).items) {
                        rowItems.add(item);
                    }
                }
                int offset = -1;
                // wrapNavigation flips the step. When it is false, RIGHT moves +1 and the other
                // horizontal direction -1; when it is true, the reverse. Example: items [a, b, c]
                // with b selected give c for RIGHT, or a with wrapNavigation set.
                if ((direction == Direction2.RIGHT) != wrapNavigation) {
                    offset = 1;
                }
                return (ElementRef) CollectionUtils.getOrNull(rowItems.indexOf(selected) + offset, rowItems);
            }
            default:
                ThrowHelper.throwAssertionError();
                return null;
        }
    }

    /**
     * Prefers an exact id and action match. Failing that, explain:close and explain:retry fall
     * back to the same id's explain element, and any other action yields null.
     */
    public static ElementRef findItemByAction(String id, String action, List<ElementRef> elements) {
        ElementRef match = null;
        for (ElementRef element : elements) {
            if (element.id.equals(id) && element.action.equals(action)) {
                match = element;
                break;
            }
        }
        if (match != null) {
            return match;
        }
        String targetAction = null;
        if (action.equals("explain:close") || action.equals("explain:retry")) {
            targetAction = "explain";
        }
        if (targetAction == null) {
            return null;
        }
        for (ElementRef element : elements) {
            if (element.id.equals(id) && element.action.equals(targetAction)) {
                return element;
            }
        }
        return null;
    }
}
