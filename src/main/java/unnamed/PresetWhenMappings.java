package unnamed;

public abstract class PresetWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SerializerRegistry.values().length];
        try {
            iArr[SerializerRegistry.OPENAI.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SerializerRegistry.ELEVENLABS.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
