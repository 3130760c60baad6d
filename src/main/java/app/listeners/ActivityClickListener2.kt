/*
 * Routes clicks from several screens to a per-screen handler, chosen by the integer action given
 * when the listener is built. The handler casts target to the type its branch expects, so a wrong
 * target and action pair throws ClassCastException on click. Action 3 toggles select-all for the
 * audio list on the visible tab, reading and writing static state on MediaAudioActivity and the
 * selection sets on MediaAudioAdapter. Action 5 either opens the system folder picker or reveals
 * the content, depending on whether a value is stored in preferences. Any code without its own
 * branch dismisses target as a Dialog.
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
import app.media.selection.MediaAudioAdapter
import app.util.AppUtils
import app.util.InterstitialManager
import app.util.PreferenceStore
import com.calbedor.directchatforwa.R
import com.calbedor.directchatforwa.activity.MoreToolsActivity
import com.calbedor.directchatforwa.activity.QuotesListActivity
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaAudioReceiveFragment
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaAudioSentFragment

/**
 * Shared click listener; [action] selects which screen's handler runs on [target].
 */
class ActivityClickListener2(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Each click dispatches on action only; the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val act = target as MoreToolsActivity
                // The interstitial manager is given a callback built from the activity and code 1,
                // so what happens after the ad is decided inside ToolOpenAltCallback.
                InterstitialManager.getInstance().showInterstitial(act, ToolOpenAltCallback(act, 1))
            }

            1 -> {
                val act = target as QuotesListActivity
                act.onBackPressed()
            }


            2 -> {
                val act = target as StatusSaverHomeActivity
                // Highlights the downloads tab and dims the other two; these three layouts are
                // not-null asserted, so the click throws if any is still null.
                act. photosLayout!!.setBackgroundResource(R.drawable.bg_unselect_drawable)
                act. videosLayout!!.setBackgroundResource(R.drawable.bg_unselect_drawable)
                act. downloadLayout!!.setBackgroundResource(R.drawable.bg_select_drawable)
                // The tab labels are null-checked, unlike the layouts: the selected label takes
                // the top_bar color and the others turn white.
                val statusDownloadTab = act. downloadTab
                if (statusDownloadTab != null) {
                    statusDownloadTab.setTextColor(act.resources.getColor(R.color.top_bar))
                }
                val statusVideoTab = act. videoTab
                if (statusVideoTab != null) {
                    statusVideoTab.setTextColor(act.resources.getColor(R.color.white))
                }
                val statusPhotoTab = act. photoTab
                if (statusPhotoTab != null) {
                    statusPhotoTab.setTextColor(act.resources.getColor(R.color.white))
                }
                // Page index 2 of the pager matches the downloads tab styled above.
                act. viewPager!!.currentItem = 2
            }

            3 -> {
                val act = target as MediaAudioActivity
                val actionBarCheckAll = MediaAudioActivity.checkAllView

                // Page 0 is the received list; any other page, including a null pager where
                // currentItem is null, falls through to the sent branch.
                if (act.viewPager?.currentItem == 0) {
                    // isSelectMode is static and shared by both tabs, so selecting on one tab and
                    // switching pages toggles from the same flag.
                    if (!MediaAudioActivity.isSelectMode) {
                        MediaAudioActivity.selectItemLayout?.visibility = View.VISIBLE
                        MediaAudioActivity.topBarLayout?.visibility = View.INVISIBLE
                        MediaAudioActivity.isSelectMode = true
                        actionBarCheckAll?.setImageResource(R.drawable.junk_check)
                        // Clearing before addAll keeps the set equal to the full received list
                        // instead of adding duplicates; receiveAudioList is not-null asserted and
                        // throws if not yet loaded.
                        MediaAudioAdapter.selectedReceived.clear()
                        MediaAudioAdapter.selectedReceived.addAll(
                            MediaAudioActivity.receiveAudioList!!
                        )
                        val btn = MediaAudioActivity.deleteButton

                        // The delete button is animated in only when it is GONE, so a repeated
                        // select does not replay the animation.
                        if (btn?.visibility == View.GONE) {
                            AppUtils.showWithAnimation(btn)
                        }

                        // On API 30 and above, the selection and both text views go to
                        // FileSizeTask, which is started with execute(). On older versions the
                        // size is summed right here on the calling thread and the count is written
                        // at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            AppUtils.Companion.FileSizeTask(act, MediaAudioAdapter.selectedReceived
                                    , MediaAudioActivity.totalSizeText,MediaAudioActivity.totalCountText)
                                .execute()
                        } else {
                            MediaAudioActivity.totalSizeText?.text =
                                AppUtils.sumFileSizes(act, MediaAudioAdapter.selectedReceived).let {
                                    Formatter.formatFileSize(act,
                                        it
                                    )
                                }
                            // The label is just the set size, so 12 selected files show "12
                            // selected".
                            MediaAudioActivity.totalCountText?.text =
                                "${MediaAudioAdapter.selectedReceived.size.toString()} selected"
                        }
                    } else {
                        // Turning select mode off empties the selection, so the count reads "0
                        // selected" and the size is the formatted form of 0 bytes.
                        MediaAudioActivity.selectItemLayout?.visibility = View.INVISIBLE
                        MediaAudioActivity.topBarLayout?.visibility = View.VISIBLE
                        MediaAudioActivity.isSelectMode = false
                        actionBarCheckAll?.setImageResource(R.drawable.junk_uncheck)
                        MediaAudioAdapter.selectedReceived.clear()
                        val btn = MediaAudioActivity.deleteButton

                        if (btn?.visibility == View.VISIBLE == true) {
                            AppUtils.hideWithAnimation(btn)
                        }
                        MediaAudioActivity.totalCountText?.text =
                            "${MediaAudioAdapter.selectedReceived.size.toString()} selected"
                        MediaAudioActivity.totalSizeText?.text = Formatter.formatFileSize(act, 0)
                    }
                    // The received list's adapter is refreshed so every row redraws its check
                    // state from the updated set.
                    MediaAudioReceiveFragment.getAdapter().notifyDataSetChanged()
                } else {
                    if (!MediaAudioActivity.isSelectMode) {
                        MediaAudioActivity.selectItemLayout?.visibility = View.VISIBLE
                        MediaAudioActivity.topBarLayout?.visibility = View.INVISIBLE
                        MediaAudioActivity.isSelectMode = true
                        actionBarCheckAll?.setImageResource(R.drawable.junk_check)
                        MediaAudioAdapter.selectedSent.clear()
                        // Same flow as the received branch, but it fills selectedSent from
                        // sentAudioList, which is also not-null asserted.
                        MediaAudioAdapter.selectedSent.addAll(
                            MediaAudioActivity.sentAudioList!!
                        )
                        val btn = MediaAudioActivity.deleteButton
                        if (btn?.visibility == View.GONE == true) {
                            AppUtils.showWithAnimation(btn)
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            AppUtils.Companion.FileSizeTask(act, MediaAudioAdapter.selectedSent
                                    , MediaAudioActivity.totalSizeText,MediaAudioActivity.totalCountText)
                                .execute()
                        } else {
                            MediaAudioActivity.totalSizeText?.text =
                                AppUtils.sumFileSizes(act, MediaAudioAdapter.selectedSent).let {
                                    Formatter.formatFileSize(act,
                                        it
                                    )
                                }
                            MediaAudioActivity.totalCountText?.text = "${MediaAudioAdapter.selectedSent.size.toString()} selected"

                        }
                    } else {
                        MediaAudioActivity.selectItemLayout?.visibility = View.INVISIBLE
                        MediaAudioActivity.topBarLayout?.visibility = View.VISIBLE
                        MediaAudioActivity.isSelectMode = false
                        actionBarCheckAll?.setImageResource(R.drawable.junk_uncheck)
                        MediaAudioAdapter.selectedSent.clear()
                        val btn = MediaAudioActivity.deleteButton

                        if (btn?.visibility == View.VISIBLE == true) {
                            AppUtils.hideWithAnimation(btn)
                        }
                        MediaAudioActivity.totalCountText?.text =
                            "${MediaAudioAdapter.selectedSent.size.toString()} selected"
                        MediaAudioActivity.totalSizeText?.text = Formatter.formatFileSize(act, 0)
                    }
                    // Only the sent tab's adapter is refreshed, because only selectedSent was
                    // changed.
                    MediaAudioSentFragment.getAdapter().notifyDataSetChanged()
                }
            }

            4 -> {
                val act = target as MediaStickerActivity
                act.onBackPressed()
            }

            5 -> {
                val act = target as SelectionBussinessActivity

                // Mode 0 is private mode; the same preferences object is also stored in
                // PreferenceStore.prefs for other code to read.
                var sharedPreferences = act.getSharedPreferences("SimpleWp", 0)
                PreferenceStore.prefs = sharedPreferences
                // When no value is stored under "Wa", the user is sent to the folder picker.
                // Otherwise the content view is shown directly.
                if (sharedPreferences.getString("Wa", null) == null) {
                    val storageManager = act.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    val intent: Intent
                    var str: String
                    // On versions above Q, the picker intent comes from the primary storage
                    // volume, and its initial-URI extra is rewritten. An extra ending in
                    // "/root/primary" becomes "/document/primary%3AAndroid%2Fmedia", which makes
                    // the picker open at Android/media.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
                        str = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")
                            .toString().replace(
                                "/root/",
                                "/document/"
                            ) + "%3AAndroid%2Fmedia"
                    } else {
                        // Older versions build a plain open-tree intent with a fixed URI for the
                        // same folder on primary storage.
                        intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                        str =
                            "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia"
                    }
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(str))
                    // These are the framework's URI grant flags for write, read, prefix and
                    // persistable access.
                    intent.addFlags(2)
                    intent.addFlags(1)
                    intent.addFlags(128)
                    intent.addFlags(64)
                    // The chosen tree arrives in the activity's onActivityResult under request
                    // code 159, and the activity must handle it there.
                    act.startActivityForResult(
                        intent,
                        159
                    )
                } else {
                    // With a stored value, the permission prompt is hidden, the scroll content is
                    // shown and the counts are recomputed.
                    act.layoutPermission.visibility = View.GONE
                    act.scroll.visibility = View.VISIBLE
                    act.refreshCounts()
                }
            }

            else -> {
                // Every action not listed above expects a Dialog as target and simply closes it.
                val dialog = target as Dialog
                dialog.dismiss()
            }
        }
    }
}
