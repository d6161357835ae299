/*
 * Asks for and checks the storage, media-read and camera permissions, picking the permission names
 * by Android version. Each request method passes its own explanation text to requestPermission,
 * which builds one PermissionX request. PermissionX shows the explanation dialog for denied
 * permissions that may still be asked for again, and a settings dialog for those denied
 * permanently. The final result then goes to the caller's RequestCallback. The isGrant methods
 * only read the current state and never prompt.
 */
package com.evnovia.pdfscanner.utility;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evnovia.pdfscanner.R;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;

public class PermissionUtils {
    /**
     * On Android R and later this asks for MANAGE_EXTERNAL_STORAGE, and before that for
     * WRITE_EXTERNAL_STORAGE.
     */
    public static void requestStoragePermission(final FragmentActivity fragmentActivity, RequestCallback callback) {
        requestPermission(
                fragmentActivity,
                (scope, deniedList) -> scope.showRequestReasonDialog(
                        deniedList,
                        fragmentActivity.getString(R.string.dialog_permission_txt_storage_manage_explanation),
                        fragmentActivity.getString(R.string.dialog_permission_btn_grant),
                        fragmentActivity.getString(R.string.dialog_permission_btn_cancel)),
                callback, getStoragePermission()
        );
    }

    /**
     * Asks for READ_MEDIA_IMAGES from TIRAMISU on, and for READ_EXTERNAL_STORAGE on earlier
     * versions.
     */
    public static void requestReadStoragePermission(final FragmentActivity fragmentActivity, RequestCallback callback) {
        requestPermission(
                fragmentActivity,
                (scope, deniedList) -> scope.showRequestReasonDialog(
                        deniedList,
                        fragmentActivity.getString(R.string.dialog_permission_txt_read_media_explantion),
                        fragmentActivity.getString(R.string.dialog_permission_btn_grant),
                        fragmentActivity.getString(R.string.dialog_permission_btn_cancel)),
                callback, getReadStoragePermission()
        );
    }

    public static void requestCameraPermission(final FragmentActivity fragmentActivity, RequestCallback callback) {
        requestPermission(
                fragmentActivity,
                (scope, deniedList) -> scope.showRequestReasonDialog(
                        deniedList,
                        fragmentActivity.getString(R.string.dialog_permission_txt_camera_explanation),
                        fragmentActivity.getString(R.string.dialog_permission_btn_grant),
                        fragmentActivity.getString(R.string.dialog_permission_btn_cancel)),
                callback, getCameraPermission()
        );
    }


    private static void requestPermission(final FragmentActivity fragmentActivity,
                                          ExplainReasonCallback reasonCallback,
                                          RequestCallback requestCallback,
                                          String... permissions) {
        // Both dialogs list the permissions PermissionX reports as still denied. The settings
        // dialog text and buttons are shared by every permission kind, while the reason dialog
        // comes from the caller. The callback receives the outcome once the flow ends.
        PermissionX.init(fragmentActivity)
                .permissions(permissions)
                .onExplainRequestReason(reasonCallback)
                .onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(
                                deniedList,
                                fragmentActivity.getString(R.string.dialog_permission_txt_setting_explantion),
                                fragmentActivity.getString(R.string.dialog_permission_btn_go_setting),
                                fragmentActivity.getString(R.string.dialog_permission_btn_cancel)))
                .request(requestCallback);
    }


    /**
     * Checks whether the storage permission has been granted.
     *
     * @param context The context used for the permission check.
     * @return Whether the storage permission is granted.
     */
    public static boolean isGrantStoragePermission(Context context) {
        // MANAGE_EXTERNAL_STORAGE is granted through a system settings toggle rather than as a
        // runtime permission. It is therefore read with Environment.isExternalStorageManager
        // instead of checkSelfPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            return isGranted(context, getStoragePermission());
        }
    }

    public static boolean isGrantReadStoragePermission(Context context) {
        return isGranted(context, getReadStoragePermission());
    }

    public static boolean isGrantCameraPermission(Context context){
        return isGranted(context, getCameraPermission());
    }

    /**
     * Returns false at the first permission not granted. Called with no permissions, it returns
     * true.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static String[] getStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only available from Android R
            return new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        } else {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    private static String[] getReadStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    private static String[] getCameraPermission() {
        return new String[]{Manifest.permission.CAMERA};
    }

    private PermissionUtils() {
    }
}
