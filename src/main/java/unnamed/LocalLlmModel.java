/*
 * Describes one of three on-device language models, chosen by which constructor is called. The
 * byte-marker constructor sets variant 0, the two-argument constructor sets variant 1 and the
 * char-marker constructor sets variant 2. Each one sets a fixed id, display name, priority, memory
 * figures, storage, tokenizer and status strings. Every getter switches on variant, but each
 * branch returns the same field; getModelStorage and getTokenizer also cast to the concrete type
 * for that variant. generate resolves the model file path and passes the prompts, tokenizer and
 * memory need to a shared backend instance.
 */
package unnamed;

import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;

public final class LocalLlmModel extends LlmStatusProvider implements LocalModelInfo {
   // 0: Gemma E2B, 1: Qwen3.5 2B, 2: Qwen
   public final int variant;
   public final String id;
   public final String displayName;
   public final int priority;
   public final float memoryGb;
   public final float scale;
   public final CacheFileLocator modelStorage;
   public final LlmTokenizer tokenizer;
   /**
    * Set to 3500000000 for variant 0, 2000000000 for variant 1 and 1500000000 for variant 2, and
    * passed to the backend by generate.
    */
   public final long requiredMemory;
   public final long minRam;
   public final StatusStringIds statusText;

   /**
    * The byte parameter only picks this overload, which builds variant 0; its value is never read.
    */
   public LocalLlmModel(LorviRixApplication application, FeatureFlagSupplier enabledFlag, byte marker) {
      super(application, enabledFlag);
      variant = 0;
      id = "gemma_e2b_mnn";
      displayName = application.getString(R.string.gemma_e2b_mnn_display_name);
      priority = 24;
      memoryGb = 4.0F;
      scale = 2.0F;
      modelStorage = ModelAssets.gemmaStorage;
      tokenizer = ModelAssets.gemmaTokenizer;
      requiredMemory = 3500000000L;
      minRam = 6000000000L;
      statusText = new StatusStringIds(R.string.gemma_e2b_mnn_status_not_downloaded, R.string.gemma_e2b_mnn_status_downloaded_disabled,
            R.string.gemma_e2b_mnn_status_ready);
   }

   @Override
   public final Float getScale() {
      int variant = this.variant;
      float scale = this.scale;
      // All three branches return the same field, so the result does not depend on variant; the
      // float is boxed because of the Float return type.
      switch (variant) {
         case 0:
            return scale;
         case 1:
            return scale;
         default:
            return scale;
      }
   }

   @Override
   public final long getRequiredMemory() {
      switch (variant) {
         case 0:
            return requiredMemory;
         case 1:
            return requiredMemory;
         default:
            return requiredMemory;
      }
   }

   @Override
   public final String getId() {
      switch (variant) {
         case 0:
            return id;
         case 1:
            return id;
         default:
            return id;
      }
   }

   @Override
   public final int getPriority() {
      switch (variant) {
         case 0:
            return priority;
         case 1:
            return priority;
         default:
            return priority;
      }
   }

   @Override
   public final CacheFileLocator getModelStorage() {
      switch (variant) {
         case 0:
            // Each cast checks the stored object's runtime type for that variant, and a mismatch
            // throws ClassCastException.
            return (ModelAssets) modelStorage;
         case 1:
            return (Qwen35Storage) modelStorage;
         default:
            return (ModelAssets) modelStorage;
      }
   }

   @Override
   public final LlmTokenizer getTokenizer() {
      switch (variant) {
         case 0:
            // Variant 2 falls through to default and casts to QwenTokenizer, matching
            // QwenTokenizer.instance set by the char-marker constructor.
            return (ModelAssets) tokenizer;
         case 1:
            return (Qwen35Tokenizer) tokenizer;
         default:
            return (QwenTokenizer) tokenizer;
      }
   }

   @Override
   public final boolean isSupported2() {
      // The feature flag is evaluated first; when it yields false, isSupported() is not called.
      return (Boolean) enabledFlag.invoke() && isSupported();
   }

   @Override
   public final StatusStringIds getStatusText() {
      switch (variant) {
         case 0:
            return statusText;
         case 1:
            return statusText;
         default:
            return statusText;
      }
   }

   @Override
   public final long getMinRam() {
      switch (variant) {
         case 0:
            return minRam;
         case 1:
            return minRam;
         default:
            return minRam;
      }
   }

   @Override
   public final Object generate(String systemPrompt, String userMessage, AppCoroutine callback) {
      EmitOwnerCompanion companion = EmitOwner.Companion;
      LorviRixApplication application = this.application;
      EmitOwner backend = companion.getInstance(application);
      // The model file is the storage's cache file for this application. The backend is fetched
      // from the companion on every call rather than kept in a field.
      String absolutePath = getModelStorage().getCacheFile(application).getAbsolutePath();
      return backend.create(systemPrompt, userMessage, absolutePath, getTokenizer(), getRequiredMemory(), callback);
   }

   @Override
   public final float getMemoryGb() {
      switch (variant) {
         case 0:
            return memoryGb;
         case 1:
            return memoryGb;
         default:
            return memoryGb;
      }
   }

   @Override
   public final String getDisplayName() {
      switch (variant) {
         case 0:
            return displayName;
         case 1:
            return displayName;
         default:
            return displayName;
      }
   }

   /**
    * With no marker, this constructor builds variant 1; its memory figures are lower than variant
    * 0's but it needs the same minRam of 6000000000.
    */
   public LocalLlmModel(LorviRixApplication application, FeatureFlagSupplier enabledFlag) {
      super(application, enabledFlag);
      variant = 1;
      id = "qwen35_mnn_2b";
      displayName = application.getString(R.string.qwen35_2b_mnn_display_name);
      priority = 27;
      memoryGb = 3.0F;
      scale = 4.5F;
      modelStorage = Qwen35Storage.instance;
      tokenizer = Qwen35Tokenizer.instance;
      requiredMemory = 2000000000L;
      minRam = 6000000000L;
      statusText = new StatusStringIds(R.string.qwen35_2b_mnn_status_not_downloaded, R.string.qwen35_2b_mnn_status_downloaded_disabled,
            R.string.qwen35_2b_mnn_status_ready);
   }

   /**
    * The char parameter only picks this overload, which builds variant 2, the variant with the
    * lowest priority value, memory figures and minRam.
    */
   public LocalLlmModel(LorviRixApplication application, FeatureFlagSupplier enabledFlag, char marker) {
      super(application, enabledFlag);
      variant = 2;
      id = "qwen_mnn";
      displayName = application.getString(R.string.qwen_mnn_display_name);
      priority = 29;
      memoryGb = 2.5F;
      scale = 4.0F;
      modelStorage = ModelAssets.qwenStorage;
      tokenizer = QwenTokenizer.instance;
      requiredMemory = 1500000000L;
      minRam = 4000000000L;
      statusText = new StatusStringIds(R.string.qwen_mnn_status_not_downloaded, R.string.qwen_mnn_status_downloaded_disabled,
            R.string.qwen_mnn_status_ready);
   }
}
