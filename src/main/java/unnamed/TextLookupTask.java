/*
 * Runs one small lookup, chosen by kind, when call is invoked: a HanLP pinyin conversion of the
 * input, or a key read from OnlineServiceStore. invoke and compute both go through call; compute
 * casts the result to String.
 */
package unnamed;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.py.Pinyin;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class TextLookupTask implements Callback {
    /**
     * 0 means pinyin; 1 to 5 read stored keys; any other value returns a fixed marker.
     */
    public final int kind;
    public final String input;
    /** input, under the name DeepL's key lookup reads it: the id the key is stored under. */
    public final String preferences;

    public TextLookupTask(String str, int i) {
        this.kind = i;
        this.input = str;
        this.preferences = str;
    }

    @Override
    public final Object invoke() {
        return call();
    }

    /** The lookup's result as text (the stored key for the key kinds). */
    public final String compute() {
        return (String) call();
    }

    @Override
    public final Object call() {
        List<Pinyin> list;
        switch (this.kind) {
            case 0:
                try {
                    list = HanLP.convertToPinyinList(this.input);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception unused) {
                    // Any failure except cancellation yields null instead of a list. Cancellation
                    // is rethrown so coroutine cancellation still propagates.
                    list = null;
                }
                return list;
            case 1:
                return OnlineServiceStore.loadKey(this.input);
            case 2:
                String str = this.input;
                // input is treated as a service name here. The key is loaded by the found
                // instance's id, and "" is returned when no instance or key exists.
                ServiceInstance findInstance = OnlineServiceStore.findInstance(str);
                if (findInstance != null) {
                    String apiKey = OnlineServiceStore.loadKey(findInstance.id);
                    if (apiKey != null) {
                        return apiKey;
                    }
                }
                return "";
            case 3:
                return OnlineServiceStore.loadKey(this.input);
            case 4:
                return OnlineServiceStore.loadKey(this.input);
            case 5:
                return OnlineServiceStore.loadKey(this.input);
            default:
                String str2 = this.input;
                if (str2 != null) {
                    // Other kinds only check input for null: non-null gives "pass-retry", null
                    // gives "pass-paired".
                    return "pass-retry";
                }
                return "pass-paired";
        }
    }
}
