package unnamed;

import java.util.List;

/** The capture sheet's stored mode, the modes it offers and its saved height fraction. */
public interface ModeStore {
    OverlayMode currentMode();

    void setMode(OverlayMode mode);

    List availableModes();

    float savedHeightFraction();

    void saveHeightFraction(float fraction);
}
