/*
 * Turns one input into one piece of an LLM provider request, with the step picked by an integer
 * kind. Kind 0 builds a check URL, kind 1 builds auth headers, kinds 2 and 3 build Gemini or
 * OpenAI-style request parameters, and any other kind builds headers from a JSON node. Kinds 0 to
 * 3 first resolve the effective service instance from the stored one, the auth flag and the base
 * URL, then branch on its provider.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import android.util.Pair;

public final class ProviderRequestMapper implements Transformer {
   public final int kind;
   public final Object config;
   public final boolean useAuth;
   public final String baseUrl;

   /**
    * For kinds 0 to 3, which cast config back to ServiceInstance.
    */
   public ProviderRequestMapper(boolean useAuth, String baseUrl, ServiceInstance config, int kind) {
      this.kind = kind;
      this.useAuth = useAuth;
      this.baseUrl = baseUrl;
      this.config = config;
   }

   /**
    * Fixes kind 4, whose branch casts config to Dispatcher and input to a JSON element.
    */
   public ProviderRequestMapper(String baseUrl, boolean useAuth, Dispatcher config) {
      this.kind = 4;
      this.baseUrl = baseUrl;
      this.useAuth = useAuth;
      this.config = config;
   }

   @Override
   public final Object transform(Object input) {
      int kind = this.kind;
      Object config = this.config;
      boolean useAuth = this.useAuth;
      String baseUrl = this.baseUrl;
      Object result;
      switch (kind) {
         case 0:
            ServiceInstance instance = (ServiceInstance)config;
            String url = (String)input;
            url.getClass();
            // A trailing slash is trimmed first so the joined path has a single slash; a base
            // ending in "v1/" becomes "v1/models".
            String trimmedUrl = StringUtils.trimTrailingSlash(url, '/');
            ServiceInstance resolved = TranslatorFactory.resolveConfigOverride(useAuth, baseUrl, instance);
            LlmProvider provider = resolved.provider;
            String path;
            // OpenRouter gets its key path, and every other provider gets the model list path.
            switch (provider) {
               case OPENROUTER:
                  path = "/key";
                  break;
               default:
                  path = "/models";
                  break;
            }

            result = CommonHelpers.concatTwo(trimmedUrl, path);
            break;
         case 1:
            ServiceInstance headerInstance = (ServiceInstance)config;
            String apiKey = (String)input;
            apiKey.getClass();
            LlmProvider headerProvider = TranslatorFactory.resolveConfigOverride(useAuth, baseUrl, headerInstance).provider;
            headerProvider.getClass();
            switch (headerProvider) {
               // Claude takes the key in x-api-key plus a fixed anthropic-version header; every
               // other provider gets a Bearer Authorization header.
               case CLAUDE:
                  result = MapsKt.mapOf(new Pair[]{new Pair("x-api-key", apiKey), new Pair("anthropic-version", "2023-06-01")});
                  break;
               default:
                  result = Collections.singletonMap("Authorization", "Bearer " + apiKey);
                  result.getClass();
                  break;
            }
            break;
         case 2:
            ServiceInstance geminiInstance = (ServiceInstance)config;
            String geminiKey = (String)input;
            geminiKey.getClass();
            // Unlike kinds 0, 1 and 3, this branch resolves with resolveConfig instead of the
            // override variant, and it passes null client options.
            ServiceInstance geminiResolved = TranslatorFactory.resolveConfig(useAuth, baseUrl, geminiInstance);
            geminiResolved.getClass();
            List geminiDefaults = ModelRequestParams.DEFAULTS;
            result = ModelRequestParams.create(TranslationBackend.GEMINI, geminiResolved.provider, geminiKey, (ClientOptions)null).build(geminiResolved.params);
            break;
         case 3:
            ServiceInstance openAiInstance = (ServiceInstance)config;
            String openAiKey = (String)input;
            openAiKey.getClass();
            ServiceInstance openAiResolved = TranslatorFactory.resolveConfigOverride(useAuth, baseUrl, openAiInstance);
            openAiResolved.getClass();
            LlmProvider openAiProvider = openAiResolved.provider;
            GenerationSettings params = openAiResolved.params;
            ClientOptions options = openAiResolved.options;
            openAiProvider.getClass();
            params.getClass();
            List openAiDefaults = ModelRequestParams.DEFAULTS;
            // Here the resolved client options are passed through, where the Gemini branch passes
            // null.
            result = ModelRequestParams.create(TranslationBackend.OPENAI, openAiProvider, openAiKey, options).build(params);
            break;
         default:
            Dispatcher dispatcher = (Dispatcher)config;
            kotlinx.serialization.json.JsonElement node = (kotlinx.serialization.json.JsonElement)input;
            Map headerDefaults = HeaderBuilder.DEFAULTS;
            node.getClass();
            // The JSON node, base URL, auth flag and dispatcher all go to HeaderBuilder.build, and
            // its result is returned unchanged.
            result = HeaderBuilder.build(node, baseUrl, useAuth, dispatcher);
      }

      return result;
   }
}
