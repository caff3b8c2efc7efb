package consent.ui

import androidx.compose.ui.text.AnnotatedString

/** What the consent screen shows: the legal text, and whether the decision is being or has been saved. */
data class ConsentState(
    val details: AnnotatedString = AnnotatedString(""),
    val isChecked: Boolean = false,
    val isLoading: Boolean = false,
    val isDecisionMade: Boolean = false,
)
