/*
 * Holds the VideoAdapter and the VideoItem bound to one row; each click fetches the
 * InterstitialManager singleton and gives it the adapter's activity plus a new
 * FolderSelectListener built from that same pair.
 */
package adapters;

import android.view.View;

import models.VideoItem;
import app.util.InterstitialManager;

/**
 * Shows an interstitial, then hands the bound item to FolderSelectListener.
 */
public final class ViewDataClickListener implements View.OnClickListener {
    public final VideoAdapter owner;
    public final VideoItem viewData;

    public ViewDataClickListener(VideoAdapter owner, VideoItem viewData) {
        this.owner = owner;
        this.viewData = viewData;
    }

    @Override
    public final void onClick(View it) {
        final VideoAdapter adapter = owner;
        final VideoItem viewData = this.viewData;
        final InterstitialManager adsManager = InterstitialManager.getInstance();
        adsManager.showInterstitial(adapter.activity, new FolderSelectListener(adapter, viewData));
    }
}
