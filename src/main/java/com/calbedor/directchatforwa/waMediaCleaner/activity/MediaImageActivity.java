/*
 * Lists the received and sent images of a WhatsApp or WhatsApp Business media folder, shows them
 * on two pager tabs and deletes the ones the user selects. onCreate reads the "path", "isFrom" and
 * "uri" extras, clears the static selections in ImageCleanerAdapter, binds the views and starts
 * LoadImagesTask. When LoadImagesTask finishes it starts LoadSentTask. LoadSentTask dismisses the
 * shared loading dialog and attaches the pager adapter. On API levels above 29 both loaders walk a
 * Storage Access Framework tree; on lower levels they list files under folderPath directly.
 * DeleteTask deletes the selected entries, then updates the static receivedFiles and sentFiles
 * lists and refreshes the matching fragment.
 */
package com.calbedor.directchatforwa.waMediaCleaner.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaImageReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaImageSentFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.listeners.ActionClickListener4;
import app.listeners.DialogClickListener4;
import app.listeners.MediaSelectListener;
import app.listeners.NavigationClickListener;
import app.listeners.OptionClickListener2;

import app.checks.NullChecks;

import app.util.AppUtils;

import app.media.cleaner.FilePathCollector;
import app.media.cleaner.ImageTabPageListener;
import app.media.cleaner.MediaImageFilenameFilter;
import app.media.cleaner.NoMediaFilter;

import app.media.selection.ImageCleanerAdapter;
import app.media.selection.ImagePagerAdapter;

import ads.NativeAdHelper;

import androidx.documentfile.provider.DocumentFile;

/**
 * The static view fields and file lists are reassigned in every onCreate, so they always refer to
 * the most recently created instance's views and data.
 */
public final class MediaImageActivity extends AppCompatActivity {
    public RelativeLayout sentButton;

    public RelativeLayout receiveButton;
    
    /**
     * Set to false by resetSelection, by onBackPressed and when DeleteTask finishes its last
     * entry.
     */
    public static boolean allChecked;

    /**
     * Every code path here hides this button with an animation, and only when it is currently
     * visible.
     */
    public static TextView deleteButton;
    /**
     * Created in LoadImagesTask.onPreExecute and dismissed in LoadSentTask.onPostExecute, so one
     * dialog stays up across both loads.
     */
    public Dialog loadingDialog;
    /**
     * Replaced in each DeleteTask.onPreExecute and dismissed in onPostExecute, on the pass for the
     * last selected entry.
     */
    public Dialog deleteDialog;
    /**
     * Taken from the "path" extra. It is used only on API 29 and below, directly for received
     * images and with "/Sent" appended for sent images.
     */
    public String folderPath;
    /**
     * Null until LoadImagesTask.onPostExecute assigns its result. After that it is shrunk in place
     * by removeFromReceived.
     */
    public static ArrayList<String> receivedFiles;
    /**
     * Null until LoadSentTask.onPostExecute assigns its result. After that it is shrunk in place
     * by removeFromSent.
     */
    public static ArrayList<String> sentFiles;
    public TextView receiveLabel;
    public TextView sentLabel;
    public ImageView receiveIcon;
    public ImageView sentIcon;
    public static RelativeLayout topBar;
    public static RelativeLayout selectItemLayout;
    public ImageView backButton;
    public ViewPager viewPager;
    public static ImageView checkAllImage;
    public static ImageView closeImage;
    public static RelativeLayout selectLayout;
    public static TextView totalCountView;
    public static TextView totalSizeView;
    /**
     * Taken from the "isFrom" extra. "com.whatsapp" selects the WhatsApp folders, and any other
     * value selects the WhatsApp Business folders.
     */
    public String sourceApp;
    /**
     * Taken from the "uri" extra. On API levels above 29 it is parsed and used as the root of the
     * document tree.
     */
    public String folderUri;


