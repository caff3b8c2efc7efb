/*
 * Draws a fixed, non-animated loading bar.
 */
package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designtokens.ColorToken
import designtokens.toColor

/** The looks of a loading indicator. */
data class LoadingIndicatorConfig(
    val height: Dp = 4.dp,
    val track: ColorToken = ColorToken(0xFFD6DDF0),
    val indicator: ColorToken = ColorToken(0xFF1F3FA8),
)

/** A bar that tells that something is loading: a third of its track is filled. */
@Composable
fun LoadingIndicator(modifier: Modifier, config: LoadingIndicatorConfig) {
    /**
     * The outer box is the track, sized by config.height and given the track colour. Its
     * indeterminate progress semantics tell accessibility services that something is loading
     * without reporting a value.
     */
    Box(
        modifier
            .height(config.height)
            .background(config.track.toColor())
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate },
    ) {
        // The inner box fills the full height and a third of the width from the start edge.
        // Nothing here moves it, so the bar stays still; for example, on a 300dp track it spans
        // 100dp.
        Box(Modifier.fillMaxWidth(1 / 3f).fillMaxHeight().background(config.indicator.toColor()))
    }
}
