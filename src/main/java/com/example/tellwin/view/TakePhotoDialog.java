/*
 * Bottom sheet offering to pick a gallery image or take a new photo, launched for a result on the
 * activity given to the constructor. The gallery uses request code 10002 and the camera 10001. For
 * the camera, the dialog first picks a file under Common.PhotoPath and keeps its path, which
 * getTakePhotoPath returns for finding the photo later. Permission checks run through CommonUtils
 * on the current activity, and the dialog stays open when one fails.
 */
package com.example.tellwin.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.common.Common;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.FileUtil;

import java.io.File;
import java.io.IOException;

public class TakePhotoDialog extends Dialog {
    @BindView(R.id.take_photo_btn)
    TextView takePhotoBtn;
    @BindView(R.id.photo_album_btn)
    TextView photoAlbumBtn;

    String takePhotoPath;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    Activity activity;


    public TakePhotoDialog(Activity activity) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
    }

    public String getTakePhotoPath() {
        return takePhotoPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_take_photo);
        // Must follow setContentView, since binding looks up the annotated views and click targets
        // in the content just set.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        //设置弹出动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    @OnClick({R.id.cancel_btn, R.id.photo_album_btn, R.id.take_photo_btn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.photo_album_btn:
                // Without storage permission, the tap is dropped and the dialog stays open.
                if (!CommonUtils.requestStoragePermissions(MainApplication.getCurActivity()))
                    return;
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 10002);
                dismiss();

                break;
            case R.id.take_photo_btn:
                // The || short-circuits, so the camera permission is only checked once the storage
                // check has passed.
                if (!CommonUtils.requestStoragePermissions(MainApplication.getCurActivity()) || !CommonUtils.requestCameraPermissions(MainApplication.getCurActivity()))
                    return;
                File dir = new File(Common.PhotoPath);

                if (!dir.exists()) {
                    dir.mkdirs();
                    // If this throws, the failure is logged and FileUtil.getOrCreateFile is called
                    // on the directory path. break then leaves the switch without starting the
                    // camera.
                    try {
                        dir.createNewFile();
                    } catch (IOException e) {
                        LogUtils.e("文件创建失败");
                        FileUtil.getOrCreateFile(Common.PhotoPath);
                        e.printStackTrace();
                        break;
                    }
                }
                Uri fileUri;
                // The current milliseconds make the name; 1234 gives 1234.jpg.
                String filename = System.currentTimeMillis() + ".jpg";
                File file = new File(Common.PhotoPath, filename);
                // Stored before the camera starts, because the photo is only written to this path
                // after the dialog is gone.
                takePhotoPath = file.getPath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);//通过FileProvider创建一个content类型的Uri
                } else {
                    // Older versions accept a plain file URI.
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    fileUri = Uri.fromFile(file);
                }
                // 用于保存调用相机拍照后所生成的文件
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                activity.startActivityForResult(intent, 10001);
                dismiss();
                break;
        }
    }
}
