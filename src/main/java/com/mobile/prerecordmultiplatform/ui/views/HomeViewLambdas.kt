/*
 * Supplies composable pieces for the home screen: a label and a Videocam icon for starting a new
 * recording, and a placeholder list item. The placeholder is an extension on LazyItemScope, so it
 * can only be emitted inside a lazy list's item content.
 */
package com.mobile.prerecordmultiplatform.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val newRecordText: @Composable () -> Unit = {
    Text(text = "New record")
}

/**
 * The content description repeats the label, so screen readers announce the same words as the
 * text.
 */
internal val newRecordIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.Videocam, contentDescription = "New record")
}

// Shown as the only list item when no recordings exist yet
internal val noRecordingsItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Na razie nie nagrano żadnego filmu",
        modifier = Modifier.fillMaxWidth()
    )
}
