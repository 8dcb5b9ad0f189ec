/*
 * A photo picker that asks for storage access, then fills a three-column photo grid and a folder
 * list from a MediaScanner run whose results arrive through MediaScanCallback. Picks live in the
 * static SessionStore.selected list, which the grid adapter, the count label and the capture
 * result all read. That list is cleared when the screen is destroyed. A camera capture runs
 * createPhotoFile, then launchCamera, then onActivityResult with request 2, which adds the new
 * photo as a pick. Tapping the count label ends the screen according to startType: mode 0 needs at
 * least two picks, mode 1 opens the class named in the intent with the first pick's key, and mode
 * 2 returns that key as the result.
 */
package com.minonia.stoa.photoeditor.ct;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.minonia.stoa.photoeditor.p.FieNeoPhotoBean;
import com.wang.avi.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.FileHelper;
import unnamed.FolderAdapter;
import unnamed.FolderSelectionListener;
import unnamed.HierarchyUtils;
import unnamed.MediaScanCallback;
import unnamed.MediaScanner;
import unnamed.PanelAnimatorListener;
import unnamed.PermissionCallbacks;
import unnamed.PermissionHelper;
import unnamed.PhotoGridAdapter;
import unnamed.PhotoSelectionListener;
import unnamed.SessionStore;
import unnamed.ToastHelper;

public class FieVarPhotosActivity extends BaseActivity implements View.OnClickListener, PermissionCallbacks {

    public PhotoGridAdapter photoAdapter;
    public FolderAdapter folderAdapter;

    public RecyclerView photoGrid;
    public RecyclerView folderList;
    public RelativeLayout panel;
    public LinearLayout bottomPanel;
    public TextView countLabel;
    public TextView hintLabel;

    public File photoFile;
    public MediaScanner mediaScanner;

    public String targetClassName;
    /**
     * Set by readArguments: 0 allows many picks, while 1 and 2 allow a single pick; startForResult
     * passes it in.
     */
    public int startType;
    /**
     * Limit shown in the count label, 9 by default and lowered to 1 by setupViews in the
     * single-pick modes.
     */
    public int totalCount;

    public AnimatorSet showAnimator, hideAnimator;

    /**
     * Index 0 of each array is the permission that the grant and deny callbacks look for in their
     * lists.
     */
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public String[] cameraPermissions = {Manifest.permission.CAMERA};
    public MediaScanner.Callback loaderCallback;
    public boolean autoLoad;
    public short sessionId;
    public boolean pendingCapture;

    public FieVarPhotosActivity() {
        this.setAutoLoad(true);
        this.setSessionId((short)4439);
        this.setPendingCapture(false);
        this.totalCount = 9;
    }

    /**
     * Request code 11 is what the caller sees in its own onActivityResult; the two extras are read
     * back in readArguments.
     */
    public static void startForResult(AppCompatActivity activity, int startType, String className, Bundle options) {
        Intent intent = new Intent(activity, FieVarPhotosActivity.class);
        intent.putExtra("FIE_VER_START_TYPE", startType);
        intent.putExtra("FIE_VER_CLASS_NAME", className);
        activity.startActivityForResult(intent, 11, options);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_picker;
    }

    @Override
    public void readArguments(Intent intent) {
        // With no extra, the field's current value of 0 is kept, so a plain start is multi-pick.
        startType = intent.getIntExtra("FIE_VER_START_TYPE", startType);
        targetClassName = intent.getStringExtra("FIE_VER_CLASS_NAME");
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        actionBarHelper.setTitle(getString(R.string.gallery));
        actionBarHelper.setupHomeButton();
        photoGrid = findViewById(R.id.photo_grid);
        countLabel = findViewById(R.id.label_count);
        hintLabel = findViewById(R.id.label_hint);
        folderList = findViewById(R.id.folder_list);
        panel = findViewById(R.id.panel);
        bottomPanel = findViewById(R.id.panel_bottom);
        findViewById(R.id.label_count).setOnClickListener(this);
        findViewById(R.id.reveal_button).setOnClickListener(this);
        findViewById(R.id.fab).setOnClickListener(this);
        findViewById(R.id.panel).setOnClickListener(this);
        findViewById(R.id.label_hint).setOnClickListener(this);
        findViewById(R.id.camera_button).setOnClickListener(this);
        // A capture may outlive this screen, whose result then needs the file made for it.
        if (savedInstanceState != null && savedInstanceState.getString("FIE_VER_PHOTO_FILE") != null) {
            photoFile = new File(savedInstanceState.getString("FIE_VER_PHOTO_FILE"));
        }

        // Nothing is scanned until storage access exists; without it the request's grant path
        // calls setupViews later through onPermissionsGranted. Both permission requests use code
        // 1, so the callbacks tell them apart by permission name.
        if (!HierarchyUtils.hasPermissions(this, storagePermissions)) {
            HierarchyUtils.requestPermissions(this, getString(R.string.photo_picker_storage_rationale), 1, storagePermissions);
        } else {
            setupViews();
        }
    }

