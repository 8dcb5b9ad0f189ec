package unnamed;

import com.minonia.stoa.photoeditor.p.FieNeoPhotoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's current selection, shared by the grid, its listener and the activity, which clears
 * it in onDestroy.
 */
public final class SessionStore {
    public static List<FieNeoPhotoBean> selected = new ArrayList<>();

    public static int count() {
        return selected.size();
    }
}
