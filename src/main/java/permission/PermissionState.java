/*
 * The three outcomes the permission check returns for one permission.
 */
package permission;

public enum PermissionState {
   CAN_ASK_PERMISSION,
   PERMISSION_GRANTED,
   PERMISSION_DENIED;
}
