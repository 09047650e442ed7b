/*
 * Holds two double offsets and a nested TextFieldsMessage, with one shared default instance made
 * at class load. The method i answers numbered requests with a marker byte, a ho4, a fresh
 * instance, a DefaultWrapper2 or the default instance.
 */
package unnamed;

public final class Vector2Settings extends kn4
{
    private static final Vector2Settings DEFAULT_INSTANCE;
    private int bitField0;
    private TextFieldsMessage nested;
    private double offsetX;
    private double offsetY;
    
    @Override
    public final Object i(final int n, final kn4 messageLite) 
    {
        // Request n maps to case n - 1; n 2 or anything outside 1 to 6 gives null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                // Four entries, matching the count of instance fields.
                final Object[] objects = { "", "", "", "" };
                final Vector2Settings default_INSTANCE = Vector2Settings.DEFAULT_INSTANCE;
                return new ho4(default_INSTANCE, "", objects);
            }
            case 3: {
                return new Vector2Settings();
            }
            case 4: {
                return new DefaultWrapper2(Vector2Settings.DEFAULT_INSTANCE);
            }
            case 5: {
                return Vector2Settings.DEFAULT_INSTANCE;
            }
        }
    }

    static {
        kn4.d(Vector2Settings.class, DEFAULT_INSTANCE = new Vector2Settings());
    }
}
