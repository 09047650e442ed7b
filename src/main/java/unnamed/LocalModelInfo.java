package unnamed;

/**
 * What an on-device language model tells about itself beyond its backend row: its memory scale and
 * size, whether the device can run it, and its generate call.
 */
public interface LocalModelInfo {
    Float getScale();

    boolean isSupported2();

    Object generate(String systemPrompt, String userMessage, AppCoroutine callback);

    float getMemoryGb();
}
