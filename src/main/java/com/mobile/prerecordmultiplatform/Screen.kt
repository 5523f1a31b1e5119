/*
 * Defines four screens as enum entries. Each entry pairs a title with a filled icon taken from
 * AppComposables and an outlined icon drawn by a composable lambda. It also carries a mutable
 * isSelected flag, and every entry starts with that flag false.
 */
package com.mobile.prerecordmultiplatform

import androidx.compose.runtime.Composable

enum class Screen(
    var isSelected: Boolean,
    val title: String,
    val iconFilled: @Composable () -> Unit,
    val iconOutlined: @Composable () -> Unit
){
    Home(
        iconFilled = AppComposables.homeFilledIcon,
        iconOutlined = { com.mobile.prerecordmultiplatform.ui.composables.Home() },
        isSelected = false,
        title = "Home"
    ),
    Camera(
        iconFilled = AppComposables.cameraFilledIcon,
        iconOutlined = { com.mobile.prerecordmultiplatform.ui.composables.Camera() },
        isSelected = false,
        title = "Camera"
    ),
    Playback(
        iconFilled = AppComposables.playbackFilledIcon,
        iconOutlined = { com.mobile.prerecordmultiplatform.ui.composables.Movie() },
        isSelected = false,
        title = "Playback"
    ),
    Settings(
        iconFilled = AppComposables.settingsFilledIcon,
        iconOutlined = { com.mobile.prerecordmultiplatform.ui.composables.Settings() },
        isSelected = false,
        title = "Settings"
    )
}
