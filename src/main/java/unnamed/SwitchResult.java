package unnamed;

/** What AppConfig.evaluateSwitch decides for the cloud translation of a language pair. */
public enum SwitchResult {
    SWITCH_OFF
}
