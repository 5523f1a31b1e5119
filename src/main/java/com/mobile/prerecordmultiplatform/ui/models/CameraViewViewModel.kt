/*
 * Requests the camera and microphone permissions through the given PermissionsController. Each
 * grant is published as a CameraViewPermissions snapshot in a StateFlow for the UI to observe.
 * Callers read permissionsState and trigger requestPermissions, and the flags only move from false
 * to true.
 */
package com.mobile.prerecordmultiplatform.ui.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.camera.CAMERA
import dev.icerock.moko.permissions.microphone.RECORD_AUDIO

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CameraViewViewModel(
    val permissionController: PermissionsController
) : ViewModel() {
    /**
     * The mutable flow stays private, and the read-only view below is the only one exposed, so
     * only this class changes the state.
     */
    private val _permissionsState: MutableStateFlow<CameraViewPermissions> = MutableStateFlow(
        CameraViewPermissions()
    )
    val permissionsState: StateFlow<CameraViewPermissions> = _permissionsState.asStateFlow()

    fun requestPermissions() {
        // Each call starts a new coroutine in viewModelScope, so the request is cancelled when the
        // ViewModel is cleared, and repeated calls can overlap.
        viewModelScope.launch {
            try {
                permissionController.providePermission(Permission.CAMERA)
                _permissionsState.update {
                    it.copy(isCameraGranted = true)
                }
                // The microphone is asked for only after the camera grant has returned, so a
                // camera denial skips it entirely.
                permissionController.providePermission(Permission.RECORD_AUDIO)
                _permissionsState.update {
                    it.copy(isRecordAudioGranted = true)
                }
                Napier.d("All granted")
            } catch (deniedAlways: DeniedAlwaysException) {
                Napier.d("Denied Always")
            } catch (denied: DeniedException) {
                Napier.d("Denied")
            }
        }
    }
}
