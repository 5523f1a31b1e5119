/*
 * Concrete subclasses supply the video storage, and the shared video provider object hands saving
 * off to that storage.
 */
package com.mobile.prerecordmultiplatform.utils

abstract class Dependencies {

    abstract val videoStorage: VideoStorage

    val videoProvider: VideoProvider = object : VideoProvider {
        override suspend fun getVideo() {
        }

        override suspend fun getThumbnail() {
        }

        override fun saveVideo() {
            // The abstract property is read on each call rather than captured when the base class
            // is constructed.
            videoStorage.saveVideo()
        }

        override fun delete() {
        }

    }

}
