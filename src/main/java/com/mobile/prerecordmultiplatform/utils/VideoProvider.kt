package com.mobile.prerecordmultiplatform.utils

/**
 * What Dependencies hands out for the stored videos.
 */
interface VideoProvider {
    suspend fun getVideo()

    suspend fun getThumbnail()

    fun saveVideo()

    fun delete()
}
