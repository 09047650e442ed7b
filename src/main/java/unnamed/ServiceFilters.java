/*
 * Builds the lists shown when adding translation services. One method filters the available
 * service catalogue against services already added, and the other joins the LLM providers that
 * share the OpenAI backend id into one display string.
 */
package unnamed;

import com.lorvirix.ui.AddOnlineServiceActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.enums.EnumEntries;

public abstract class ServiceFilters {
    /**
     * If any added instance uses the LINGVA backend, every LINGVA entry is left out of the
     * returned copy of AVAILABLE_SERVICES. Otherwise the whole catalogue is returned in its
     * original order. An empty list skips the scan, so nothing is filtered.
     */
    public static ArrayList filterServices(List added) {
        added.getClass();
        boolean isEmpty = added.isEmpty();
        boolean shouldFilterLingva;
        if (isEmpty) {
            shouldFilterLingva = false;
        } else {
            shouldFilterLingva = false;
            Iterator it = added.iterator();
            while (true) {
                if (!it.hasNext()) break;
                if (((ServiceInstance) it.next()).backend == TranslationBackend.LINGVA) {
                    shouldFilterLingva = true;
                    // One match is enough, so the scan stops there.
                    break;
                }
            }
        }
        ArrayList result = new ArrayList();
        Iterator serviceIterator = AddOnlineServiceActivity.AVAILABLE_SERVICES.iterator();
        while (true) {
            if (!serviceIterator.hasNext()) {
                return result;
            }
            ServiceBackend service = (ServiceBackend) serviceIterator.next();
            if (shouldFilterLingva) {
                if (service.getType() == TranslationBackend.LINGVA) {
                    continue;
                }
            }
            result.add(service);
        }
    }

    /**
     * Collects each LlmProvider except OPENAI itself whose backendId equals the OPENAI backend's
     * id, in entry order. Each one is turned into text by ActionHandler2 with the given context
     * and joined with ", ".
     */
    public static String joinOpenAiTypes(HostActivity context) {
        EnumEntries entries = LlmProvider.entries;
        List openaiTypes = new ArrayList();
        entries.getClass();

        IndexIterator entryIterator = new IndexIterator(0, entries);

        while (entryIterator.hasNext()) {
            Object next = entryIterator.next();
            LlmProvider provider = (LlmProvider) next;
            // OPENAI is skipped so that only other providers using the same backend are listed.
            if (provider != LlmProvider.OPENAI && provider.backendId == TranslationBackend.OPENAI.id) {
                openaiTypes.add(next);
            }
        }

        ActionHandler2 action2 = new ActionHandler2(2, context);

        return CollectionUtils.joinToString(openaiTypes, ", ", null, null, action2, 30);
    }
}
