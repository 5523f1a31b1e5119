/*
 * Shows the camera view for the camera screen.
 */
package com.mobile.prerecordmultiplatform.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.mobile.prerecordmultiplatform.ui.views.CameraView

@Composable
fun CameraScreen(
    modifier: Modifier = Modifier
) {
    CameraView()
}
