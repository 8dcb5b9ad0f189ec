/*
 * A popup fragment that lists the files in the sticker_hot_aav asset folder as URIs in a
 * four-column grid. It opens below its anchor on a colored background. Item clicks go to
 * StickerClickListener, and processSticker sends a chosen URI through ImageProcessor with a
 * StickerLoadCallback. The constructor uses recyclerView, which is assigned only in
 * createContentView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StickerPickerView extends BaseFragment {
    public long lastUpdate;
    public RecyclerView recyclerView;
    public List<Uri> stickerUris;
    public String label = "jbHDvO";
    public boolean hasPendingLoad;

    public StickerPickerView(Context context) {
        super(context);
        if (label.equals("lYmwjmm")) {
            label = "leDxIVy";
        }
        this.hasPendingLoad = false;
        hasPendingLoad = this.hasPendingLoad;
        lastUpdate = 23217L;
        if (lastUpdate < 28998) {
            lastUpdate = 21425L;
        }

        PopupWindowHelper.Position position = PopupWindowHelper.Position.RELATIVE_TO_ANCHOR;
        popupHelper.setPosition(position, Gravity.BOTTOM);
        int color = context.getResources().getColor(R.color.gz);
        popupHelper.background = new ColorDrawable(color);
        stickerUris = new ArrayList();
        try {
            // Any failure, such as an unreadable folder or a null activity, is printed and stops
            // the loop; URIs already added stay, so the grid may be empty or partial.
            for (String name : getActivity().getAssets().list("sticker_hot_aav")) {
                stickerUris.add(AppUtils.assetUri("sticker_hot_aav/" + name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // recyclerView must already have been set by createContentView by this point, otherwise
        // this line throws NullPointerException.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        BaseQuickAdapter adapter = new StickerAdapter(stickerUris);
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new StickerClickListener(this);
    }

    @SuppressLint({"CheckResult"})
    public final void processSticker(Uri uri) {
        // A null URI is ignored and nothing is requested.
        if (uri == null) {
            return;
        }
        try {
            Activity activity = getActivity();
            // The URI and flag are set on the request before start; results arrive through the
            // callback, and any exception here is only printed.
            ProcessRequest request = ImageProcessor.with(activity).withActivity(activity).newRequest();
            request.uri = uri;
            request.enabled = true;
            request.setCallback(new StickerLoadCallback(this));
            request.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createContentView() {
        View view = popupHelper.inflate(getActivity(), R.layout.xw);
        // The grid then gets a fixed height of 30% of the screen height, for example 600 px on a
        // 2000 px screen; its parent must be a FrameLayout for the params cast to work.
        recyclerView = view.findViewById(R.id.on);
        ((FrameLayout.LayoutParams) recyclerView.getLayoutParams()).height = (int) (AppUtils.getScreenHeight() * 0.3f);
        return view;
    }

    /**
     * Returns the live list field, not a copy.
     */
    public static List getStickerUris(StickerPickerView view) {
        return view.stickerUris;
    }
}
