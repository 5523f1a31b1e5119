/*
 * Shows the settings view for the settings screen.
 */
package com.mobile.prerecordmultiplatform.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.mobile.prerecordmultiplatform.ui.views.SettingsView

@Composable
fun SettingsScreen(
    modifier: Modifier
) {
    SettingsView()
}
