/*
 * Plays the movie identified by the given string.
 */
package com.mobile.prerecordmultiplatform.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.mobile.prerecordmultiplatform.ui.views.PlayerView

@Composable
fun PlaybackScreen(
    movieSelected: String,
    modifier: Modifier = Modifier
) {
    // The selected movie string is passed unchanged to PlayerView.
    PlayerView(movieSelected)
}
