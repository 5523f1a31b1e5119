package com.mobile.prerecordmultiplatform

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = MainActivityComposables.appContent)
    }
}

/**
 * Shows the whole App composable in the IDE preview pane.
 */
@Preview
@Composable
fun AppAndroidPreview() {
    App()
}
