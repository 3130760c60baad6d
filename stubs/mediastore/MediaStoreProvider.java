// Stand-in for the system's media store (authority "media"), which Robolectric lacks: only its
// video table (MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content://media/external/video/media,
// and one row as .../media/<id>). Each query scans the external storage folder for video files
// (folders holding a ".nomedia" file are skipped, as the media scanner does) and answers from an
// in-memory SQLite table, so projection, selection and sort order work as on a device. Size comes
// from the file; duration (ms), width and height are read from the file's MP4 / QuickTime / 3GP
// boxes (mvhd, tkhd); other containers get 0 for them. Read-only. The host provides it: the start
// and the tests register it under the authority "media".
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    public static final String AUTHORITY = "media";

    private static final int VIDEOS = 1;
    private static final int VIDEO_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (String volume : new String[]{"external", "external_primary"}) {
            MATCHER.addURI(AUTHORITY, volume + "/video/media", VIDEOS);
            MATCHER.addURI(AUTHORITY, volume + "/video/media/#", VIDEO_ID);
        }
    }

    private static final String TABLE = "video";
    private static final String[] EXTENSIONS = {"mp4", "m4v", "3gp", "3g2", "mov", "mkv", "webm", "avi", "ts"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            return null;
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + MediaStore.Video.Media._ID + " INTEGER PRIMARY KEY, "
                + MediaStore.Video.Media.DATA + " TEXT, "
                + MediaStore.Video.Media.DISPLAY_NAME + " TEXT, "
                + MediaStore.Video.Media.TITLE + " TEXT, "
                + MediaStore.Video.Media.MIME_TYPE + " TEXT, "
                + MediaStore.Video.Media.SIZE + " INTEGER, "
                + MediaStore.Video.Media.DURATION + " INTEGER, "
                + MediaStore.Video.Media.WIDTH + " INTEGER, "
                + MediaStore.Video.Media.HEIGHT + " INTEGER, "
                + MediaStore.Video.Media.DATE_ADDED + " INTEGER, "
                + MediaStore.Video.Media.DATE_MODIFIED + " INTEGER, "
                + MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " TEXT, "
                + MediaStore.Video.Media.RELATIVE_PATH + " TEXT)");
        File root = Environment.getExternalStorageDirectory();
        List<File> files = new ArrayList<>();
        collect(root, files);
        long id = 1;
        for (File file : files) {
            db.insert(TABLE, null, row(id++, root, file));
        }
        if (match == VIDEO_ID) {
            String idSelection = MediaStore.Video.Media._ID + " = " + Long.parseLong(uri.getLastPathSegment());
            selection = selection == null || selection.isEmpty() ? idSelection : "(" + selection + ") AND " + idSelection;
        }
        Cursor cursor = db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        // Read the rows now so the in-memory database can go with this call.
        cursor.getCount();
        return cursor;
    }

    /** Video files under dir, in path order, leaving out folders marked with ".nomedia". */
    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null || new File(dir, ".nomedia").exists()) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (extensionOf(child.getName()) != null) {
                out.add(child);
            }
        }
    }

    private static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String e : EXTENSIONS) {
            if (e.equals(ext)) {
                return ext;
            }
        }
        return null;
    }

    private static ContentValues row(long id, File root, File file) {
        String name = file.getName();
        long[] info = readMp4Info(file);
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media._ID, id);
        v.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        v.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        v.put(MediaStore.Video.Media.TITLE, name.substring(0, name.lastIndexOf('.')));
        v.put(MediaStore.Video.Media.MIME_TYPE, mimeOf(extensionOf(name)));
        v.put(MediaStore.Video.Media.SIZE, file.length());
        v.put(MediaStore.Video.Media.DURATION, info[0]);
        v.put(MediaStore.Video.Media.WIDTH, info[1]);
        v.put(MediaStore.Video.Media.HEIGHT, info[2]);
        v.put(MediaStore.Video.Media.DATE_ADDED, file.lastModified() / 1000);
        v.put(MediaStore.Video.Media.DATE_MODIFIED, file.lastModified() / 1000);
        File parent = file.getParentFile();
        v.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, parent == null ? null : parent.getName());
        String rel = parent == null ? "" : root.toURI().relativize(parent.toURI()).getPath();
        v.put(MediaStore.Video.Media.RELATIVE_PATH, rel);
        return v;
    }

    private static String mimeOf(String ext) {
        switch (ext) {
            case "3gp":
                return "video/3gpp";
            case "3g2":
                return "video/3gpp2";
            case "mov":
                return "video/quicktime";
            case "mkv":
                return "video/x-matroska";
            case "webm":
                return "video/webm";
            case "avi":
                return "video/avi";
            case "ts":
                return "video/mp2ts";
            default:
                return "video/mp4";
        }
    }

    /**
     * {duration ms, width, height} from the moov box: mvhd for the duration, the first tkhd with a
     * picture size for width and height. Zeros when the file is not an ISO media file.
     */
    public static long[] readMp4Info(File file) {
        long[] info = new long[3];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long[] moov = findBox(in, 0, in.length(), "moov");
            if (moov == null) {
                return info;
            }
            long[] mvhd = findBox(in, moov[0], moov[1], "mvhd");
            if (mvhd != null) {
                in.seek(mvhd[0]);
                int version = in.readUnsignedByte();
                in.skipBytes(3);
                long timescale;
                long duration;
                if (version == 1) {
                    in.skipBytes(16);
                    timescale = in.readInt() & 0xFFFFFFFFL;
                    duration = in.readLong();
                } else {
                    in.skipBytes(8);
                    timescale = in.readInt() & 0xFFFFFFFFL;
                    duration = in.readInt() & 0xFFFFFFFFL;
                }
                if (timescale > 0) {
                    info[0] = duration * 1000 / timescale;
                }
            }
            long pos = moov[0];
            long[] trak;
            while ((trak = findBox(in, pos, moov[1], "trak")) != null) {
                long[] tkhd = findBox(in, trak[0], trak[1], "tkhd");
                if (tkhd != null) {
                    in.seek(tkhd[0]);
                    int version = in.readUnsignedByte();
                    in.skipBytes(3);
                    // times, track id, reserved, duration; then reserved, layer, group, volume,
                    // reserved and the matrix; then width and height in 16.16 fixed point.
                    in.skipBytes(version == 1 ? 32 : 20);
                    in.skipBytes(8 + 2 + 2 + 2 + 2 + 36);
                    long width = (in.readInt() & 0xFFFFFFFFL) >> 16;
                    long height = (in.readInt() & 0xFFFFFFFFL) >> 16;
                    if (width > 0 && height > 0) {
                        info[1] = width;
                        info[2] = height;
                        break;
                    }
                }
                pos = trak[1];
            }
        } catch (IOException | RuntimeException e) {
            return new long[3];
        }
        return info;
    }

    /**
     * The first box of the type among the boxes in [start, end): {payload start, box end}, or null.
     */
    private static long[] findBox(RandomAccessFile in, long start, long end, String type) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xFFFFFFFFL;
            byte[] t = new byte[4];
            in.readFully(t);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return null;
            }
            if (new String(t, "ISO-8859-1").equals(type)) {
                return new long[]{pos + header, Math.min(end, pos + size)};
            }
            pos += size;
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case VIDEOS:
                return "vnd.android.cursor.dir/video";
            case VIDEO_ID:
                return "vnd.android.cursor.item/video";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
