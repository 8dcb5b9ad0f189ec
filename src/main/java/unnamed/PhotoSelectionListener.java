package unnamed;

import com.minonia.stoa.photoeditor.ct.FieVarPhotosActivity;
import com.minonia.stoa.photoeditor.p.FieNeoPhotoBean;

/**
 * A tap on a grid cell: toggles its photo in SessionStore.selected, then shows the count labels,
 * or hides them once nothing is left.
 */
public class PhotoSelectionListener {
    public final FieVarPhotosActivity activity;

    public PhotoSelectionListener(FieVarPhotosActivity activity) {
        this.activity = activity;
    }

    public void onPhotoClick(int position) {
        PhotoGridAdapter adapter = FieVarPhotosActivity.getPhotoAdapter(activity);
        FieNeoPhotoBean photo = adapter.photos.get(position);
        if (SessionStore.selected.contains(photo)) {
            SessionStore.selected.remove(photo);
            adapter.notifyItemChanged(position);
        } else if (!adapter.multiSelect) {
            // Single-photo modes: the new pick replaces the earlier one, whose mark must go too.
            SessionStore.selected.clear();
            SessionStore.selected.add(photo);
            adapter.notifyDataSetChanged();
        } else if (SessionStore.count() < activity.totalCount) {
            SessionStore.selected.add(photo);
            adapter.notifyItemChanged(position);
        } else {
            // Past the cap the pick is refused; the count label already shows it is full.
            return;
        }
        if (SessionStore.count() == 0) {
            FieVarPhotosActivity.resetCountLabels(activity);
        } else {
            FieVarPhotosActivity.showCountLabel(activity);
        }
    }
}
