package unnamed;

/**
 * Holds a name, counter, description and two flags, set either from a bit mask with strings or by
 * wiring the state to a Publisher and a CharacteristicsCache.
 */
public final class ChannelState
{
    public boolean enabled;
    public final Object counter;
    public Object description;
    public final Object name;
    public boolean visible;
    
    // Bits 0x4, 0x8 and 0x10 of the mask select the defaults for the optional values.
    public ChannelState(final int n, final String name, final String counter, final String description) {
        // A set bit turns a value off: mask 0x4 gives enabled false, 0x8 a null description, 0x10
        // visible false; mask 0 keeps everything.
        final boolean enabled = (n & 0x4) == 0;
        final String resolvedDescription = (n & 0x8) != 0 ? null : description;
        final boolean visible = (n & 0x10) == 0;
        this.name = name;
        this.counter = counter;
        this.enabled = enabled;
        this.description = resolvedDescription;
        this.visible = visible;
    }
    
    /**
     * counter is assigned before Listener5 subscribes, so the listener already finds it set;
     * description and both flags keep their Java defaults here.
     */
    public ChannelState(final Publisher eventPublisher, final CharacteristicsCache characteristicsCache) {
        this.name = eventPublisher;
        Executors.execute(new ForwardingListener(4, characteristicsCache));
        this.counter = new AtomicValue(0);
        eventPublisher.subscribe(new Listener5(this));
    }
}
