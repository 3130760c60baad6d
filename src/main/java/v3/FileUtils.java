/*
 * getFileFromUri tries its cases in a fixed order and stops at the first that gives a file. A
 * missing scheme is a bare path. A file scheme uses the URI path. For the external storage
 * provider, the document id is mapped onto a storage folder. Otherwise the _data column is
 * queried, and as a last resort the content is copied into the cache folder. fromUri and
 * fileFromUri only delegate to it.
 */
package v3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a media entry into a File: a plain path, a file:// URI, a document or tree URI of the
 * external storage provider ("primary:WhatsApp/Media/..." is that path under the external storage
 * folder), or another content URI (its _data column, else a copy in the cache folder under its
 * display name).
 */
public final class FileUtils {
    private static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";

    private FileUtils() {}

    public static File getFileFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // With no scheme the whole string is taken as a path, for example "/sdcard/a.jpg".
        if (scheme == null) {
            return new File(uri.toString());
        }
        if ("file".equals(scheme)) {
            return new File(uri.getPath());
        }
        // When no document or tree id can be read, externalStorageFile gives null and the lookup
        // falls through to the _data query.
        if (EXTERNAL_STORAGE_AUTHORITY.equals(uri.getAuthority())) {
            File file = externalStorageFile(uri);
            if (file != null) {
                return file;
            }
        }
        String dataPath = dataColumn(context, uri);
        if (dataPath != null) {
            return new File(dataPath);
        }
        // Always returns a File, but after a failed copy that file has been deleted, so callers
        // may need to check that it exists.
        return copyToCache(context, uri);
    }

    /** The same lookup, under the names other callers use. */
    public static File fromUri(Context context, Uri uri) {
        return getFileFromUri(context, uri);
    }

    public static File fileFromUri(Context context, Uri uri) {
        return getFileFromUri(context, uri);
    }

    /** "primary:some/path" -> external storage folder/some/path; "XXXX-XXXX:path" -> /storage/XXXX-XXXX/path. */
    private static File externalStorageFile(Uri uri) {
        String documentId;
        try {
            // getDocumentId throws for a tree URI that has no document part, so the tree id is
            // tried next. If both throw, the URI is not mapped here.
            documentId = DocumentsContract.getDocumentId(uri);
        } catch (IllegalArgumentException notADocument) {
            try {
                documentId = DocumentsContract.getTreeDocumentId(uri);
            } catch (IllegalArgumentException notATree) {
                return null;
            }
        }
        // For example, "primary:WhatsApp/Media" splits into the volume "primary" and the path
        // "WhatsApp/Media". An id without a colon is taken as a whole volume, and its root is
        // returned.
        int colon = documentId.indexOf(':');
        String volume = colon < 0 ? documentId : documentId.substring(0, colon);
        String path = colon < 0 ? "" : documentId.substring(colon + 1);
        File root = "primary".equalsIgnoreCase(volume)
                ? Environment.getExternalStorageDirectory()
                : new File("/storage/" + volume);
        return path.isEmpty() ? root : new File(root, path);
    }

    private static String dataColumn(Context context, Uri uri) {
        // Try-with-resources closes the cursor. Any failure, such as a provider that rejects the
        // column, is ignored and leads to null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex gives -1 when the provider's result lacks the column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static File copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is DISPLAY_NAME, the only column asked for.
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (name == null) {
            name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        }
        // getName drops any folder parts of the name, so "a/b.jpg" becomes "b.jpg" directly under
        // the cache folder. A later copy with the same name overwrites it.
        File target = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in != null) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } else {
                // A null stream leaves an empty file, which is removed.
                target.delete();
            }
        } catch (Exception failed) {
            // A read or write error removes the partly written copy.
            target.delete();
        }
        return target;
    }
}
