/*
 * Shows each sticker uri in its grid cell as a bitmap decoded through ProcessRequest.decode.
 * StickerClickListener reads the same data list by position.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.List;

/**
 * The sticker grid: one cell per sticker uri.
 */
public class StickerAdapter extends BaseQuickAdapter<Uri> {
    public StickerAdapter(List<Uri> stickerUris) {
        super(R.layout.xw_cell, stickerUris);
    }

    @Override
    public void convert(ViewHolder holder, Uri uri) {
        ImageView image = (ImageView) holder.itemView;
        try {
            image.setImageBitmap(ProcessRequest.decode(image.getContext(), uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
