/*
 * Shows a consent bottom sheet built from the view model's UI state and sends the user's accept or
 * decline choice back to the view model. GoogleTagsConsentView collects that state, calls
 * onDecisionMade once the state reports a decision, and sends back presses and sheet closing to
 * onDismissed. ConsentBottomSheet holds no decision state of its own: it renders only when
 * showSheet is true, with scrollable text above a fixed row of two buttons.
 */
package consent.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.stepstone.profile.consents.presentation.GoogleTagsConsentViewModel
import components.ButtonStyle
import components.ConsentButton
import components.ConsentText
import components.Divider
import consent.R
import tokens.Spacing
import app.daltetia.sheet.BottomSheet

@Composable
fun GoogleTagsConsentView(
    model: GoogleTagsConsentViewModel = hiltViewModel(),
    onDecisionMade: () -> Unit,
    onDismissed: () -> Unit,
    showSheet: Boolean = false,
) {
    // Lifecycle-aware collection pauses updates while the lifecycle is below STARTED, so a
    // decision made in the background is only acted on after returning.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    val state = uiState.value

    if (state.isDecisionMade) {
        // The constant key makes the effect run once while this branch stays composed; calling
        // onDecisionMade directly here would repeat it on every recomposition.
        LaunchedEffect(true) {
            onDecisionMade()
        }
    }

    // Enabled by default, so back presses are consumed and sent to onDismissed even while
    // showSheet is false.
    BackHandler {
        onDismissed()
    }

    // The buttons' boolean goes straight to saveDecision; checked only changes how the primary
    // button is styled.
    ConsentBottomSheet(
        checked = state.isChecked,
        uiDetails = state.details,
        onStateChange = { model.saveDecision(it) },
        onDismiss = onDismissed,
        showSheet = showSheet,
    )
}

@Composable
private fun ConsentBottomSheet(
    checked: Boolean,
    uiDetails: AnnotatedString,
    onStateChange: (isChecked: Boolean) -> Unit,
    onDismiss: () -> Unit = {},
    showSheet: Boolean = false,
) {
    val ctx = LocalContext.current

    // Remembered outside the showSheet check, so the scroll position is kept while the sheet is
    // hidden, as long as this composable stays composed.
    val scrollState = rememberScrollState()

    // When showSheet is false nothing is drawn, and the sheet's own close action maps to
    // onDismiss.
    if (showSheet) BottomSheet(
        ctx.getString(R.string.google_consent_popup_title),
        onClose = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight(),

            ) {

            // Scrollable consent text takes the space left above the buttons
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState),

                ) {
                Spacer(Modifier.height(Spacing.Large.size))
                ConsentText(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Spacing.Medium.size,
                            end = Spacing.Medium.size,
                        ),
                    uiDetails,
                )
                Spacer(Modifier.height(Spacing.Large.size))
            }
            // This column sits outside the scroll area, so the buttons stay pinned at the bottom
            // while the weighted text column above takes the remaining height.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                Divider()
                Spacer(Modifier.height(Spacing.Large.size))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // Both buttons have weight 1f, so they split the row width evenly.
                    ConsentButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = Spacing.Medium.size,
                                end = Spacing.Medium.size,
                            ),
                        text = ctx.getString(R.string.google_consent_popup_cta_decline),
                        style = ButtonStyle.Secondary,
                    ) {
                        // Decline always reports false.
                        onStateChange(false)
                    }
                    // The current checked state is passed into the primary style.
                    ConsentButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = Spacing.Medium.size,
                                end = Spacing.Medium.size,
                            ),
                        text = ctx.getString(R.string.google_consent_popup_cta),
                        style = ButtonStyle.Primary(checked),
                    ) {
                        // Accept always reports true, whatever checked is.
                        onStateChange(true)
                    }
                }
                Spacer(Modifier.height(Spacing.Large.size))
            }
        }
    }
}
