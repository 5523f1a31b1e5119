package com.mobile.prerecordmultiplatform.ui.views

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import java.io.File

@Composable
fun PlayerView(movieSelected: String) {
    val context = LocalContext.current
    // movieSelected is a name inside the app's private files directory, not an absolute path.
    val path = File(
        context.filesDir,
        movieSelected
    )
    val mediaItem = MediaItem.fromUri(Uri.fromFile(path))
    // play() only sets playWhenReady, so playback begins once prepare() has loaded the item.
    // One player lasts while this movie is shown and is released when the screen leaves.
    val player = remember(movieSelected) {
        ExoPlayer.Builder(context).build().apply {
            addMediaItem(mediaItem)
            prepare()
            play()
        }
    }
    DisposableEffect(player) { onDispose { player.release() } }
    val playerView = remember { PlayerView(context) }
    playerView.player = player
    playerView.useController = true
    // FILL stretches video to the view bounds, ignoring its aspect ratio.
    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

    AndroidView(
        factory = {
            playerView
        }
    )
}
