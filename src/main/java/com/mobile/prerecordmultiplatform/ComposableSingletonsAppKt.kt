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
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.mobile.prerecordmultiplatform.ui.screens.CameraScreen
import com.mobile.prerecordmultiplatform.ui.screens.PlaybackScreen
import com.mobile.prerecordmultiplatform.ui.screens.SettingsScreen

// Cached composable lambdas for the navigation bar icons and the navigation destinations.
internal object `ComposableSingletons$AppKt` {
  /**
   * Each val is built once in this object and reused, so every recomposition gets the same lambda
   * instance. Each tab has two icons, filled when selected and outlined when not. The content
   * description holds both the tab name and its state, so accessibility services can tell them
   * apart.
   */
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
      -1193712524, false, @Composable { -> Icon(
          Icons.Filled.Home,
          "Record List - Selected"
      ) }
  ) as @Composable () -> Unit

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
      660633013, false, @Composable { -> Icon(
          Icons.Outlined.Home,
          "Record List - Unselected"
      ) }
  ) as @Composable () -> Unit

  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
      1209035886, false, @Composable { -> Icon(
          Icons.Filled.Videocam,
          "Camera - Selected"
      ) }
  ) as @Composable () -> Unit

  internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(
      823669103, false, @Composable { -> Icon(
          Icons.Outlined.Videocam,
          "Camera - Unselected"
      ) }
  ) as @Composable () -> Unit

  internal val lambda_5: @Composable () -> Unit = composableLambdaInstance(
      -1285776968, false, @Composable { -> Icon(
          Icons.AutoMirrored.Filled.List,
          "Playback - Selected"
      ) }
  ) as @Composable () -> Unit

  internal val lambda_6: @Composable () -> Unit = composableLambdaInstance(
      2038899321, false, @Composable { -> Icon(
          Icons.AutoMirrored.Outlined.List,
          "Playback - Unselected"
      ) }
  ) as @Composable () -> Unit

  internal val lambda_7: @Composable () -> Unit = composableLambdaInstance(
      979309232, false, @Composable { -> Icon(
          Icons.Filled.Settings,
          "Settings - Selected"
      ) }
  ) as @Composable () -> Unit

  internal val lambda_8: @Composable () -> Unit = composableLambdaInstance(
      9018225, false, @Composable { -> Icon(
          Icons.Outlined.Settings,
          "Settings - Unselected"
      ) }
  ) as @Composable () -> Unit

  /**
   * Navigation destinations. Only the playback route reads the back stack entry; camera and
   * settings ignore it. Every screen fills the available area.
   */
  internal val lambda_9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      @Composable fun AnimatedContentScope.(it: NavBackStackEntry) {
      CameraScreen(Modifier.fillMaxSize())
  }

  internal val lambda_10: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      @Composable fun AnimatedContentScope.(it: NavBackStackEntry) {
      // arguments is nullable, and a missing key also yields null, so both cases arrive here as
      // null.
      val movieName: kotlin.String? = it.arguments?.getString("movieName")
      // There is no fallback. If the route was opened without movieName, the !! throws
      // NullPointerException and this destination fails to compose.
      PlaybackScreen(movieName!!, Modifier.fillMaxSize())
  }

  internal val lambda_11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      @Composable fun AnimatedContentScope.(it: NavBackStackEntry) {
      SettingsScreen(Modifier.fillMaxSize())
  }
}