    public final void setupViews() {
        setupActionBar();
        // Change animations are turned off so the many notifyDataSetChanged calls after selection
        // changes do not crossfade every cell.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) photoGrid.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        photoGrid.setLayoutManager(new GridLayoutManager(getHostContext(), 3));
        photoAdapter = new PhotoGridAdapter(new ArrayList<FieNeoPhotoBean>(), this);
        photoAdapter.selectionListener = new PhotoSelectionListener(this);
        photoGrid.setAdapter(photoAdapter);

        folderAdapter = new FolderAdapter(new ArrayList<>(), this);
        folderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        folderList.setAdapter(folderAdapter);
        folderAdapter.folderSelectionListener = new FolderSelectionListener(this);
        mediaScanner = new MediaScanner();
        loaderCallback = new MediaScanCallback(this);
        mediaScanner.scan(this, loaderCallback);

        // Single-pick modes turn off multi-select and cap the label at 1, so a pick such as 1 of 1
        // ends the choice.
        if (startType == 1 || startType == 2) {
            photoAdapter.multiSelect = false;
            totalCount = 1;
        }
    }

    public final void animatePanel(boolean open) {
        // Animators are built once, on the first call, because bottomPanel.getTop() has a real
        // value only after layout; later calls reuse those first positions.
        if (showAnimator == null) {
            // Hiding slides the folder list from y 0 down to the bottom panel's top in 210 ms
            // while the panel fades from 1 to 0 with the animator's default duration.
            ObjectAnimator yAnimPanel = ObjectAnimator.ofFloat(folderList, getString(R.string.property_y), new float[]{0f, bottomPanel.getTop()});
            ObjectAnimator alphaAnimPanel = ObjectAnimator.ofFloat(panel, getString(R.string.property_alpha), new float[]{1f, 0f});

            yAnimPanel.setDuration(210);
            hideAnimator = new AnimatorSet();
            hideAnimator.addListener(new PanelAnimatorListener(this));
            hideAnimator.setInterpolator(new AccelerateInterpolator());
            hideAnimator.play(yAnimPanel).with(alphaAnimPanel);

            // Showing runs the same motion in reverse, lasting 310 ms with an ease-in-out curve.
            ObjectAnimator yAnimPanelUp = ObjectAnimator.ofFloat(folderList, getString(R.string.property_y), new float[]{bottomPanel.getTop(), 0f});
            ObjectAnimator alphaAnimPanelUp = ObjectAnimator.ofFloat(panel, getString(R.string.property_alpha), new float[]{0f, 1f});

            yAnimPanelUp.setDuration(310);
            showAnimator = new AnimatorSet();
            showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            showAnimator.play(yAnimPanelUp).with(alphaAnimPanelUp);
        }
        if (open) {
            // The panel is made visible before the fade-in starts so the alpha change can be seen.
            panel.setVisibility(View.VISIBLE);
            showAnimator.start();
        } else {
            hideAnimator.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // The new file is passed to FileHelper.scanFile, and the grid jumps to the top.
                FileHelper.scanFile(photoFile.getAbsolutePath());
                photoGrid.scrollToPosition(0);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With bounds-only decoding no pixels are loaded; only outWidth, outHeight and
                // outMimeType are filled in for the bean.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
                // Duration from the file's metadata, 0 when it cannot be read
                long duration;
                MediaMetadataRetriever retriever = null;
                try {
                    retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(photoFile.getAbsolutePath());
                    // A still photo usually has no duration key, so extractMetadata gives null,
                    // parseLong throws, and the catch stores 0.
                    duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (Exception e) {
                    duration = 0;
                } finally {
                    if (retriever != null) {
                        // release throws IOException since API 29
                        try {
                            retriever.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // lastModified is in milliseconds, so dividing by 1000 stores seconds; for
                // example, 1700000000123 becomes 1700000000.
                FieNeoPhotoBean photoBean = new FieNeoPhotoBean(photoFile.getName(), photoFile.getAbsolutePath(), photoFile.length(), options.outWidth, options.outHeight, photoFile.lastModified() / 1000, duration, options.outMimeType);
                if (startType == 1 || startType == 2) {
                    // In the single-pick modes the capture replaces any earlier pick instead of
                    // adding to it.
                    SessionStore.selected.clear();
                }
                SessionStore.selected.add(photoBean);
                // Shown as a grid tap shows a pick: marks redrawn, then the count label.
                photoAdapter.notifyDataSetChanged();
                showCountLabel(this);
            }
        } else if (resultCode == RESULT_CANCELED && photoFile != null) {
            // A cancelled capture leaves the empty file made by createPhotoFile, so it is deleted.
            // With no capture started there is no file.
            photoFile.delete();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_button:
                if (!HierarchyUtils.hasPermissions(this, cameraPermissions)) {
                    HierarchyUtils.requestPermissions(this, getString(R.string.photo_picker_camera_rationale), 1, cameraPermissions);
                } else {
                    createPhotoFile();
                }
                break;
            case R.id.fab:
            case R.id.reveal_button:
                // The fab and the reveal button toggle the panel, opening it when it is GONE and
                // closing it otherwise; tapping the panel itself only closes it.
                animatePanel(panel.getVisibility() == View.GONE);
                break;
            case R.id.panel:
                animatePanel(false);
                break;
            case R.id.label_hint:
                // Clears every pick, shrinks the labels away and redraws the grid so no cell stays
                // marked.
                SessionStore.selected.clear();
                resetLabels();
                photoAdapter.notifyDataSetChanged();
                break;
            case R.id.label_count:
                boolean success = true;
                if (startType == 0) {
                    // Mode 0 stays open with an error toast until at least two photos are picked.
                    if (SessionStore.count() < 2) {
                        success = false;
                        ToastHelper.show(getString(R.string.photo_picker_selection_error));
                    }
                } else {
                    if (startType == 1) {
                        try {
                            Intent intent = new Intent(this, Class.forName(targetClassName));
                            // The first pick's key goes to the target activity under the same
                            // extra that SelHavViewImageActivity reads.
                            intent.putExtra("FIE_VER_IMAGE_PATH", SessionStore.selected.get(0).key);
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if (startType == 2) {
                        Intent data = new Intent();
                        data.putExtra(getString(R.string.photo_picker_result_key), SessionStore.selected.get(0).key);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
                if (success) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture file's path across recreation so initViews can rebuild photoFile
        // before the camera result arrives.
        if (photoFile != null) {
            outState.putString("FIE_VER_PHOTO_FILE", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pick list is static, so it is cleared here to stop picks carrying over into the next
        // picker.
        SessionStore.selected.clear();
        // mediaScanner stays null when storage was never granted, so it is checked before its
        // thread.
        if (mediaScanner != null && mediaScanner.thread.isAlive()) {
            mediaScanner.thread.interrupt();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to HierarchyUtils with this activity as the target, which leads to
        // onPermissionsGranted or onPermissionsDenied.
        HierarchyUtils.dispatchPermissionResult(requestCode, permissions, grantResults, new Object[]{this});
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A storage grant starts the scan, and a camera grant goes straight on to the capture.
        if (perms.contains(storagePermissions[0])) {
            setupViews();
        }

        if (perms.contains(cameraPermissions[0])) {
            createPhotoFile();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionHelper<? extends Activity> helper = PermissionHelper.with(this);
        boolean permanentlyDenied = false;
        for (String perm : perms) {
            // The permission counts as permanently denied when the system no longer offers a
            // rationale for any one permission in the list.
            if (!helper.shouldShowRationale(perm)) {
                permanentlyDenied = true;
                break;
            }
        }
        if (permanentlyDenied) {
            int message = 0;
            // Without storage the grid cannot load, so both branches leave the screen. When both
            // permissions are denied, the camera message replaces the storage one.
            if (perms.contains(storagePermissions[0])) {
                message = R.string.photo_picker_storage_rationale;
                super.onBackPressed();
            }

            if (perms.contains(cameraPermissions[0])) {
                message = R.string.photo_picker_camera_rationale;
            }
            String text = ToastHelper.context.getResources().getString(message);
            ToastHelper.toast.setText(text);
            // Off the main thread the toast needs a Looper of its own
            if (ToastHelper.isMainThread()) {
                ToastHelper.showToast(text, Toast.LENGTH_LONG);
            } else {
                Looper.prepare();
                ToastHelper.showToast(text, Toast.LENGTH_LONG);
                Looper.loop();
            }
        } else {
            if (perms.contains(storagePermissions[0])) {
                super.onBackPressed();
            }

            if (perms.contains(cameraPermissions[0])) {

            }
        }
    }

    public final void resetLabels() {
        // The text is refreshed first, then both labels share one shrink animation from full size
        // to zero over 210 ms before being hidden.
        countLabel.setText(getString(R.string.photo_picker_done_count, SessionStore.count(), totalCount));
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f);
        scaleAnimation.setDuration(210);

        countLabel.startAnimation(scaleAnimation);
        hintLabel.startAnimation(scaleAnimation);

        countLabel.setVisibility(View.GONE);
        hintLabel.setVisibility(View.GONE);
    }

    public static void showCountLabel(FieVarPhotosActivity activity) {
        // The text is updated on every pick, but the grow animation plays only when the label was
        // hidden, so later picks do not replay it.
        activity.countLabel.setText(activity.getString(R.string.photo_picker_done_count, SessionStore.count(), activity.totalCount));
        if (activity.countLabel.getVisibility() == View.GONE) {
            activity.countLabel.setVisibility(View.VISIBLE);
            activity.hintLabel.setVisibility(View.VISIBLE);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
            scaleAnimation.setDuration(210);

            activity.countLabel.startAnimation(scaleAnimation);
        }
    }

    /**
     * Static accessors reach the activity's fields and methods from outside the class.
     */
    public static RelativeLayout getPanel(FieVarPhotosActivity activity) {
        return activity.panel;
    }

    public static void togglePanel(FieVarPhotosActivity activity, boolean open) {
        activity.animatePanel(open);
    }

    public static PhotoGridAdapter getPhotoAdapter(FieVarPhotosActivity activity) {
        return activity.photoAdapter;
    }

    public static MediaScanner getMediaScanner(FieVarPhotosActivity activity) {
        return activity.mediaScanner;
    }

    public static FolderAdapter getFolderAdapter(FieVarPhotosActivity activity) {
        return activity.folderAdapter;
    }

    public static TextView getHintLabel(FieVarPhotosActivity activity) {
        return activity.hintLabel;
    }

    public static void resetCountLabels(FieVarPhotosActivity activity) {
        activity.resetLabels();
    }

    public final void createPhotoFile() {
        try {
            // The path is the external storage root plus resource strings and the current time in
            // milliseconds, so each capture gets a new name.
            String dest = Environment.getExternalStorageDirectory().getAbsolutePath() + getString(R.string.hidden_media_dir) + getString(R.string.app_name) + getString(R.string.picture_prefix) + System.currentTimeMillis() + getString(R.string.jpg_format);
            photoFile = new File(dest);
            // Parent folders and an empty file are created before the camera starts; an
            // IOException prints its trace and the camera is not launched.
            photoFile.getParentFile().mkdirs();
            photoFile.createNewFile();
            launchCamera();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void launchCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoURI = FileProvider.getUriForFile(getHostContext(), getHostContext().getPackageName() + getString(R.string.app_provider_name), photoFile);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoURI = Uri.fromFile(photoFile);
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        // Request code 2 is the one onActivityResult checks to accept the capture.
        startActivityForResult(captureIntent, 2);
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (autoLoad) {
            
        }
    }

    public void setSessionId(short sessionId) {
        this.sessionId = sessionId;
        if (this.sessionId > 25676) {
            this.sessionId = 22607;
        }
    }

    public void setPendingCapture(boolean pendingCapture) {
        this.pendingCapture = pendingCapture;
        if (pendingCapture) {
            
        }
    }
}
