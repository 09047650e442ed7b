package unnamed;

public enum SwitchState {
    OFF,
    ON
}
