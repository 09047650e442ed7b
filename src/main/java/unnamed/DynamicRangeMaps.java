/*
 * Keeps two static lookup tables between long keys and RangeProfile values, filled once in the
 * static initializer. longToProfile maps each key to its profile, and profileToLongs maps each
 * profile to its ordered key list. findSupportedProfile uses the second table to choose a key that
 * a camera's DynamicRangeProfiles reports as supported.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class DynamicRangeMaps {
   public static final HashMap longToProfile = new HashMap<>();
   public static final HashMap profileToLongs = new HashMap<>();

   static {
      // The first four profiles each get a single-bit key (1, 2, 4, 8) and a one-element key list.
      Long baseKey = 1L;
      RangeProfile base = RangeProfile.BASE;
      longToProfile.put(baseKey, base);
      profileToLongs.put(base, Collections.singletonList(baseKey));
      Long secondKey = 2L;
      longToProfile.put(secondKey, RangeProfile.SECOND);
      // The profile is read back from longToProfile, which returns the SECOND profile stored on
      // the line above.
      profileToLongs.put((RangeProfile) longToProfile.get(secondKey), Collections.singletonList(secondKey));
      Long thirdKey = 4L;
      RangeProfile third = RangeProfile.THIRD;
      longToProfile.put(thirdKey, third);
      profileToLongs.put(third, Collections.singletonList(thirdKey));
      Long fourthKey = 8L;
      RangeProfile fourth = RangeProfile.FOURTH;
      longToProfile.put(fourthKey, fourth);
      profileToLongs.put(fourth, Collections.singletonList(fourthKey));
      List fifthKeys = Arrays.asList(new Long[]{});
      Iterator fifthIterator = fifthKeys.iterator();

      while(fifthIterator.hasNext()) {
         longToProfile.put((Long) fifthIterator.next(), RangeProfile.FIFTH);
      }

      profileToLongs.put(RangeProfile.FIFTH, fifthKeys);
      List sixthKeys = Arrays.asList(new Long[]{});
      Iterator sixthIterator = sixthKeys.iterator();

      while(sixthIterator.hasNext()) {
         longToProfile.put((Long) sixthIterator.next(), RangeProfile.SIXTH);
      }

      profileToLongs.put(RangeProfile.SIXTH, sixthKeys);
   }

   /**
    * Walks the profile's key list in order and returns the first key found in the supported set.
    * For example, keys [2] with supported {1, 2} give 2. Returns null when the profile has no
    * entry or when none of its keys is supported.
    */
   public static Long findSupportedProfile(RangeProfile profile, DynamicRangeProfiles profiles) {
      List keys = (List) profileToLongs.get(profile);
      if (keys == null) {
         return null;
      } else {
         Set supported = profiles.getSupportedProfiles();
         Iterator iterator = keys.iterator();

         Object candidate;
         do {
            if (!iterator.hasNext()) {
               return null;
            }

            candidate = iterator.next();
         } while(!supported.contains((Long) candidate));

         return (Long) candidate;
      }
   }
}
