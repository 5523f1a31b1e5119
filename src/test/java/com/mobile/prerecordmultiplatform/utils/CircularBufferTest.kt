/*
 * Feeds CircularBuffer one frame per second, with key frames at odd seconds, and checks which
 * seconds a drain returns, both with a full buffer and after an earlier drain.
 */
package com.mobile.prerecordmultiplatform.utils

import android.media.MediaCodec
import org.junit.Assert.assertEquals
import org.junit.Test

class CircularBufferTest {
    private val buffer = CircularBuffer(windowUs = 5_000_000)

    /**
     * Second s becomes a one-byte sample at s × 1,000,000 µs, flagged as a key frame only when s
     * is odd: 3 gives 3,000,000 µs with the flag, and 4 gives 4,000,000 µs with flags 0.
     */
    private fun add(second: Int) = buffer.add(
        EncodedSample(ByteArray(1), second * 1_000_000L, if (second % 2 == 1) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
    )

    private fun drainedSeconds() = buffer.drain().map { (it.presentationTimeUs / 1_000_000).toInt() }

    @Test
    fun keepsTheWindowFromAKeyFrameAndDropsOlderFrames() {
        // A frame every second, a key frame at each odd second; the frame at 0 s has no key frame before it.
        (0..9).forEach(::add)
        // 5 s would begin at 4 s, inside the group that the key frame at 3 s begins.
        assertEquals((3..9).toList(), drainedSeconds())

        // Drained, the buffer again begins at the next key frame.
        (10..11).forEach(::add)
        // The frame at 10 s is not a key frame and has no key frame before it, so only 11 is
        // expected.
        assertEquals(listOf(11), drainedSeconds())
    }
}
