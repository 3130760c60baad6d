/*
 * Runs when an interstitial ad closes and opens DurationActivity for the captured VideoItem,
 * passing its path under the extra key digsPath and its name under dName.
 */
package adapters;

import android.content.Intent;

import com.calbedor.directchatforwa.activity.DurationActivity;

import models.VideoItem;

import app.util.InterstitialManager;

public final class FolderSelectListener implements InterstitialManager.AdCloseListener {


    public final VideoItem vd;

    public final VideoAdapter adapter;

    /**
     * The value argument is ignored; only the captured item decides what is opened.
     */
    @Override
    public final void onAdClosed(@org.jetbrains.annotations.NotNull String value) {
         var owner = this.adapter;
         var item = this.vd;

        Intent intent = new Intent(owner.activity, DurationActivity.class);
        intent.putExtra("digsPath", item.getPath());
        intent.putExtra("dName", item.getName());
        owner.activity.startActivity(intent);
    }

    public FolderSelectListener(VideoAdapter adapter, VideoItem vd) {
        this.adapter = adapter;
        this.vd = vd;
    }
}
