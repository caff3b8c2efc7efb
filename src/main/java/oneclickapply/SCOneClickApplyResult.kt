package oneclickapply

/** How a one-click application goes on. */
enum class SCOneClickApplyResult {
    /** The user applies through the apply form. */
    USE_APPLY_FORM
}
