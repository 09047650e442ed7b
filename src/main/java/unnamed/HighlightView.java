package unnamed;

import java.util.List;

/** The view that shows the OCR boxes of a frozen frame and glows around the highlighted one. */
public interface HighlightView {
    void setBoxes(List<RoundRectSpec> boxes);

    /** A null index shows no highlight. */
    void setHighlight(Integer index);
}
