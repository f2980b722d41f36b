/*
 * Launches the system camera so that it writes a photo to a chosen file, and returns that file's
 * path. The caller can read the file when the result with the given request code arrives. The path
 * is also kept in a static field that every call overwrites. An empty string means the directory
 * was missing or no camera app handled the intent.
 */
package com.weldarix.educoding.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照并存储在指定位置
 *
 */

public class PhotoCapture {

    private static String outputPath = null;//输出文件路径
    /**
     * 拍照
     *
     * @param act       Activity
     * @param dirPath   输出的目录路径
     * @param fileName  输出文件名
     * @param requestCode 请求码
     * @return 图片路径
     */
    public static String capturePhoto(Activity act, String dirPath, String fileName, int requestCode) {
        // Set before the directory check, so the static path changes even when no capture starts.
        outputPath = new File(dirPath, fileName).getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String path = "";
        File outputDirectory = new File(dirPath);
        if(!outputDirectory.exists()){
            System.out.println("??????????????????");
        }else{
            Uri outputFileUri = Uri.fromFile(new File(outputPath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            try {
                act.startActivityForResult(intent, requestCode);
                // path is set only after the activity started without throwing.
                path = outputPath;
            } catch (ActivityNotFoundException anfe) {
                //No camera found!
                path = "";
            }

        }
        return path;
    }

}
