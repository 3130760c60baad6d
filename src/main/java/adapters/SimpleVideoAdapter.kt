/*
 * Shows a list of VideoItem rows in a RecyclerView, each with a Glide thumbnail, a name and a
 * formatted duration. onCreateViewHolder inflates list_item into a SimpleVideoHolder, and
 * onBindViewHolder fills it from videos at the given position and attaches a click listener built
 * from this adapter, the item and 0. The item count reads videos.size on each call.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ActivityUtils
import com.bumptech.glide.Glide
import com.calbedor.directchatforwa.R
import models.VideoItem

class SimpleVideoAdapter(
        @JvmField var context: Activity,
        @JvmField var videos: ArrayList<VideoItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * thumbnail and vName are looked up when the holder is built, while textTimes waits for its
     * first read.
     */
    class SimpleVideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.img_thumb)
        val vName: TextView = view.findViewById(R.id.v_name)
        val textTimes: TextView by lazy { view.findViewById(R.id.text_times) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SimpleVideoHolder).apply {
            val item = videos[position]
            textTimes.text = ActivityUtils.formatDuration(item.duration()!!.toLong())
            vName.text = item.name()
            Glide.with(context)
                    .load(item.thumb())
                    .into(thumbnail)
            itemView.setOnClickListener(ActionClickListener(this@SimpleVideoAdapter, item, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            SimpleVideoHolder(LayoutInflater.from(context).inflate(R.layout.list_item, parent, false))

    override fun getItemCount(): Int = videos.size

}
