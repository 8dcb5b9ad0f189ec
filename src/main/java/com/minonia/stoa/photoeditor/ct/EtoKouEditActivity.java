package com.minonia.stoa.photoeditor.ct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.minonia.stoa.photoeditor.st.FaeUeoIvTouch;
import com.wang.avi.R;

import unnamed.BaseActivity;
import unnamed.FilterEntity;
import unnamed.FilterSelectionView;
import unnamed.StickerPickerView;

/**
 * The editor: shows the photo named by FIE_VER_IMAGE_PATH through the chosen filter. Stickers are
 * drawn into the photo itself, so a later filter covers them too.
 */
public class EtoKouEditActivity extends BaseActivity implements View.OnClickListener {
    public String imagePath;
    public Bitmap photo;
    public FaeUeoIvTouch photoView;
    public FilterSelectionView filterView;
    public StickerPickerView stickerView;
    public int filterType;
    // null: the photo as it is.
    public FilterEntity filter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    public void readArguments(Intent intent) {
        imagePath = intent.getStringExtra("FIE_VER_IMAGE_PATH");
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        actionBarHelper.setTitle(getString(R.string.edit_photo));
        photoView = findViewById(R.id.photo_view);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Mutable, so stickers can be drawn into it.
        options.inMutable = true;
        photo = BitmapFactory.decodeFile(imagePath, options);
        showPhoto();
        findViewById(R.id.filter_button).setOnClickListener(this);
        findViewById(R.id.sticker_button).setOnClickListener(this);
        findViewById(R.id.cartoon_button).setOnClickListener(this);
        findViewById(R.id.view_button).setOnClickListener(this);
    }

    public void showPhoto() {
        photoView.setImageBitmap(filter == null ? photo : filter.apply(photo));
    }

    /** Applies the filter at this position of the open filter strip. */
    public void setFilterType(int position) {
        filterType = position;
        filter = filterView.adapter.items.get(position);
        showPhoto();
    }

    /** Draws the sticker in the middle of the photo, a third of its shorter side wide. */
    public void addSticker(Bitmap sticker) {
        int width = Math.min(photo.getWidth(), photo.getHeight()) / 3;
        int height = width * sticker.getHeight() / sticker.getWidth();
        int left = (photo.getWidth() - width) / 2;
        int top = (photo.getHeight() - height) / 2;
        new Canvas(photo).drawBitmap(sticker, null, new Rect(left, top, left + width, top + height), null);
        showPhoto();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_button:
                filterView = new FilterSelectionView(this, filterType);
                filterView.show(photoView);
                break;
            case R.id.sticker_button:
                stickerView = new StickerPickerView(this);
                stickerView.show(photoView);
                break;
            case R.id.cartoon_button:
                Intent intent = new Intent(this, HotMkeCartoonActivity.class);
                intent.putExtra("FIE_VER_IMAGE_PATH", imagePath);
                startActivity(intent);
                break;
            case R.id.view_button:
                SelHavViewImageActivity.startViewer(this, imagePath);
                break;
        }
    }
}
