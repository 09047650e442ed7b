/*
 * Adds getSettings, returning a ResultBase, to the gb0 and k60 contracts.
 */
package unnamed;

public interface SettingsProvider extends gb0, k60 {    
    public abstract ResultBase getSettings();

}
