/*
 * Declares no members of its own, so implementers take on exactly the contract of Listener2.
 */
package unnamed;

public interface CameraListener extends Listener2 {

}
