package app.tracking.feature

/**
 * Texts one item shows as its title, subtitle and description.
 */
interface LabelProvider {
    val title: String
    val subtitle: String
    val description: String
}
