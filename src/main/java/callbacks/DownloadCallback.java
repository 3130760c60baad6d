package callbacks;

import android.content.Intent;

import com.calbedor.directchatforwa.activity.PreviewActivity;
import com.calbedor.directchatforwa.fragments.DownloadsFragment;

import java.io.File;

import app.util.InterstitialManager;

/**
 * Runs once the interstitial in front of a tapped saved file is closed: opens PreviewActivity (view,
 * share, delete) on that file.
 */
public final class DownloadCallback implements InterstitialManager.AdCloseListener {
    public final DownloadsFragment fragment;
    public final File file;

    public DownloadCallback(DownloadsFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onAdClosed(String value) {
        Intent intent = new Intent(fragment.requireActivity(), PreviewActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        fragment.startActivity(intent);
    }
}
