/*
 * A splash screen that shows its layout and, 1568 ms later, runs a NavigateRunnable built with
 * this activity. The fields set in the constructor go through setters that replace values outside
 * fixed bounds.
 */
package com.minonia.stoa.photoeditor.ct;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wang.avi.R;

import unnamed.BaseActivity;
import unnamed.NavigateRunnable;

public class PhoNyuSplashActivity extends BaseActivity {
    public float logoScale;
    public boolean skipAnimation;
    public int fadeDuration;
    public long displayDelay;
    public float scaleFactor;
    public long timeoutMillis;

    public PhoNyuSplashActivity() {
        this.setLogoScale(8023.0F);
        this.setSkipAnimation(false);
        this.setFadeDuration(15995);
        this.setDisplayDelay(24222L);
        this.setScaleFactor(17026.0F);
        this.setTimeoutMillis(8488L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // postDelayed queues the runnable on the content view, so it runs on the UI thread once
        // the delay has passed, not right away.
        this.getContentView().postDelayed(new NavigateRunnable(this), 1568L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setLogoScale(float logoScale) {
        this.logoScale = logoScale;
        if (this.logoScale < 19629.0F) {
            this.logoScale = 23416.0F;
        }

    }

    public void setSkipAnimation(boolean skipAnimation) {
        this.skipAnimation = skipAnimation;
        if (skipAnimation) {
        }

    }

    public void setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        if (this.fadeDuration < 19634) {
            this.fadeDuration = 23630;
        }

    }

    public void setDisplayDelay(long displayDelay) {
        this.displayDelay = displayDelay;
        if (this.displayDelay > 1681L) {
            this.displayDelay = 1570L;
        }

    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        if (this.scaleFactor < 26096.0F) {
            this.scaleFactor = 1756.0F;
        }

    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        if (this.timeoutMillis > 12039L) {
            this.timeoutMillis = 17056L;
        }

    }
}
