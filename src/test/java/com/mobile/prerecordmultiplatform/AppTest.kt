package com.mobile.prerecordmultiplatform

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsHomeWithBottomBar() {
        compose.onNodeWithText("Home").assertIsSelected()
        compose.onNodeWithText("Settings").assertExists()
        compose.onNodeWithText("Na razie nie nagrano żadnego filmu").assertExists()
    }
}
