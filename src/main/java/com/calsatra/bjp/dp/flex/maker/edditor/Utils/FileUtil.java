/*
 * Builds the path for a new JPEG named by the current time: it goes in a named folder under the
 * public Pictures directory when external storage is mounted, else in the app's internal files
 * directory. getNewFile only builds the File object and creates no file on disk.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.Utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Creates the folder and any missing parents; if mkdirs fails it returns an empty path, which
     * getNewFile treats as failure.
     */
    public static String getFolderName(String folderName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), folderName);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return "";
            }
        }
        return file.getAbsolutePath();
    }


    private static boolean isSDAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static File getNewFile(Context context, String folderName) {

        // The pattern yyyyMMdd_HHmmss stops at seconds, so two calls in the same second give the
        // same name.
        final SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.CHINA);
        final String filename = timeStampFormat.format(new Date());
        String sdCardPath = "";
        if (isSDAvailable()) {
            sdCardPath = getFolderName(folderName);
        } else {
            // This fallback ignores folderName, so the file goes directly in the internal files
            // directory.
            sdCardPath = context.getFilesDir().getPath();
        }
        // Empty when the folder under Pictures cannot be made.
        if (TextUtils.isEmpty(sdCardPath)) {
            return null;
        }
        return new File(sdCardPath + File.separator + filename + ".jpg");
    }


}
