package unnamed;

import android.graphics.Bitmap;

import com.minonia.stoa.photoeditor.ct.EtoKouEditActivity;

/**
 * Puts the loaded sticker on the editor's photo and closes the picker.
 */
public class StickerLoadCallback implements ProcessRequest.Callback {
    public final StickerPickerView pickerView;

    public StickerLoadCallback(StickerPickerView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        ((EtoKouEditActivity) pickerView.getActivity()).addSticker(bitmap);
        pickerView.dismiss();
    }
}
