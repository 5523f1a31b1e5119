/*
 * Shows a camera preview with a start or stop recording button once the required permissions are
 * granted. CameraView keeps a view model that owns a permissions controller, collects its
 * permission state, and either requests permissions or composes CameraViewWithGrantedPermissions.
 * That composable keeps one texture view and one Recorder across recompositions. It binds storage,
 * the view, a circular buffer and a media codec to the recorder, then opens the camera. The
 * floating button follows the recorder's isRecording flow, switching between StartButton and
 * StopButton.
 */
package com.mobile.prerecordmultiplatform.ui.views

import android.content.Context
import android.hardware.camera2.CameraManager
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mobile.prerecordmultiplatform.ui.models.CameraViewViewModel
import com.mobile.prerecordmultiplatform.utils.Recorder
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.compose.BindEffect
import kotlinx.coroutines.Dispatchers

@Composable
fun CameraView(){
    val context = LocalContext.current
    // The initializer runs only when the view model store has no such model yet, so later
    // recompositions reuse the same controller.
    val cameraViewViewModel: CameraViewViewModel = viewModel(
        initializer = {
            CameraViewViewModel(PermissionsController(context))
        }
    )
    // Binds the controller to the hosting lifecycle so its permission requests can be shown.
    BindEffect(cameraViewViewModel.permissionController)

    val permissionsState by cameraViewViewModel.permissionsState.collectAsState()

    // While any permission is missing, the request is issued from composition, and a new
    // permission state recomposes this check.
    if (permissionsState.allGranted()) {
        CameraViewWithGrantedPermissions()
    } else {
        cameraViewViewModel.requestPermissions()
    }
}

@Composable
fun CameraViewWithGrantedPermissions() {
    val context = LocalContext.current
    val directory = context.filesDir
    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val cameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    // Remembered, so that the buttons call the recorder that the effect below binds.
    val textureView = remember { AutoFitTextureView(context) }
    val recorder = remember { Recorder(Dispatchers.IO, windowManager, cameraManager) }
    // Keyed on Unit, this block runs once when the composable enters composition, and the camera
    // opens only after the four binds.
    LaunchedEffect(Unit) {
        recorder.bindPersistentFileStorage(directory)
        recorder.bindTextureView(textureView)
        recorder.bindCircularBuffer()
        recorder.bindMediaCodec()
        recorder.openCamera()
    }
    // The AndroidView factory returns the remembered view, so the screen shows the same
    // TextureView that the effect bound.
    Scaffold(
        floatingActionButton = {
            val isRecording by recorder.isRecording.collectAsState()
            if (isRecording) {
                StopButton(onStop = recorder::stopRecording)
            } else {
                StartButton(onStart = recorder::startRecording)
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = { innerPadding ->
            AndroidView(
                factory = { textureView },
                modifier = Modifier.fillMaxSize().background(Color.Black).padding(innerPadding)
            )

        }
    )
}

@Composable
fun StopButton(
    onStop: () -> Unit
){
    ExtendedFloatingActionButton(
        text = stopButtonText,
        icon = stopButtonIcon,
        onClick = { onStop() }
    )
}

@Composable
fun StartButton(
    onStart: () -> Unit
){
    ExtendedFloatingActionButton(
        text = startButtonText,
        icon = startButtonIcon,
        onClick = { onStart() }
    )
}
