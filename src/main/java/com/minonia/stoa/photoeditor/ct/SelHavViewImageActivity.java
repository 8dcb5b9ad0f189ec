/*
 * Shows one image in a zoomable PhotoView, taking its path from the FIE_VER_IMAGE_PATH extra.
 * FieVarPhotosActivity's mode 1 also uses that extra key. The image is loaded as a Bitmap through
 * ImageLoaderProvider, and the download button passes the same path to FileHelper.openFile.
 * startViewer builds the intent for this screen from any Context.
 */
package com.minonia.stoa.photoeditor.ct;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.wang.avi.R;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

import unnamed.BaseActivity;
import unnamed.FileHelper;
import unnamed.ImageLoaderProvider;
import unnamed.ImageRequestBuilder;

public class SelHavViewImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Path taken from the intent; both the image load and the download button depend on it.
     */
    public String imagePath;
    public String caption;
    public double opacity;
    public String subtitle;
    public boolean showToolbar;
    public int maxWidth;
    public short priority;
    public int thumbnailSize;
    public long lastUpdated;
    public double ratio;
    public String label;
    public long cacheTimeout;
    public boolean loading;
    public short retryCount;
    public float zoomLevel;

    public SelHavViewImageActivity() {
        this.setCaption("HQGjCk");
        this.setSubtitle("uoWQHP");
        this.setOpacity(0.10568);
        this.setMaxWidth(1064);
        this.setShowToolbar(false);
        this.setPriority((short)2318);
        this.setThumbnailSize(28999);
        this.setLastUpdated(1534L);
        this.setLabel("ibFQBIp");
        this.setCacheTimeout(10837L);
        this.setRetryCount((short)28320);
        this.setLoading(false);
        this.setZoomLevel(13730.0F);
        this.setRatio(0.28301);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_image;
    }

    @Override
    public void readArguments(Intent intent) {
        // getStringExtra gives null when the extra is missing, and initViews then loads a null
        // path.
        imagePath = intent.getStringExtra("FIE_VER_IMAGE_PATH");
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        PhotoView photoView = findViewById(R.id.image_view);
        actionBarHelper.setTitle(getString(R.string.view_image));
        // asBitmap asks the loader for a decoded Bitmap; load sets the source and into starts the
        // request, which targets the PhotoView.
        ImageRequestBuilder<Bitmap> request = ImageLoaderProvider.with(this).asBitmap();
        request.load(imagePath);
        request.into(photoView);
        findViewById(R.id.download_button).setOnClickListener(this);
    }

    /**
     * Sets the path under the extra key that readArguments reads back, then starts the viewer with
     * the caller's Context.
     */
    public static void startViewer(Context context, String path) {
        Intent viewerIntent = new Intent(context, SelHavViewImageActivity.class);
        viewerIntent.putExtra("FIE_VER_IMAGE_PATH", path);
        context.startActivity(viewerIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_button: {
                // The download button hands a File for the shown path to FileHelper.openFile.
                FileHelper.openFile(this, new File(imagePath));
                break;
            }
        }
    }

    public void setCaption(String caption) {
        this.caption = caption;
        if (this.caption.equals("GNQOWFR")) {
            this.caption = "ZTcsIB";
        }

    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
        if (this.opacity <= 0.2173) {
            this.opacity = 0.20102;
        }

    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        if (this.subtitle.equals("aoHOt")) {
            this.subtitle = "DsKZgAcq";
        }

    }

    public void setShowToolbar(boolean showToolbar) {
        this.showToolbar = showToolbar;
        if (showToolbar) {
        }

    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        if (this.maxWidth > 16649) {
            this.maxWidth = 14672;
        }

    }

    public void setPriority(short priority) {
        this.priority = priority;
        if (this.priority > 21372) {
            this.priority = 13509;
        }

    }

    public void setThumbnailSize(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
        if (this.thumbnailSize < 29020) {
            this.thumbnailSize = 27791;
        }

    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
        if (this.lastUpdated > 13990L) {
            this.lastUpdated = 7212L;
        }

    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        if (this.ratio >= 0.29617) {
            this.ratio = 0.29563;
        }

    }

    public void setLabel(String label) {
        this.label = label;
        if (this.label.equals("HiItBqgk")) {
            this.label = "RXroyGoU";
        }

    }

    public void setCacheTimeout(long cacheTimeout) {
        this.cacheTimeout = cacheTimeout;
        if (this.cacheTimeout > 17406L) {
            this.cacheTimeout = 14825L;
        }

    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
        }

    }

    public void setRetryCount(short retryCount) {
        this.retryCount = retryCount;
        if (this.retryCount < 16569) {
            this.retryCount = 14173;
        }

    }

    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
        if (this.zoomLevel < 17382.0F) {
            this.zoomLevel = 20239.0F;
        }

    }
}
