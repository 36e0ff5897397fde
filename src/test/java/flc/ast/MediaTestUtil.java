package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The device's media store (its images, video and audio tables), the pictures and videos in it, and waiting for background work. */
public final class MediaTestUtil {
    /**
     * Shared by every insert and never reset, so date_modified only rises and newest-first order
     * follows insert order.
     */
    private static long sLastModified;

    private MediaTestUtil() {
    }

    /** Android's media provider: rows of content://media/external/{images,video,audio}/media in an in-memory database. */
    public static class MediaStoreProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, empty for each provider instance.
            db = SQLiteDatabase.create(null);
            for (String table : new String[]{"images", "video", "audio"}) {
                // One table per media kind, named as the URI's second path segment.
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, duration INTEGER, date_modified INTEGER)");
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(uri.getPathSegments().get(1), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The row id from SQLite is appended to form the new item's URI; it is -1 if the
            // insert failed.
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(1), null, values));
        }

        /** Deleting an item deletes its file too, as on a device. */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Only item URIs ending in an id are handled, and the selection and its arguments are
            // ignored.
            String[] id = {uri.getLastPathSegment()};
            try (Cursor cursor = db.query(uri.getPathSegments().get(1), new String[]{"_data"}, "_id=?", id, null, null, null)) {
                while (cursor.moveToNext()) new File(cursor.getString(0)).delete();
            }
            return db.delete(uri.getPathSegments().get(1), "_id=?", id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates are ignored and report no rows changed.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    public static void setUpMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Each item inserted is newer than the ones before. A w x h PNG (or JPEG when the name says so) in the device's picture folder, padded to at least minBytes, in the media store. */
    public static File insertPicture(String name, int w, int h, long minBytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    .compress(name.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        }
        // The size is recorded after padding, so _size matches the file's length.
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pad(file, minBytes), 0);
        return file;
    }

    /** A video file of that many bytes (its content doesn't matter to the app), lasting durationMs, in the media store. */
    public static File insertVideo(String name, long bytes, long durationMs) throws Exception {
        File file = pad(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name), bytes);
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, durationMs);
        return file;
    }

    /** An audio file lasting durationMs in the media store. */
    public static void insertAudio(File file, long durationMs) {
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, durationMs);
    }

    private static File pad(File file, long bytes) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // This only grows a file: one already at least this long keeps its encoded bytes and
            // length.
            if (raf.length() < bytes) raf.setLength(bytes);
        }
        return file;
    }

    private static void insert(Uri uri, File file, long durationMs) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_size", file.length());
        values.put("duration", durationMs);
        // Pre-increment, so the first item gets 1.
        values.put("date_modified", ++sLastModified);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /** The shown row of a list, once the screen has drawn a frame. */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // This is null until the row is laid out, hence the idle above.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the last toast shown (blankj's toast: a view with the message). */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main thread until the condition holds (background work hands its results to it). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The pause lets background threads move on between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
