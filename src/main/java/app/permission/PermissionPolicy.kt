/*
 * Two separate yes/no checks, allowed and blocked, on a PermissionModel.
 */
package app.permission

import permissions.PermissionModel

interface PermissionPolicy {

    fun isAllowed(permissionModel: PermissionModel): Boolean

    fun isBlocked(permissionModel: PermissionModel): Boolean

}
