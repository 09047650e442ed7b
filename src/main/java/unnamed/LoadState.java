/*
 * Two-value state, IDLE or LOADING, carrying no data.
 */
package unnamed;

public enum LoadState
{
    IDLE, 
    LOADING;
    
}
