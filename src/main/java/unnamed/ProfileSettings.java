/*
 * Message class with ten list fields, four nested settings, two strings, two int rates, a flag and
 * a bit field, registered as its class's default when loaded. dispatch answers the runtime's
 * operation codes and also keeps the memoized initialization state.
 */
package unnamed;

public final class ProfileSettings extends ProtoMessageBase {
    private int bitField0_;
    private int regularImageRate_;
    private int ultraImageRate_;
    private boolean enabled_;
    private ProfileByThemeSettings profileByTheme_;
    private ErrorHandlingSettings errorHandling_;
    private RequestSettings requestSettings_;
    private ToastSettings toastSettings_;
    /**
     * Starts at 2 and is returned unchanged by op 1 until the default branch of dispatch writes 0
     * or 1.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Every list field starts as the same EmptyProtoList.INSTANCE, because each initializer reads
     * the field declared before it. consumedComponents_ reads failedPlanIds_ and so gets the same
     * instance.
     */
    private TruncatableList failureCodes_ = EmptyProtoList.INSTANCE;
    private TruncatableList fatalCodes_ = failureCodes_;
    private TruncatableList resumptionCodes_ = fatalCodes_;
    private TruncatableList freePlanIds_ = resumptionCodes_;
    private TruncatableList paidPlanIds_ = freePlanIds_;
    private TruncatableList blacklistedPlanIds_ = paidPlanIds_;
    private TruncatableList priorityIds_ = blacklistedPlanIds_;
    private TruncatableList highPriorityIds_ = priorityIds_;
    private TruncatableList failedPlanIds_ = highPriorityIds_;
    private String forcedResumptionCode_ = "";
    private String forcedFatalCode_ = "";
    private TruncatableList consumedComponents_ = failedPlanIds_;
    private static final ProfileSettings DEFAULT_INSTANCE = new ProfileSettings();

    static {
        ProtoMessageBase.registerDefault(ProfileSettings.class, DEFAULT_INSTANCE);
    }

    // The operation code selects what is requested; unlisted codes record whether a message was passed.
    @Override
    public final Object dispatch(int op, ProtoMessageBase message) {
        // Op 1 returns memoizedIsInitialized, op 3 the layout, op 4 a new instance, op 5 a
        // MessageBuilder2 and op 6 the default. Op 2 and every other code store 1 when message is
        // non-null and 0 when it is null, then return null.
        switch (op - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ThemeEntry.class, "", ToastEntry.class, "", ErrorEntry.class, "", "", ImageRateEntry.class, "",
                        "", "", "", "", PlanEntry.class, "", "", "", "", "", "", "", "",
                        "", ComponentEntry.class});
            case 3:
                return new ProfileSettings();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
