/*
 * Fills RecyclerView rows from a list of VideoItem entries, each showing a Glide thumbnail, a
 * scrolling name and a formatted duration. Holders come from list_item in onCreateViewHolder and
 * are filled by position in onBindViewHolder, which also attaches a click listener built from this
 * adapter and the item.
 */
package adapters

import android.app.Activity
import android.text.TextUtils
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

class VideoAdapter(@JvmField val activity: Activity, private val arrayVd: ArrayList<VideoItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * All three views are looked up on first access and then kept by the holder.
     */
    class VideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgThumb: ImageView by lazy { view.findViewById(R.id.img_thumb) }
        val vName: TextView by lazy { view.findViewById(R.id.v_name) }
        val textTimes: TextView by lazy { view.findViewById(R.id.text_times) }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoHolder).apply {
            val item = arrayVd[position]
            // duration() must not be null here, since the non-null assertion throws when it is.
            textTimes.text = ActivityUtils.formatDuration(item.duration()!!.toLong())
            vName.apply {
                text = item.name()
                // A TextView only runs its marquee while selected, so long names scroll instead of
                // being cut.
                isSelected = true
                ellipsize = TextUtils.TruncateAt.MARQUEE
            }
            Glide.with(activity)
                    .load(item.thumb())
                    .override(400, 400)
                    .placeholder(R.color.light_gray)
                    .into(imgThumb)

            itemView.setOnClickListener(ViewDataClickListener(this@VideoAdapter, item))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With the parent as root, the item layout's own width and height attributes are kept.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)
        return VideoHolder(itemView)
    }

    override fun getItemCount() = arrayVd.size
}
