/*
 * Holds whether the camera and record-audio permissions have been granted.
 */
package com.mobile.prerecordmultiplatform.ui.models

data class CameraViewPermissions(
    val isCameraGranted: Boolean = false,
    val isRecordAudioGranted: Boolean = false
) {
    /**
     * True only when both flags are set, so the default instance reports false.
     */
    fun allGranted() = isCameraGranted && isRecordAudioGranted
}
