package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.minonia.stoa.photoeditor.ct.FieVarPhotosActivity;
import com.minonia.stoa.photoeditor.p.FieNeoPhotoBean;

import java.util.List;

/**
 * Takes the scanner's result on its thread and hands it to the picker's adapters on the main
 * thread, where views may be touched.
 */
public class MediaScanCallback implements MediaScanner.Callback, Runnable {
    public final FieVarPhotosActivity activity;
    public List<FieNeoPhotoBean> photos;
    public List<MediaScanner.Folder> folders;

    public MediaScanCallback(FieVarPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanFinished(List<FieNeoPhotoBean> photos, List<MediaScanner.Folder> folders) {
        this.photos = photos;
        this.folders = folders;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        FieVarPhotosActivity.getPhotoAdapter(activity).setPhotos(photos);
        FieVarPhotosActivity.getFolderAdapter(activity).setFolders(folders);
    }
}
