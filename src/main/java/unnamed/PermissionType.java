/*
 * Three permission categories; declaration order fixes each constant's ordinal, from 0 to 2.
 */
package unnamed;

public enum PermissionType {
   LANGUAGE,
   NOTIFICATION,
   CAPTURE;
}