    /**
     * Clears both selection lists, resets the check-all icon and flag, and swaps the selection bar
     * back to the top bar. The selection bar is made INVISIBLE rather than GONE, so it keeps its
     * space in the layout.
     */
    public final void resetSelection() {
        ImageCleanerAdapter.selectedReceive.clear();
        ImageCleanerAdapter.selectedSent.clear();
        
        if (checkAllImage != null) checkAllImage.setImageResource(R.drawable.junk_uncheck);
       
        if (deleteButton != null && deleteButton.getVisibility() == View.VISIBLE) AppUtils.companion.hideWithAnimation(deleteButton);
        allChecked = false;
        
        if (topBar != null) topBar.setVisibility(View.VISIBLE);
        
        if (selectItemLayout != null) selectItemLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Searches receivedFiles linearly and removes only the first entry equal to filePath, so a
     * later duplicate stays in the list. Objects.equals lets a null filePath match a null entry.
     * The activity argument is only null-checked. The break is required because size was read
     * before the loop; continuing after a removal could index past the shortened list.
     */
    public static final boolean removeFromReceived(MediaImageActivity activity, String filePath) {
        Objects.requireNonNull(activity);
        ArrayList<String> files = receivedFiles;
        NullChecks.checkNotNull(files);
        boolean removed = false;
        int i = 0;

        for(int size = files.size(); i < size; ++i) {
            if (Objects.equals(receivedFiles.get(i), filePath)) {
                ArrayList<String> list = receivedFiles;
                NullChecks.checkNotNull(list);
                list.remove(i);
                removed = true;
                break;
            }
        }

        return removed;
    }

    /**
     * Counterpart of removeFromReceived for sentFiles, with the same first-match-only removal and
     * the same need to stop right after removing.
     */
    public static final boolean removeFromSent(MediaImageActivity activity, String filePath) {
        Objects.requireNonNull(activity);
        ArrayList<String> files = sentFiles;
        NullChecks.checkNotNull(files);
        boolean removed = false;
        int i = 0;

        for(int size = files.size(); i < size; ++i) {
            if (Objects.equals(sentFiles.get(i), filePath)) {
                ArrayList<String> list = sentFiles;
                NullChecks.checkNotNull(list);
                list.remove(i);
                removed = true;
                break;
            }
        }

        return removed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_media_image);
        // The "path", "isFrom" and "uri" extras are read before any loader starts, because both
        // loaders depend on them.
        String folderPath = this.getIntent().getStringExtra("path");
        this.folderPath = folderPath;
        sourceApp = getIntent().getStringExtra("isFrom");
        folderUri = getIntent().getStringExtra("uri");

        // The selection lists are static in ImageCleanerAdapter, so entries left over from an
        // earlier screen would otherwise carry into this one.
        ImageCleanerAdapter.selectedReceive.clear();
        ImageCleanerAdapter.selectedSent.clear();
        
        // Every lookup is null-guarded at its use, so a layout that lacks one of these views skips
        // that wiring instead of failing.
        selectLayout = (RelativeLayout)this.findViewById(R.id.rlSelect);
        totalCountView = (TextView)this.findViewById(R.id.tvTotalCount);
        totalSizeView = (TextView)this.findViewById(R.id.tvTotalSize);
        this.viewPager = (ViewPager)this.findViewById(R.id.viewpager);
        this.receiveButton = (RelativeLayout)this.findViewById(R.id.btnReceiveFile);
        sentButton = (RelativeLayout)this.findViewById(R.id.btnSentFile);
        checkAllImage = (ImageView)this.findViewById(R.id.checkAll);
        deleteButton = (TextView)this.findViewById(R.id.btnDelete);
        receiveLabel = (TextView)this.findViewById(R.id.tfg);
        receiveIcon = (ImageView)this.findViewById(R.id.img_rec);
        sentIcon = (ImageView)this.findViewById(R.id.img_snt);
        sentLabel = (TextView)this.findViewById(R.id.sadsa);
        this.backButton = (ImageView)this.findViewById(R.id.img_bck);
        topBar = (RelativeLayout)this.findViewById(R.id.topbar);
        selectItemLayout = (RelativeLayout)this.findViewById(R.id.showselectitem);
        closeImage = (ImageView)this.findViewById(R.id.img_close);
        if (this.receiveButton != null) this.receiveButton.setOnClickListener(new ActionClickListener4(this, 2));
        
        if (sentButton != null) sentButton.setOnClickListener(new NavigationClickListener(this, 3));

        if (this.viewPager != null) {
            this.viewPager.setOnPageChangeListener(new ImageTabPageListener(this));
        }

        if (this.backButton != null) this.backButton.setOnClickListener(new OptionClickListener2(this, 2));
        
        if (deleteButton != null) deleteButton.setOnClickListener(new DialogClickListener4(this, 2));

        if (checkAllImage != null) checkAllImage.setOnClickListener(new MediaSelectListener(this, 2));
        // Only the received loader is started here; LoadSentTask is chained from its
        // onPostExecute, so the two loads run one after the other.
        new LoadImagesTask(this).execute(new String[0]);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the check-all flag and icon are reset. The
        // selection lists themselves are not cleared here.
        super.onBackPressed();
        
        allChecked = false;
        if (checkAllImage != null) checkAllImage.setImageResource(R.drawable.junk_uncheck);
    }

