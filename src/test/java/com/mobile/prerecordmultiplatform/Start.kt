/*
 * Start runs the app's activity under Robolectric with native graphics, walks its semantics tree
 * depth-first to print every text, then draws the window's decor view into a bitmap and saves it
 * as a PNG. The compose rule launches the activity before the test body runs, so the tree and
 * window already exist when start reads them.
 */
package com.mobile.prerecordmultiplatform

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: launches MainActivity under Robolectric, prints the texts on screen and writes a
 * picture of the screen to target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // In the unmerged tree each node carries only its own texts, so the walk reaches every
        // text on the node that sets it.
        printTexts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        val view = compose.activity.window.decorView
        // A view that has not been laid out has width or height 0, for which createBitmap throws.
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        // The path is relative to the working directory and target must already exist, or opening
        // the stream throws; PNG is lossless, so the quality of 100 has no effect.
        File("target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png")
    }

    private fun printTexts(node: SemanticsNode) {
        // Nodes without the Text property give null and print nothing; a parent prints before its
        // children.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.children.forEach(::printTexts)
    }
}
