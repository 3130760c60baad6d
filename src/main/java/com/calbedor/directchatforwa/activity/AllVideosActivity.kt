/*
 * Shows a list of videos in a three-column grid. onCreate shows a loader dialog and launches a
 * coroutine that gathers the list through VideoLoader on the IO dispatcher. Back on the main
 * thread, that coroutine dismisses the dialog and then either binds the adapter and a banner ad or
 * reveals the empty message. onDestroy cancels the coroutine and dismisses the dialog.
 */
package com.calbedor.directchatforwa.activity

import adapters.VideoAdapter
import ads.NativeAdHelper
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.directchatforwa.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.VideoItem
import app.util.AppUtils

class AllVideosActivity : AppCompatActivity() {
    lateinit var arrayVd: ArrayList<VideoItem>
    private var dialog: Dialog? = null
    private var loadJob: Job? = null
    private val rvVideos by lazy { findViewById<RecyclerView>(R.id.rv_videos) }
    private val back1 by lazy { findViewById<ImageView>(R.id.back1) }
    private val noVideo by lazy { findViewById<TextView>(R.id.no_video) }
    /**
     * Because it is lazy, the adapter is first created inside the main-thread block, after the
     * loaded list has replaced the empty one, so it wraps the loaded list.
     */
    private val adapter by lazy { VideoAdapter(this, arrayVd) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_videos)
        back1.setOnClickListener { finish() }
        // This is set before the coroutine starts so that the lateinit property holds a value even
        // while loading is still running.
        arrayVd = arrayListOf()
        dialog = AppUtils.companion.createLoaderDialog(this)
        val videoLoader = VideoLoader()
        loadJob = GlobalScope.launch {
            arrayVd = videoLoader.loadVideos(this@AllVideosActivity)
            withContext(Dispatchers.Main) {
                dialog!!.dismiss()
                if (arrayVd.isNotEmpty()) {
                    rvVideos.adapter = adapter
                    rvVideos.layoutManager = GridLayoutManager(this@AllVideosActivity, 3)
                    NativeAdHelper.loadBannerAd(
                        this@AllVideosActivity,
                        findViewById(R.id.framSmall),
                        findViewById(R.id.rlBanner),
                        1
                    )
                } else {
                    noVideo.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops the coroutine at its next suspension point, so the main-thread view
        // updates are skipped once the activity is destroyed.
        loadJob?.cancel()
        dialog?.dismiss()
        super.onDestroy()
    }

    class VideoLoader {
        // Collects the videos on the IO dispatcher
        suspend fun loadVideos(activity: AllVideosActivity): ArrayList<VideoItem> =
            withContext(Dispatchers.IO) { VideoQueryCoroutine.query(activity) }
    }

    companion object {
        const val INITIAL = 0
    }
}
