/*
 * Four composable lambdas each draw one outlined Material icon for a recording control, with a
 * content description as its label. Callers invoke them inside a composition.
 */
@file:Suppress("unused")

package com.mobile.prerecordmultiplatform.utils

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val startIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.PlayArrow, contentDescription = "Start"
    )
}

internal val pauseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Call, contentDescription = "Pause"
    )
}

/**
 * This shows the same PlayArrow image as start, so only the content description, which
 * accessibility services read, tells the two apart.
 */
internal val resumeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.PlayArrow, contentDescription = "Resume"
    )
}

internal val stopIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Star, contentDescription = "Stop"
    )
}