    // "Above10" actions hold document URIs, "Below10" actions hold plain file paths.
    public final class DeleteTask extends AsyncTask<Void, String, Void> {
        /**
         * One of "Above10Receive", "Below10Receive", "Above10Sent" or "Below10Sent". Any other
         * value makes both doInBackground and onPostExecute do nothing.
         */
        public String action;

        /**
         * Filled during doInBackground and read in onPostExecute. The three branches other than
         * Below10Sent add entries to it.
         */
        private final ArrayList<String> failedPaths = new ArrayList<>();

        /**
         * Walks the static selection list by index with its size read once. The list is not
         * changed during this pass.
         */
        @Override
        public Void doInBackground(Void... p0) {
            int i;
            int size;
            // Each entry is parsed as a document URI and deleted through the content resolver. A
            // false return or a thrown exception marks that entry failed.
            if (this.action.equals("Above10Receive")) {
                i = 0;

                for(size = ImageCleanerAdapter.selectedReceive.size(); i < size; ++i) {
                    try {
                        // Like the Above10Sent branch, every Exception is caught.
                        if (!DocumentsContract.deleteDocument(MediaImageActivity.this.getContentResolver(), Uri.parse(ImageCleanerAdapter.selectedReceive.get(i)))) {
                            failedPaths.add(ImageCleanerAdapter.selectedReceive.get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        failedPaths.add(ImageCleanerAdapter.selectedReceive.get(i));
                    }
                }
            } else if (this.action.equals("Below10Receive")) {
                i = 0;

                for(size = ImageCleanerAdapter.selectedReceive.size(); i < size; ++i) {
                    // A path that no longer exists is skipped. A path that delete() fails on is
                    // recorded as failed.
                    if ((new File(ImageCleanerAdapter.selectedReceive.get(i))).exists()) {
                        if (!(new File(ImageCleanerAdapter.selectedReceive.get(i))).delete()) {
                            failedPaths.add(ImageCleanerAdapter.selectedReceive.get(i));
                        }
                    }
                }
            } else if (this.action.equals("Above10Sent")) {
                // Here only a thrown exception marks an entry failed, because the boolean result
                // of deleteDocument is not checked.
                i = 0;

                for(size = ImageCleanerAdapter.selectedSent.size(); i < size; ++i) {
                    try {
                        DocumentsContract.deleteDocument(MediaImageActivity.this.getContentResolver(), Uri.parse(ImageCleanerAdapter.selectedSent.get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        failedPaths.add(ImageCleanerAdapter.selectedSent.get(i));
                    }
                }
            } else if (this.action.equals("Below10Sent")) {
                // Existing files are deleted, and this branch records nothing in failedPaths.
                i = 0;

                for(size = ImageCleanerAdapter.selectedSent.size(); i < size; ++i) {
                    if ((new File(ImageCleanerAdapter.selectedSent.get(i))).exists()) {
                        (new File(ImageCleanerAdapter.selectedSent.get(i))).delete();
                    }
                }
            }

            // The result is unused; onPostExecute works only from action, failedPaths and the
            // selection lists.
            return (Void)null;
        }

        @Override
        public void onPostExecute(Void p0) {
            super.onPostExecute(p0);
            int i;
            Dialog dialog;
            int size;
            // Example for this branch: the selection is [A, B, C], deleting B failed, and A and C
            // are in receivedFiles. Pass 0 removes A and refreshes. Pass 1 matches B through
            // failedPaths and refreshes without removing it. Pass 2 removes C, then dismisses the
            // dialog, clears the selection and refreshes. The loop then ends, because its size was
            // fixed at 3.
            if (this.action.equals("Above10Receive")) {
                i = 0;

                // Each selected path whose deletion in doInBackground did not fail is removed from
                // receivedFiles, and the list is refreshed once per entry handled. The
                // dialog is dismissed and the selection cleared only on the pass for the last
                // selected entry, and only when that entry failed or was found in receivedFiles.
                for(size = ImageCleanerAdapter.selectedReceive.size(); i < size; ++i) {
                    if (failedPaths.contains(ImageCleanerAdapter.selectedReceive.get(i)) || MediaImageActivity.removeFromReceived(MediaImageActivity.this, ImageCleanerAdapter.selectedReceive.get(i))) {
                        // The selection is only cleared inside this block, so before that point
                        // size() still equals the size the loop started with, and this test is
                        // true only on the final pass.
                        if (i == ImageCleanerAdapter.selectedReceive.size() - 1) {
                            if (MediaImageActivity.this.deleteDialog != null) {
                                dialog = MediaImageActivity.this.deleteDialog;
                                if (dialog.isShowing()) {
                                    dialog = MediaImageActivity.this.deleteDialog;
                                    NullChecks.checkNotNull(dialog);
                                    dialog.dismiss();
                                }
                            }

                            // Clearing happens on the final pass, so the next loop test ends the
                            // loop without reading the emptied list.
                            ImageCleanerAdapter.selectedReceive.clear();
                           
                            if (checkAllImage != null) checkAllImage.setImageResource(R.drawable.junk_uncheck);
                            
                            allChecked = false;
                        }
                        
                        if (deleteButton != null && deleteButton.getVisibility() == View.VISIBLE) AppUtils.companion.hideWithAnimation(deleteButton);
                        MediaImageReceiveFragment.refreshList();
                    }
                }
            } else if (this.action.equals("Below10Receive")) {
                // Same per-entry rules as the branch above, applied to file paths.
                i = 0;

                for(size = ImageCleanerAdapter.selectedReceive.size(); i < size; ++i) {
                    if (failedPaths.contains(ImageCleanerAdapter.selectedReceive.get(i)) || MediaImageActivity.removeFromReceived(MediaImageActivity.this, ImageCleanerAdapter.selectedReceive.get(i))) {
                        if (i == ImageCleanerAdapter.selectedReceive.size() - 1) {
                            if (MediaImageActivity.this.deleteDialog != null) {
                                dialog = MediaImageActivity.this.deleteDialog;
                                if (dialog.isShowing()) {
                                    dialog = MediaImageActivity.this.deleteDialog;
                                    NullChecks.checkNotNull(dialog);
                                    dialog.dismiss();
                                }
                            }

                            ImageCleanerAdapter.selectedReceive.clear();
                           
                            if (checkAllImage != null) checkAllImage.setImageResource(R.drawable.junk_uncheck);
                            
                            allChecked = false;
                        }
                       
                        if (deleteButton != null && deleteButton.getVisibility() == View.VISIBLE) AppUtils.companion.hideWithAnimation(deleteButton);
                        
                        MediaImageReceiveFragment.refreshList();
                    }
                }
            } else if (this.action.equals("Above10Sent")) {
                // Sent-side counterpart: entries are removed from sentFiles through
                // removeFromSent, and MediaImageSentFragment is refreshed.
                i = 0;

                for(size = ImageCleanerAdapter.selectedSent.size(); i < size; ++i) {
                    if (failedPaths.contains(ImageCleanerAdapter.selectedSent.get(i)) || MediaImageActivity.removeFromSent(MediaImageActivity.this, ImageCleanerAdapter.selectedSent.get(i))) {
                        if (i == ImageCleanerAdapter.selectedSent.size() - 1) {
                            if (MediaImageActivity.this.deleteDialog != null) {
                                dialog = MediaImageActivity.this.deleteDialog;
                                if (dialog.isShowing()) {
                                    dialog = MediaImageActivity.this.deleteDialog;
                                    NullChecks.checkNotNull(dialog);
                                    dialog.dismiss();
                                }
                            }

                            ImageCleanerAdapter.selectedSent.clear();
                            
                            if (checkAllImage != null) checkAllImage.setImageResource(R.drawable.junk_uncheck);

                            allChecked = false;
                        }
                        
                        if (deleteButton != null && deleteButton.getVisibility() == View.VISIBLE) AppUtils.companion.hideWithAnimation(deleteButton);
                        MediaImageSentFragment.refreshList();
                    }
                }
            } else if (this.action.equals("Below10Sent")) {
                i = 0;

                for(size = ImageCleanerAdapter.selectedSent.size(); i < size; ++i) {
                    // Only removeFromSent decides here, because failedPaths is not consulted. An
                    // entry that is no longer in sentFiles skips the dialog and clear steps, even
                    // on the last pass.
                    if (MediaImageActivity.removeFromSent(MediaImageActivity.this, ImageCleanerAdapter.selectedSent.get(i))) {
                        if (i == ImageCleanerAdapter.selectedSent.size() - 1) {
                            if (MediaImageActivity.this.deleteDialog != null) {
                                dialog = MediaImageActivity.this.deleteDialog;
                                if (dialog.isShowing()) {
                                    dialog = MediaImageActivity.this.deleteDialog;
                                    NullChecks.checkNotNull(dialog);
                                    dialog.dismiss();
                                }
                            }

                            ImageCleanerAdapter.selectedSent.clear();
                           
                            if (checkAllImage != null) checkAllImage.setImageResource(R.drawable.junk_uncheck);
                            allChecked = false;
                        }
                       
                        if (deleteButton != null && deleteButton.getVisibility() == View.VISIBLE) AppUtils.companion.hideWithAnimation(deleteButton);
                       
                        MediaImageSentFragment.refreshList();
                    }
                }
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the deletion starts. Each DeleteTask run replaces the
            // previous dialog reference.
            MediaImageActivity.this.deleteDialog = AppUtils.companion.createLoaderDialog(MediaImageActivity.this);
        }

        /**
         * The action string picks the branch in both doInBackground and onPostExecute, so it must
         * be one of the four values above.
         */
        public DeleteTask(String action) {
            super();
            this.action = action;
        }
    }

    public final class LoadImagesTask extends AsyncTask<String, String, ArrayList<String>> {
        
        /**
         * Used for the DocumentFile lookups and for the loader dialog. onCreate passes the
         * activity itself.
         */
        public Context context;
    
        @Override
        public ArrayList<String> doInBackground(String... p0) {
            ArrayList<String> arrayList = new ArrayList<>();
            if (Build.VERSION.SDK_INT > 29) {
                  try {
                      String sourceApp = MediaImageActivity.this.sourceApp;
                      NullChecks.checkNotNull(sourceApp);
                      DocumentFile mediaNode = null;
                      DocumentFile documentNode;
                      if (sourceApp.equals("com.whatsapp")) {

                          // The path walked is com.whatsapp/WhatsApp/Media/WhatsApp Images under
                          // the tree root. Every lookup sits inside the try, so a missing
                          // intermediate folder yields an empty list rather than an error.
                          DocumentFile parseDocumentNode1 = DocumentFile.fromSingleUri(context, Uri.parse(MediaImageActivity.this.folderUri));

                          // fromSingleUri only wraps the parsed URI. Its getUri is then handed to
                          // fromTreeUri as the tree root, and the app folder is looked up by name
                          // below that root.
                          DocumentFile appNode = DocumentFile.fromTreeUri(context, parseDocumentNode1.getUri()).findFile("com.whatsapp");
                          if (appNode != null) {
                              DocumentFile whatsAppNode = appNode.findFile("WhatsApp");
                              if (whatsAppNode != null) {
                                  mediaNode = whatsAppNode.findFile("Media");
                              }
                          }

                          NullChecks.checkNotNull(mediaNode);
                          documentNode = mediaNode.findFile("WhatsApp Images");
                          // The list is still empty at this point, so an early return hands back
                          // an empty result.
                          arrayList.clear();
                          if (documentNode == null) {
                              return arrayList;
                          }
                      } else {

                          // Any sourceApp other than "com.whatsapp" walks
                          // com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images
                          // instead.
                          DocumentFile parseDocumentNode2 = DocumentFile.fromSingleUri(context, Uri.parse(MediaImageActivity.this.folderUri));

                          DocumentFile appNode = DocumentFile.fromTreeUri(context, parseDocumentNode2.getUri()).findFile("com.whatsapp.w4b");
                          if (appNode != null) {
                              DocumentFile businessNode = appNode.findFile("WhatsApp Business");
                              if (businessNode != null) {
                                  mediaNode = businessNode.findFile("Media");
                              }
                          }
                          NullChecks.checkNotNull(mediaNode);

                          documentNode = mediaNode.findFile("WhatsApp Business Images");
                          arrayList.clear();
                          if (documentNode == null) {
                              return arrayList;
                          }
                      }

                      // The helper's list replaces the empty one. A failure anywhere in the walk
                      // is caught below and yields a fresh empty list.
                      arrayList = AppUtils.companion.listMediaFiles(documentNode);
                  } catch(Exception e) {
                      arrayList = new ArrayList<>();
                  }
              } else {

                   String localPath = folderPath;
                    NullChecks.checkNotNull(localPath);
                    // listFiles returns null when the path is not a readable directory, and the
                    // null check then leaves the list empty.
                    File[] files = (new File(localPath)).listFiles(MediaImageFilenameFilter.instance);
                    int i = 0;
                    if (files != null) {
                        for(int length = files.length; i < length; ) {
                            // Adds the file's path to the list and returns the next index.
                            i = FilePathCollector.addPathAndSum(files[i], arrayList, i, 1);
                        }
                    }
               }
            return arrayList;
        }

        @Override
        public void onPostExecute(ArrayList<String> p0) {
            super.onPostExecute(p0);
            // Assigned even when the result is null, which replaces any earlier list.
            receivedFiles = p0;
            if (p0 != null) {
                try {
                    // The banner is requested only when at least one received image was found. Any
                    // exception from it is swallowed.
                    if (p0.size() >= 1) {
                        NativeAdHelper.loadBannerAd(MediaImageActivity.this, (FrameLayout)MediaImageActivity.this.findViewById(R.id.framSmall), (RelativeLayout)MediaImageActivity.this.findViewById(R.id.rlBanner), 1);
                    }
                } catch (Exception e) {
                    // Ad loading failures are ignored.
                }
            }
            // Starting the sent load here guarantees receivedFiles is set before sentFiles. The
            // loading dialog stays up until LoadSentTask finishes.
            new LoadSentTask(this.context).execute(new String[0]);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created before the background work. LoadSentTask's onPostExecute later dismisses it
            // through the shared loadingDialog field.
            MediaImageActivity.this.loadingDialog = AppUtils.companion.createLoaderDialog(this.context);
        }

        public LoadImagesTask(Context context) {
            super();
            this.context = context;
        }
    }


    public final class LoadSentTask extends AsyncTask<String, String, ArrayList<String>> {
         public Context context;

        /**
         * Walks the same tree as LoadImagesTask, but one level deeper into the "Sent" folder, and
         * lists it with listFilteredFiles instead of listMediaFiles.
         */
        @Override
        public ArrayList<String> doInBackground(String... p0) {
           ArrayList<String> arrayList = new ArrayList<>();
           if(Build.VERSION.SDK_INT > 29) {
               DocumentFile documentNode;
               DocumentFile mediaNode = null;
               String sourceApp = MediaImageActivity.this.sourceApp;
               NullChecks.checkNotNull(sourceApp);
               if (sourceApp.equals("com.whatsapp")) {
                   DocumentFile parseDocumentNode1 = DocumentFile.fromSingleUri(context, Uri.parse(MediaImageActivity.this.folderUri));
                   try {
                       DocumentFile appNode = DocumentFile.fromTreeUri(context, parseDocumentNode1.getUri()).findFile("com.whatsapp");
                       if (appNode != null) {
                           DocumentFile whatsAppNode = appNode.findFile("WhatsApp");
                           if (whatsAppNode != null) {
                               mediaNode = whatsAppNode.findFile("Media");
                           }
                       }

                       NullChecks.checkNotNull(mediaNode);
                       documentNode = mediaNode.findFile("WhatsApp Images");
                       NullChecks.checkNotNull(documentNode);
                       // A missing "Sent" folder leaves the list empty rather than raising an
                       // error.
                       documentNode = documentNode.findFile("Sent");
                       arrayList.clear();
                       if(documentNode != null) {
                           arrayList = AppUtils.companion.listFilteredFiles(documentNode);
                       }
                   }catch (Exception e) {
                       arrayList = new ArrayList<>();
                   }

               } else {
                   DocumentFile parseDocumentNode2 = DocumentFile.fromSingleUri(context, Uri.parse(MediaImageActivity.this.folderUri));

                   try {

                       DocumentFile appNode = DocumentFile.fromTreeUri(context, parseDocumentNode2.getUri()).findFile("com.whatsapp.w4b");
                       if (appNode != null) {
                           DocumentFile businessNode = appNode.findFile("WhatsApp Business");
                           if (businessNode != null) {
                               mediaNode = businessNode.findFile("Media");
                           }
                       }

                       NullChecks.checkNotNull(mediaNode);
                       // The Business tree is walked the same way, and its sent images are also
                       // read from a "Sent" subfolder.
                       documentNode = mediaNode.findFile("WhatsApp Business Images");
                       NullChecks.checkNotNull(documentNode);
                       documentNode = documentNode.findFile("Sent");
                       arrayList.clear();
                       if(documentNode != null) {
                           arrayList = AppUtils.companion.listFilteredFiles(documentNode);
                       }
                   } catch (Exception e) {
                       arrayList = new ArrayList<>();
                   }
               }
           } else {
               String basePath = folderPath;
               NullChecks.checkNotNull(basePath);
               // On API 29 and below the sent images come from the "Sent" subfolder of folderPath,
               // filtered by NoMediaFilter.
               String localPath = basePath + "/Sent";

               File[] files = new File(localPath).listFiles(NoMediaFilter.instance);
               int i = 0;
               if (files != null) {

                   for(int length = files.length; i < length; ) {
                       // Adds the file's path to the list and returns the next index.
                       i = FilePathCollector.addPathAndSum(files[i], arrayList, i, 1);
                   }
               }
           }

        return arrayList;
}

        @Override
        public void onPostExecute(ArrayList<String> p0) {
            super.onPostExecute(p0);
            // At this point both loads have finished, and the loading dialog from LoadImagesTask
            // is dismissed if it is still showing.
            sentFiles = p0;
            if (loadingDialog != null) {
               if (loadingDialog.isShowing()) {
                  if (loadingDialog != null) {
                     loadingDialog.dismiss();
                  }
               }
            }
          
            // Sets the initial tab styling: the receive button gets the selected background with
            // white text and icon, and the sent button gets the unselected background with a green
            // tint.
            if (receiveButton != null) receiveButton.setBackgroundResource(R.drawable.ic_media_item_bg);
            
            if (receiveLabel != null) receiveLabel.setTextColor(Color.parseColor("#FFFFFFFF"));
           
            if (sentLabel != null) sentLabel.setTextColor(Color.parseColor("#1ECB78"));
            
            if (receiveIcon != null) receiveIcon.setColorFilter(Color.parseColor("#FFFFFFFF"));
           
            if (sentIcon != null) sentIcon.setColorFilter(Color.parseColor("#1ECB78"));
            
            if (sentButton != null) sentButton.setBackgroundResource(R.drawable.ic_media_unselect_bg);

            // The pager adapter is attached only here, after receivedFiles and sentFiles have both
            // been assigned.
            ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(
                 MediaImageActivity.this.getSupportFragmentManager()
            );
            if (viewPager != null) {
                  viewPager.setAdapter(imagePagerAdapter);
               }
        }

        public LoadSentTask(Context context) {
            super();
            this.context = context;
        }
    }

}
