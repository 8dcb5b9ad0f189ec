package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: readArguments, then the layout from getLayoutId, then initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public ActionBarHelper actionBarHelper;
    public View progressView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static helpers need the application context before any screen works.
        ToastHelper.init(getApplicationContext());
        actionBarHelper = new ActionBarHelper(this);
        readArguments(getIntent());
        setContentView(getLayoutId());
        initViews(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    /**
     * Reads the extras the screen was started with; nothing unless overridden.
     */
    public void readArguments(Intent intent) {
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    public Context getHostContext() {
        return this;
    }

    /**
     * The root view of the layout set from getLayoutId.
     */
    public View getContentView() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Shows a spinner over the content until hideProgress.
     */
    public void showProgress() {
        if (progressView == null) {
            progressView = new ProgressBar(this);
            addContentView(progressView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow set by ActionBarHelper.setupHomeButton leaves the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
