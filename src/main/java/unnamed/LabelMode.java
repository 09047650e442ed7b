package unnamed;

/**
 * How LabelLayout lays a translated label into its box. STACK_UPRIGHT and ROTATE (ordinals 2 and 4)
 * run the text along the box height; the others along its width.
 */
public enum LabelMode {
    LEGACY_HORIZONTAL,
    SOURCE_ANGLE,
    STACK_UPRIGHT,
    HORIZONTAL_IN_PLACE,
    ROTATE,
    GROW_HORIZONTAL
}
