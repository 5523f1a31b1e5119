package com.mobile.prerecordmultiplatform

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.MediaCodec
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mobile.prerecordmultiplatform.ui.views.AutoFitTextureView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers

/** The shadow encoder, keeping each codec made so that a test can feed it in place of the camera. */
@Implements(MediaCodec::class)
class FeedableShadowMediaCodec : ShadowMediaCodec() {
    @RealObject
    private lateinit var codec: MediaCodec

    @Implementation
    override fun __constructor__(name: String, nameIsType: Boolean, encoder: Boolean) {
        super.__constructor__(name, nameIsType, encoder)
        codecs += codec
    }

    @Implementation
    fun createInputSurface(): Surface = Surface(SurfaceTexture(false))

    companion object {
        val codecs = mutableListOf<MediaCodec>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FeedableShadowMediaCodec::class])
class CameraTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun addBackCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(characteristics).set(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(1280, 720)).addOutputSize(Size(3840, 2160)).build()
        )
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("0", characteristics)
        FeedableShadowMediaCodec.codecs.clear()
    }

    private fun openCamera(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("New record", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        return scenario
    }

    /** Answers the permission request that the activity shows now. */
    private fun answer(scenario: ActivityScenario<MainActivity>, grant: Boolean) = scenario.onActivity { activity ->
        val request = shadowOf(activity).lastRequestedPermission
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
    }

    private fun textureView(scenario: ActivityScenario<MainActivity>): AutoFitTextureView? {
        var view: AutoFitTextureView? = null
        scenario.onActivity { view = it.window.decorView.find(AutoFitTextureView::class.java) }
        return view
    }

    @Test
    fun cameraIsAskedForFirstAndItsRefusalShowsNoCameraView() {
        val scenario = openCamera()
        scenario.onActivity {
            assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(it).lastRequestedPermission.requestedPermissions.toList())
        }
        answer(scenario, grant = false)
        compose.waitForIdle()
        compose.onNodeWithText("Start", useUnmergedTree = true).assertDoesNotExist()
        assertNull(textureView(scenario))
    }

    @Test
    fun grantingCameraThenAudioShowsCameraViewWithStartButton() {
        val scenario = openCamera()
        answer(scenario, grant = true)
        compose.waitForIdle()
        scenario.onActivity {
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(it).lastRequestedPermission.requestedPermissions.toList())
        }
        answer(scenario, grant = true)
        compose.onNodeWithText("Start", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Stop", useUnmergedTree = true).assertDoesNotExist()
    }

    @Test
    fun startThenStopSavesBufferedAndFollowingSamplesAsNewRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val scenario = openCamera()

        // The preview takes the 1280x720 size upright, as the sensor is turned against the display.
        val preview = textureView(scenario)!!
        preview.measure(exactly(360), exactly(1000))
        assertEquals(listOf(360, 640), listOf(preview.measuredWidth, preview.measuredHeight))
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), 720, 1280)
        compose.waitForIdle()
        val opened = ReflectionHelpers.getStaticField<Set<CameraDevice>>(ShadowCameraManager::class.java, "createdCameras")
        assertEquals(listOf("0"), opened.map { it.id })

        // Encoded samples every half second, a key frame every second, go in where camera frames would.
        val encoder = FeedableShadowMediaCodec.codecs.single()
        val samples = (0..21).map { "sample $it".toByteArray() }
        fun feed(range: IntRange) = range.forEach { i ->
            encoder.getInputBuffer(0)!!.put(samples[i])
            val flags = if (i % 2 == 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
            encoder.queueInputBuffer(0, 0, samples[i].size, i * 500_000L, flags)
            shadowOf(Looper.getMainLooper()).idle()
        }
        feed(0..19)
        compose.onNodeWithText("Start", useUnmergedTree = true).performClick()
        feed(20..21)
        compose.onNodeWithText("Stop", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Start", useUnmergedTree = true).assertExists()

        // The last five seconds before Start begin at the key frame of 4 s, sample 8.
        val expected = samples.drop(8).reduce(ByteArray::plus)
        val recordings = { app.filesDir.listFiles()!!.filter { it.name.endsWith(".mp4") } }
        compose.waitUntil(5_000) { recordings().singleOrNull()?.length() == expected.size.toLong() }
        assertArrayEquals(expected, recordings().single().readBytes())

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText(recordings().single().name).assertExists()
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
