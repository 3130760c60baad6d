package callbacks;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calbedor.directchatforwa.activity.DownloadMediaActivity;

import java.io.File;

import app.util.InterstitialManager;

/**
 * Runs once the interstitial in front of a tapped status is closed: opens the status preview
 * (DownloadMediaActivity) on that file, with its position in the grid.
 */
public final class ImageCopyCallback implements InterstitialManager.AdCloseListener {
    public final Fragment fragment;
    public final int position;
    public final File file;

    public ImageCopyCallback(Fragment fragment, int position, File file) {
        this.fragment = fragment;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onAdClosed(String value) {
        Intent intent = new Intent(fragment.requireActivity(), DownloadMediaActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("position", position);
        fragment.startActivity(intent);
    }
}
