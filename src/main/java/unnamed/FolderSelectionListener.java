package unnamed;

import com.minonia.stoa.photoeditor.ct.FieVarPhotosActivity;

/**
 * A folder picked in the panel: the grid shows only its photos and the panel closes.
 */
public class FolderSelectionListener {
    public final FieVarPhotosActivity activity;

    public FolderSelectionListener(FieVarPhotosActivity activity) {
        this.activity = activity;
    }

    public void onFolderClick(int position) {
        MediaScanner.Folder folder = FieVarPhotosActivity.getFolderAdapter(activity).folders.get(position);
        FieVarPhotosActivity.getPhotoAdapter(activity).setPhotos(folder.photos);
        FieVarPhotosActivity.togglePanel(activity, false);
    }
}
