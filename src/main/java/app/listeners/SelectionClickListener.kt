/*
 * Dispatches clicks for a video preview, a sticker cleaner and a storage-selection screen, using
 * the action code passed at construction; target is cast to the type that branch needs. Action 1
 * toggles select-all for stickers using MediaStickerActivity's static flag and StickerAdapter's
 * shared selection set, then refreshes the totals and the list. Action 2 reads private preferences
 * and either launches the system folder picker or shows the screen's content and rescans. Every
 * other code closes target as a Dialog.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.text.format.Formatter
import android.view.View
import app.media.selection.StickerAdapter
import app.util.AppUtils
import app.util.PreferenceStore
import com.calbedor.directchatforwa.R
import com.calbedor.directchatforwa.activity.VPreviewActivity
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity

/**
 * Shared click listener; [action] selects which screen's handler runs on [target].
 */
class SelectionClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val act = target as VPreviewActivity
                act.onBackPressed()
            }

            // isAllSelected is static on MediaStickerActivity, so it holds across instances of the
            // screen until toggled back.
            1 -> {
                val act = target as MediaStickerActivity
                if (!MediaStickerActivity.isAllSelected) {
                    act.selectItemLayout?.visibility = View.VISIBLE
                    act.topBar?.visibility = View.INVISIBLE
                    MediaStickerActivity.isAllSelected = true
                    MediaStickerActivity.checkAllImage?.setImageResource(R.drawable.junk_check)

                    // The selection is cleared and then filled with the whole file list, so it
                    // always mirrors that list exactly. fileList is not-null asserted and throws
                    // if not loaded.
                    StickerAdapter.selectedItems.clear()
                    StickerAdapter.selectedItems.addAll(MediaStickerActivity.fileList!!)


                    val btn = MediaStickerActivity.deleteButton
                    // The delete button is animated in only from GONE and out only from VISIBLE,
                    // which avoids replaying the animation.
                    if (btn?.visibility == View.GONE) {
                        AppUtils.showWithAnimation(btn)
                    }

                    // From API 30 the size and count views are passed to FileSizeTask, which is
                    // run with execute(). Below that, the total is summed synchronously, and the
                    // count is the set size, so 5 stickers read "5 selected".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AppUtils.Companion.FileSizeTask(act, StickerAdapter.selectedItems, act.totalSizeView, act.totalCountView)
                            .execute()
                    }else {
                        act.totalSizeView?.text =
                            Formatter.formatFileSize(act, AppUtils.sumFileSizes(act, StickerAdapter.selectedItems))
                        act.totalCountView?.text = "${StickerAdapter.selectedItems.size} selected"

                    }



                } else {
                    // Deselecting empties the set, so the count shows "0 selected" and the size
                    // shows 0 bytes formatted.
                    act.selectItemLayout?.visibility = View.INVISIBLE
                    act.topBar?.visibility = View.VISIBLE
                    MediaStickerActivity.isAllSelected = false
                    MediaStickerActivity.checkAllImage?.setImageResource(R.drawable.junk_uncheck)
                    StickerAdapter.selectedItems.clear()

                    val btn = MediaStickerActivity.deleteButton

                    if (btn?.visibility == View.VISIBLE) {
                        AppUtils.hideWithAnimation(btn)
                    }

                    act.totalCountView?.text = "${StickerAdapter.selectedItems.size} selected"
                    act.totalSizeView?.text = Formatter.formatFileSize(act, 0)

                }
                // The shared sticker adapter is refreshed in both branches so the rows redraw from
                // the new selection.
                MediaStickerActivity.adapter.notifyDataSetChanged()
            }

            2 -> {
                val act = target as SelectionSimpleActivity

                var sharedPreferences = act.getSharedPreferences("SimpleWp", 0)
                PreferenceStore.prefs = sharedPreferences
                // A missing "Wa" value leads to the folder picker. A present one skips straight to
                // showing and scanning content.
                if (sharedPreferences.getString("Wa", null) == null) {
                    val storageManager = act.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    val intent: Intent
                    var str: String
                    // Above Q, the volume's picker intent supplies the initial URI, and "/root/"
                    // is turned into "/document/" with the encoded Android/media path appended.
                    // Older versions use a fixed URI for that folder instead.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
                        str = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI").toString().replace(
                            "/root/",
                            "/document/"
                        ) + "%3AAndroid%2Fmedia"
                    } else {
                        intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                        str =
                            "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia"
                    }
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(str))
                    // The picker is given the read, write, persistable and prefix URI grant flags.
                    intent.addFlags(2)
                    intent.addFlags(1)
                    intent.addFlags(128)
                    intent.addFlags(64)
                    // The result returns to the activity's onActivityResult with request code 159.
                    act.startActivityForResult(
                        intent,
                        159
                    )
                } else {
                    // The permission view is hidden and the scroll view shown before resetAndScan,
                    // so the rescan fills visible content.
                    act.getLayoutPermission().visibility = View.GONE
                    act.getScroll().visibility = View.VISIBLE
                    act.resetAndScan()
                }
            }

            else -> {
                // Any other action code expects a Dialog and dismisses it.
                val dialog = target as Dialog
                dialog.dismiss()
            }
        }
    }
}
