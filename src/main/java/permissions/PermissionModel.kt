package permissions

/** One permission the app asks for. */
class PermissionModel
