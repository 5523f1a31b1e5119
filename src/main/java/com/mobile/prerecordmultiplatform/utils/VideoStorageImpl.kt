/*
 * Lists the names of .mp4 files found directly in the app's private files directory, reading it
 * through the Context given to the secondary constructor.
 */
package com.mobile.prerecordmultiplatform.utils

import android.content.Context

class VideoStorageImpl(): VideoStorage {
    private lateinit var mContext: Context
    companion object {
        val TAG = "VideoStorageAndroidImpl"
    }

    override fun saveVideo() {
        TODO("Not yet implemented")
    }

    override fun delete() {
        TODO("Not yet implemented")
    }

    override fun rewrite() {
        TODO("Not yet implemented")
    }

    override suspend fun getThumbnail() {
        TODO("Not yet implemented")
    }

    override suspend fun getVideo() {
        TODO("Not yet implemented")
    }

    constructor(context: Context): this() {
        mContext = context
    }

    override fun getVideos(): Array<String> {
        // A null filesDir or a null listFiles() result ends the chain as null, which the return
        // turns into an empty array. The match is case-sensitive, so "clip.MP4" is left out, and a
        // directory whose name ends in .mp4 is kept.
        val videoNames = mContext.filesDir?.listFiles()?.map {
            it.name // list of file names before filtering
        }?.filter {
            it.endsWith(".mp4")
        }

        return videoNames?.toTypedArray() ?: emptyArray()
    }

}
