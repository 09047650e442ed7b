/*
 * A read-only Map whose mutators all throw UnsupportedOperationException. Its views are built from
 * the ImmutableMapImpl subclass's elements array and size. The key view starts at offset 0 of that
 * array and the value view starts at offset 1. Each view is built on first use and cached in a
 * transient field, so the fields start null again after deserialization. Every method that uses
 * the views casts this to ImmutableMapImpl, so any other subclass fails there with
 * ClassCastException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractImmutableMap implements Map, Serializable {
   /**
    * entrySet, hashCode and toString share this cache. Whichever of them runs first fills it.
    */
   public transient EntrySetView entrySetView;
   public transient KeySetView keySetView;
   public transient SubsetList valuesView;

   @Override
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean containsKey(Object key) {
      // Presence is judged only by get returning non-null, so any key whose get yields null counts
      // as absent.
      return this.get(key) != null;
   }

   @Override
   public final boolean containsValue(Object value) {
      SubsetList view = this.valuesView;
      if (view == null) {
         ImmutableMapImpl map = (ImmutableMapImpl) this;
         // values() builds and caches this same offset-1 view, so either method may fill the field
         // first.
         view = this.valuesView = new SubsetList(map.elements, 1, map.size);
      }
      return view.contains(value);
   }

   @Override
   public abstract Object get(Object key);

   @Override
   public final Set entrySet() {
      EntrySetView view = this.entrySetView;
      if (view != null) {
         return view;
      }
      ImmutableMapImpl map = (ImmutableMapImpl) this;
      return this.entrySetView = new EntrySetView(map, map.elements, map.size);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Map)) {
         return false;
      }
      Map otherMap = (Map) other;
      // Equality goes through the entry sets, so this map equals any Map with equal entries,
      // whatever that Map's class.
      return this.entrySet().equals(otherMap.entrySet());
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      Object value = this.get(key);
      // A null from get is treated as absent, so the default is returned both for a missing key
      // and for a key that maps to null.
      return value != null ? value : defaultValue;
   }

   @Override
   public final int hashCode() {
      EntrySetView entrySet = this.entrySetView;
      if (entrySet == null) {
         ImmutableMapImpl map = (ImmutableMapImpl) this;
         entrySet = this.entrySetView = new EntrySetView(map, map.elements, map.size);
      }
      int hash = 0;
      // Summing the entry hashes does not depend on iteration order, so maps with equal entries
      // get equal hashes.
      for (Object entry : entrySet) {
         hash += entry != null ? entry.hashCode() : 0;
      }
      return hash;
   }

   @Override
   public final boolean isEmpty() {
      return ((ImmutableMapImpl) this).size() == 0;
   }

   @Override
   public final Set keySet() {
      Set keySet = this.keySetView;
      if (keySet == null) {
         ImmutableMapImpl map = (ImmutableMapImpl) this;
         SubsetList keyView = new SubsetList(map.elements, 0, map.size);
         return this.keySetView = new KeySetView(map, keyView);
      }
      return keySet;
   }

   @Override
   public final Object put(Object key, Object value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void putAll(Map from) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object remove(Object key) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final String toString() {
      int mapSize = ((ImmutableMapImpl) this).size;
      // A negative size goes to the helper. The null return is reached only if that helper returns
      // normally.
      if (mapSize < 0) {
         OperationHelper.throwIllegalArgument(AdapterRegistry.concatWithInt(mapSize, "size cannot be negative but was: "));
         return null;
      }
      // The builder reserves 8 characters per entry, capped at 1073741824. For example, 5 entries
      // reserve 40. The long multiply keeps a huge size from overflowing int before the cap
      // applies.
      StringBuilder sb = new StringBuilder((int) Math.min((long) mapSize * 8, 1073741824L));
      sb.append('{');
      boolean first = true;
      for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) this.entrySet()) {
         // The separator is written only between entries, which gives output like {a=1, b=2}, or
         // {} when the map is empty.
         if (!first) {
            sb.append(", ");
         }
         sb.append(entry.getKey());
         sb.append('=');
         sb.append(entry.getValue());
         first = false;
      }
      sb.append('}');
      return sb.toString();
   }

   @Override
   public final Collection values() {
      SubsetList valuesView = this.valuesView;
      if (valuesView == null) {
         ImmutableMapImpl map = (ImmutableMapImpl) this;
         return this.valuesView = new SubsetList(map.elements, 1, map.size);
      }
      return valuesView;
   }
}
