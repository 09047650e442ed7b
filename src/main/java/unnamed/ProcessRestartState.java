/*
 * Four restart states with ordinals 0 to 3 in declaration order, starting with OFF.
 */
package unnamed;

public enum ProcessRestartState {
    OFF,
    SAME_PROCESS,
    CUT_SHORT,
    REBOOTED;

    ProcessRestartState() {
    }

}
