/*
 * Renders the settings screen as a single placeholder text.
 */
package com.mobile.prerecordmultiplatform.ui.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun SettingsView() {
    Text(text = "Not implemented yet")
}
