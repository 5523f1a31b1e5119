package com.mobile.prerecordmultiplatform.ui.composables

import androidx.compose.runtime.Composable
import com.mobile.prerecordmultiplatform.`ComposableSingletons$AppKt`

/**
 * Outlined tab icons for Screen, drawn for the tabs that are not selected.
 */
@Composable
fun Home() = `ComposableSingletons$AppKt`.lambda_2()

@Composable
fun Camera() = `ComposableSingletons$AppKt`.lambda_4()

@Composable
fun Movie() = `ComposableSingletons$AppKt`.lambda_6()

@Composable
fun Settings() = `ComposableSingletons$AppKt`.lambda_8()
