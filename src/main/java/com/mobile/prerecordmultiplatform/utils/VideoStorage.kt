package com.mobile.prerecordmultiplatform.utils

/**
 * Contract for videos kept in app storage; only getVideos returns a value, the rest return Unit.
 */
interface VideoStorage {
    fun saveVideo()

    fun delete()

    fun rewrite()

    suspend fun getThumbnail()

    suspend fun getVideo()

    /**
     * This function returns a list of all the videos stored in storage
     * @return array videos
     */
    fun getVideos(): Array<String>
}
