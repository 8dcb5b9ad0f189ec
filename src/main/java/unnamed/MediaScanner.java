package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.minonia.stoa.photoeditor.p.FieNeoPhotoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from MediaStore on a thread of its own, newest first, and groups them
 * by folder. The callback is called on that thread.
 */
public class MediaScanner {
    public Thread thread;

    public interface Callback {
        /**
         * photos holds every image; folders starts with the all-photos entry, then one per folder.
         */
        void onScanFinished(List<FieNeoPhotoBean> photos, List<Folder> folders);
    }

    /**
     * One row of the folder list: its name and its photos, the first of them its cover.
     */
    public static class Folder {
        public String name;
        public List<FieNeoPhotoBean> photos = new ArrayList<>();

        public Folder(String name) {
            this.name = name;
        }
    }

    public static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE};

    public void scan(Context context, Callback callback) {
        Context appContext = context.getApplicationContext();
        String allPhotos = context.getString(R.string.photo_picker_all_photos);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<FieNeoPhotoBean> photos = new ArrayList<>();
                Map<String, Folder> folders = new LinkedHashMap<>();
                Cursor cursor = appContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            // onDestroy interrupts a scan that is no longer wanted: stop without a result.
                            if (Thread.currentThread().isInterrupted()) {
                                return;
                            }
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            // Same slots as the camera photo in FieVarPhotosActivity: size, then the time in seconds.
                            FieNeoPhotoBean photo = new FieNeoPhotoBean(
                                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)), path,
                                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)),
                                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)),
                                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)),
                                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)),
                                    0, cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
                            photos.add(photo);
                            File dir = new File(path).getParentFile();
                            String key = dir == null ? "" : dir.getPath();
                            Folder folder = folders.get(key);
                            if (folder == null) {
                                folder = new Folder(dir == null ? "" : dir.getName());
                                folders.put(key, folder);
                            }
                            folder.photos.add(photo);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                Folder all = new Folder(allPhotos);
                all.photos = photos;
                List<Folder> folderList = new ArrayList<>();
                folderList.add(all);
                folderList.addAll(folders.values());
                callback.onScanFinished(photos, folderList);
            }
        });
        thread.start();
    }
}
