@file:JvmName("MainActivityKt")

package com.mobile.prerecordmultiplatform

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows the whole App composable in the IDE preview pane.
 */
@Preview
@Composable
fun AppAndroidPreview() {
    App()
}
