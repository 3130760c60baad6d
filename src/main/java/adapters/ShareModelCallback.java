/*
 * Runs after the interstitial closes: it ignores the string passed to onAdClosed and starts
 * VPreviewActivity from the adapter's context. The video path goes in the "selectPath" extra.
 */
package adapters;

import android.content.Intent;

import app.util.InterstitialManager;
import com.calbedor.directchatforwa.activity.VPreviewActivity;
import models.VideoItem;

public final class ShareModelCallback implements InterstitialManager.AdCloseListener {

    public final VideoItem models;
    public final SimpleVideoAdapter adapter;

    @Override
    public final void onAdClosed(String st) {
        SimpleVideoAdapter adapter = this.adapter;
        VideoItem models = this.models;
        Intent intent = new Intent(adapter.context, VPreviewActivity.class);
        // The path is read from the VideoItem when the ad closes, not when the click happened.
        intent.putExtra("selectPath", models.getPath());
        adapter.context.startActivity(intent);
    }

    public ShareModelCallback(SimpleVideoAdapter simpleVideoAdapter, VideoItem videoItem) {
        this.adapter = simpleVideoAdapter;
        this.models = videoItem;
    }
}
