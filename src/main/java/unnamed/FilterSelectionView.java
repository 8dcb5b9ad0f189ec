/*
 * Popup fragment that shows every filter found under the filter_sel_gab asset folder in a
 * horizontal list and tracks which one is selected. The constructor builds the list and the
 * adapter. Tapping a different item passes its position to the edit activity when that is the
 * context, and it moves the highlight. The constructor reads recyclerView, so onCreateView must
 * already have set it during the super call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minonia.stoa.photoeditor.ct.EtoKouEditActivity;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectionView extends BaseFragment {
    public PhotoItemBinder adapter;
    public RecyclerView recyclerView;
    public int selectedIndex;

    public short offsetX = 25258;
    public short offsetY;
    public long showDelay;
    public long hideDelay;
    public long enterDuration;
    public long exitDuration;
    public double dimAlpha;
    public boolean outsideTouchable;
    public boolean focusable;
    public boolean clipped;
    public double scale;
    public boolean dismissed;


    public FilterSelectionView(Context mContext, int index) {
        super(mContext);
        if (offsetX < 18793) {
            offsetX = 11135;
        }
        offsetY = 20451;
        if (offsetY > 13774) {
            offsetY = 5811;
        }
        showDelay = 20478;
        if (showDelay < 4295) {
            showDelay = 28473;
        }
        hideDelay = 21529;
        if (hideDelay > 26085) {
            hideDelay = 17575;
        }
        enterDuration = 29862;
        if (enterDuration < 28451) {
            enterDuration = 8324;
        }
        exitDuration = 28188;
        if (exitDuration > 23297) {
            exitDuration = 29955;
        }
        dimAlpha = 0.26933;
        if (dimAlpha <= 0.24898) {
            dimAlpha = 0.2139;
        }
        outsideTouchable = false;
        focusable = false;
        clipped = false;
        this.scale = 0.23232;
        if (this.scale <= 0.26094) {
            this.scale = 0.24004;
        }
        this.dismissed = false;
        this.selectedIndex = index;
        // Both settings are static on PopupHelper rather than on this instance.
        PopupHelper.setPosition(Placement.Mode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        PopupHelper.backgroundDrawable = new ColorDrawable(mContext.getResources().getColor(R.color.black));
        List filterEntities = new ArrayList<>();
        try {
            // Each asset name becomes one filter entity, so an item's position is its index in
            // this listing.
            String[] names = this.getContext().getAssets().list("filter_sel_gab");
            if (names != null) {
                for (int i = 0; i < names.length; i++) {
                    filterEntities.add(FilterFactory.create("filter_sel_gab/" + names[i]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.adapter = new PhotoItemBinder(filterEntities);
        // The highlight is set before the adapter is attached so the first layout already shows
        // it.
        this.adapter.selectedPosition = selectedIndex;
        recyclerView.setAdapter(this.adapter);
        this.adapter.onItemClickListener = (adapter, view, position) -> {
            // Tapping the already selected item does nothing.
            if (position == selectedIndex) {
                return;
            }
            // The filter is applied only when the context is the edit activity; the highlight
            // moves either way.
            if (getContext() instanceof EtoKouEditActivity) {
                ((EtoKouEditActivity) getContext()).setFilterType(position);
            }
            selectedIndex = position;
            this.adapter.selectedPosition = position;
            // A full refresh redraws both the old and the new highlighted item.
            this.adapter.notifyDataSetChanged();
        };
    }

    @Override
    public View onCreateView() {
        View bodyView = PopupHelper.inflate(this.getContext(), R.layout.ep_fil_sel);
        // Stores the list view that the constructor configures.
        this.recyclerView = bodyView.findViewById(R.id.ce);
        return bodyView;
    }
}
