package com.mobile.prerecordmultiplatform.ui.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.mobile.prerecordmultiplatform.utils.Recorder

/**
 * Button labels come from Recorder.State, so the wording follows the recorder's state names.
 */
internal val cameraLambda1: @Composable () -> Unit = {
    Text(text = Recorder.State.Stop.text)
}

/**
 * Stop pairs with cameraLambda1 and Start with cameraLambda3, one text and icon each.
 */
internal val cameraLambda2: @Composable () -> Unit = {
    Icon(Icons.Outlined.Stop, contentDescription = "Stop")
}

internal val cameraLambda3: @Composable () -> Unit = {
    Text(text = Recorder.State.Start.text)
}

internal val cameraLambda4: @Composable () -> Unit = {
    Icon(Icons.Outlined.PlayArrow, contentDescription = "Start")
}
