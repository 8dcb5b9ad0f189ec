package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileHelper {

    /**
     * Adds the file to the media store, so the gallery lists it.
     */
    public static void scanFile(String path) {
        MediaScannerConnection.scanFile(ToastHelper.context, new String[]{path}, null, null);
    }

    /**
     * Hands the image to another app through a FileProvider uri it may read.
     */
    public static void openFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + context.getString(R.string.app_provider_name), file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, options.outMimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
