/*
 * Reads the device's external video table in MediaStore and returns the videos that pass a file,
 * duration, size and extension filter, sorted by ItemComparator. It runs synchronously on the
 * calling thread, and any exception ends the scan with whatever was collected so far.
 */
package com.calbedor.directchatforwa.activity

import android.provider.MediaStore
import app.listeners.ItemComparator
import models.VideoItem
import java.io.File
import java.util.Collections

object VideoQueryCoroutine {
    // Collects existing .mp4/.mkv/.mov/.3gp videos longer than 1 s and shorter than 30 min
    fun query(activity: AllVideosActivity):ArrayList<VideoItem>{
        val videoList = ArrayList<VideoItem>()

        try {

            var uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            // Null projection, selection and sort order ask for every column and every row;
            // ordering is done below.
            var cursor = activity.contentResolver?.query(
                uri,
                null,
                null,
                null,
                null
            )

            try {
                // A null or empty cursor leaves the list empty.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // If a column is absent, getColumnIndex gives -1 and the read throws,
                        // which the outer catch handles after finally closes the cursor.
                        var path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                        var duration =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                        var height = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT))
                        var width = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH))
                        val file = File(path)

                        // Duration is in milliseconds and must lie strictly between 1000 and
                        // 1800000; rows without positive dimensions or whose file is gone are
                        // skipped. A non-numeric duration throws and ends the scan.
                        if (file.exists() && duration != null && height > 0 && width > 0 && duration.toInt() > 1000 && duration.toInt() < 1800000)
                            // The extension test is case-sensitive, so "CLIP.MP4" is left out.
                            if (file.name.endsWith(".mp4") || file.name.endsWith(".mkv") || file.name.endsWith(
                                    ".mov"
                                )
                                || file.name.endsWith(".3gp")
                            ) {
                                var videoItem = VideoItem()
                                videoItem.name = file.name
                                // Size is read from the file at scan time.
                                videoItem.size = file.length()
                                videoItem.duration = duration
                                videoItem.path = path
                                videoList.add(videoItem)
                            }

                    } while (cursor.moveToNext())
                }
            } finally {
                cursor?.close()
            }

            // Sorting is skipped for zero or one item.
            if (videoList.size > 1) {
                Collections.sort(videoList, ItemComparator<VideoItem>())
            }

        } catch (e: Exception) {
            // The exception is printed and the partial list is still returned.
            e.printStackTrace()
        }
        return videoList
    }
}
