package com.mobile.prerecordmultiplatform

import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

private const val NO_RECORDINGS = "Na razie nie nagrano żadnego filmu"

/** Finds the first view of the given type under this one. */
fun <T : View> View.find(type: Class<T>): T? =
    if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) }
    }

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val filesDir: File = ApplicationProvider.getApplicationContext<Application>().filesDir

    @Test
    fun startShowsHomeFirstWithBottomBarAndNoRecordings() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Home").assertIsSelected()
        compose.onNodeWithText("Settings").assertExists()
        compose.onNodeWithText(NO_RECORDINGS).assertExists()
    }

    @Test
    fun homeListsRecordingsAndTappingOnePlaysIt() {
        listOf("a.mp4", "b.mp4", "notes.txt").forEach { File(filesDir, it).writeText("x") }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("b.mp4").assertExists()
        compose.onNodeWithText("notes.txt").assertDoesNotExist()
        compose.onNodeWithText(NO_RECORDINGS).assertDoesNotExist()

        compose.onNodeWithText("a.mp4").performClick()
        compose.waitForIdle()
        lateinit var player: ExoPlayer
        scenario.onActivity { activity ->
            player = activity.window.decorView.find(PlayerView::class.java)!!.player as ExoPlayer
            assertEquals(Uri.fromFile(File(filesDir, "a.mp4")), player.currentMediaItem!!.localConfiguration!!.uri)
            activity.onBackPressedDispatcher.onBackPressed()
        }
        compose.onNodeWithText("b.mp4").assertExists()
        assertTrue(player.isReleased)
    }

    @Test
    fun bottomBarSwitchesBetweenHomeAndSettings() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Settings").performClick()
        compose.onNodeWithText("Not implemented yet").assertExists()
        compose.onNodeWithText("Settings").assertIsSelected()
        compose.onNodeWithText(NO_RECORDINGS).assertDoesNotExist()

        compose.onNodeWithText("Home").performClick()
        compose.onNodeWithText(NO_RECORDINGS).assertExists()
        compose.onNodeWithText("Not implemented yet").assertDoesNotExist()
    }

    @Test
    fun previewRendersApp() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { it.setContent { AppAndroidPreview() } }
        compose.onNodeWithText("Home").assertIsSelected()
    }
}
