/*
 * Reads picture and video rows from the media store into SelectMediaEntity objects. load picks the
 * tables from the scope, and query appends each table's rows to one shared list.
 */
package medialoader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import mediaquery.MediaQuery;

/** Loads the device's pictures and/or videos from the media store, newest first. */
public class MediaLoader2 {
    /**
     * ALL runs both queries, so every picture comes before every video and the newest-first order
     * holds only within each kind.
     */
    public static List<SelectMediaEntity> load(Context context, MediaQuery.MediaSelectScope scope) {
        List<SelectMediaEntity> list = new ArrayList<>();
        if (scope != MediaQuery.MediaSelectScope.VIDEO) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, list);
        }
        if (scope != MediaQuery.MediaSelectScope.PHOTO) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, list);
        }
        return list;
    }

    private static void query(Context context, Uri base, boolean video, List<SelectMediaEntity> list) {
        // Column order is fixed: index 0 is the id, 1 the file path, 2 the size, and 3 the
        // duration, which only the video query has.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        // Try-with-resources closes the cursor; a null cursor adds nothing, because the loop tests
        // it first.
        try (Cursor cursor = context.getContentResolver().query(base, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // The content URI is the table URI plus the row id, so id 42 becomes
                // ".../media/42". Pictures get a duration of 0.
                list.add(new SelectMediaEntity(cursor.getString(1), ContentUris.withAppendedId(base, cursor.getLong(0)).toString(),
                        cursor.getLong(2), video ? cursor.getLong(3) : 0));
            }
        }
    }
}
