package com.minonia.stoa.photoeditor.ct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.wang.avi.R;

import unnamed.BaseActivity;
import unnamed.CartoonLoader;

/**
 * Cartoon screen: shows the photo the editor passes in FIE_VER_IMAGE_PATH once CartoonLoader has
 * read it, with a progress until then.
 */
public class HotMkeCartoonActivity extends BaseActivity {
    /** The photo as read from imagePath; SetBitmapRunnable shows it. */
    public static Bitmap originalBitmap;
    public String imagePath;
    public ImageView previewImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cartoon;
    }

    @Override
    public void readArguments(Intent intent) {
        imagePath = intent.getStringExtra("FIE_VER_IMAGE_PATH");
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        actionBarHelper.setTitle(getString(R.string.cartoon));
        previewImage = findViewById(R.id.cartoon_preview);
        new CartoonLoader(this).start();
    }

    public static ImageView getPreviewImage(HotMkeCartoonActivity activity) {
        return activity.previewImage;
    }
}
