/*
 * Passes a tapped sticker cell to the picker view, which gets the uri found at that position in
 * the adapter's data list.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class StickerClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StickerPickerView pickerView;

    public StickerClickListener(StickerPickerView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pickerView.processSticker((Uri) adapter.data.get(position));
    }
}
