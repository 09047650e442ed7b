/*
 * Launches an activity-result contract through a ResultRegistry by key. launch2 looks up the key's
 * request code; if there is one, it records the key as launched, then calls onLaunch. If onLaunch
 * throws, the key is removed again, so a failed launch does not stay recorded. An unregistered key
 * instead triggers ErrorUtils.illegalState with a message naming the contract and input. Both kind
 * branches do the same work.
 */
package unnamed;

import java.util.ArrayList;

public final class RegisteredLauncher extends BaseLauncher {
   public final int kind;
   public final ResultRegistry registry;
   public final String key;
   public final ResultContract contract;

   public RegisteredLauncher(ResultRegistry registry, String key, ResultContract contract, int kind) {
      this.kind = kind;
      this.registry = registry;
      this.key = key;
      this.contract = contract;
   }

   @Override
   public final void launch2(Object input) {
      int kind = this.kind;
      ResultContract contract = this.contract;
      String key = this.key;
      ResultRegistry registry = this.registry;
      switch (kind) {
         case 0:
            {
               ArrayList launchedKeys = registry.launchedKeys;
               Object requestCode = registry.keyToRequestCode.get(key);
               // A missing request code means the registry has no mapping for this key.
               if (requestCode != null) {
                  int intValue = ((Number) requestCode).intValue();
                  // The key is recorded before onLaunch so the registry already counts it as
                  // launched while the launch runs.
                  launchedKeys.add(key);
                  try {
                     registry.onLaunch(intValue, contract, input);
                  } catch (Exception e) {
                     // The key is removed again before the exception is rethrown to the caller.
                     launchedKeys.remove(key);
                     throw e;
                  }
               } else {
                  // The message names the contract and input so the failing launcher can be
                  // identified.
                  ErrorUtils.illegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                        " and input ", input,
                        ". You must ensure the ActivityResultLauncher is registered before calling launch().");
               }
               return;
            }
         // Every kind other than 0 takes this branch, whose steps match case 0 exactly.
         default:
            {
               ArrayList launchedKeys = registry.launchedKeys;
               Object requestCode = registry.keyToRequestCode.get(key);
               if (requestCode != null) {
                  int intValue = ((Number) requestCode).intValue();
                  launchedKeys.add(key);
                  try {
                     registry.onLaunch(intValue, contract, input);
                  } catch (Exception e) {
                     launchedKeys.remove(key);
                     throw e;
                  }
               } else {
                  ErrorUtils.illegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                        " and input ", input,
                        ". You must ensure the ActivityResultLauncher is registered before calling launch().");
               }
               return;
            }
      }
   }

   /**
    * Only the registry is told; whether later launch2 calls find a request code depends on what
    * removeKey clears.
    */
   public void unregister() {
      this.registry.removeKey(this.key);
   }
}
