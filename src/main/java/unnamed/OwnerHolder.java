package unnamed;

/** What a back-press subscriber (FlowSubscriber, BackgroundTask2 kind 5) is built for: its listener forwards to it. */
public interface OwnerHolder {
}
