package com.mobile.prerecordmultiplatform.ui.composables

import androidx.compose.runtime.Composable
import com.mobile.prerecordmultiplatform.AppComposables

/**
 * Outlined tab icons for Screen, drawn for the tabs that are not selected.
 */
@Composable
fun Home() = AppComposables.homeOutlinedIcon()

@Composable
fun Camera() = AppComposables.cameraOutlinedIcon()

@Composable
fun Movie() = AppComposables.playbackOutlinedIcon()

@Composable
fun Settings() = AppComposables.settingsOutlinedIcon()
