/*
 * Defines the navigation bar icons and the navigation screens once, as values in a single object,
 * so each lambda is created a single time and reused on every recomposition. Each tab has a filled
 * and an outlined icon, and the content descriptions mark them as the selected and unselected
 * state. The destination lambdas match the content signature that navigation-compose's
 * composable() expects: an AnimatedContentScope receiver and the NavBackStackEntry.
 */
package com.mobile.prerecordmultiplatform

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.mobile.prerecordmultiplatform.ui.screens.CameraScreen
import com.mobile.prerecordmultiplatform.ui.screens.PlaybackScreen
import com.mobile.prerecordmultiplatform.ui.screens.SettingsScreen

// Cached composable lambdas for the navigation bar icons and the navigation destinations.
internal object AppComposables {
  /**
   * Each tab follows the same pattern of a Filled/Outlined pair, with a content description that
   * screen readers announce for the matching state.
   */
  internal val homeFilledIcon: @Composable () -> Unit = { Icon(
      Icons.Filled.Home,
      "Record List - Selected"
  ) }

  internal val homeOutlinedIcon: @Composable () -> Unit = { Icon(
      Icons.Outlined.Home,
      "Record List - Unselected"
  ) }

  internal val cameraFilledIcon: @Composable () -> Unit = { Icon(
      Icons.Filled.Videocam,
      "Camera - Selected"
  ) }

  internal val cameraOutlinedIcon: @Composable () -> Unit = { Icon(
      Icons.Outlined.Videocam,
      "Camera - Unselected"
  ) }

  internal val playbackFilledIcon: @Composable () -> Unit = { Icon(
      Icons.AutoMirrored.Filled.List,
      "Playback - Selected"
  ) }

  internal val playbackOutlinedIcon: @Composable () -> Unit = { Icon(
      Icons.AutoMirrored.Outlined.List,
      "Playback - Unselected"
  ) }

  internal val settingsFilledIcon: @Composable () -> Unit = { Icon(
      Icons.Filled.Settings,
      "Settings - Selected"
  ) }

  internal val settingsOutlinedIcon: @Composable () -> Unit = { Icon(
      Icons.Outlined.Settings,
      "Settings - Unselected"
  ) }

  /**
   * The back stack entry is ignored here, because the camera screen takes no route arguments.
   */
  internal val cameraDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      CameraScreen(Modifier.fillMaxSize())
  }

  /**
   * Precondition: the route must supply a "movieName" string argument. If the arguments or the key
   * are missing, the !! throws a NullPointerException during composition.
   */
  internal val playbackDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      val movieName: String? = it.arguments?.getString("movieName")
      PlaybackScreen(movieName!!, Modifier.fillMaxSize())
  }

  internal val settingsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      SettingsScreen(Modifier.fillMaxSize())
  }
}
