/*
 * Holds the composable slot lambdas for the camera screen's record button: one text and one icon
 * for starting recording, and one of each for stopping it. Each label is read from a
 * Recorder.State entry rather than written here.
 */
package com.mobile.prerecordmultiplatform.ui.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.mobile.prerecordmultiplatform.utils.Recorder

/**
 * The label comes from the text of Recorder.State.Stop, so it changes with that state's text.
 */
internal val stopButtonText: @Composable () -> Unit = {
    Text(text = Recorder.State.Stop.text)
}

/**
 * Stop pairs with stopButtonText and Start with startButtonText, one text and icon each.
 */
internal val stopButtonIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Stop, contentDescription = "Stop")
}

internal val startButtonText: @Composable () -> Unit = {
    Text(text = Recorder.State.Start.text)
}

/**
 * Uses the outlined PlayArrow icon with a fixed content description.
 */
internal val startButtonIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.PlayArrow, contentDescription = "Start")
}
