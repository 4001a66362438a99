/*
 * Runs a full-screen camera screen that takes a photo, saves and compresses it off the main
 * thread, and shows it in an overlay from which the user can save it to the gallery or open it in
 * a crop editor. Gallery picks (request code 999) and crop results come back through
 * onActivityResult, which passes them to showResultImage or saveCroppedImage. imagePath is the
 * shared state: showResultImage sets it, and editPhoto and savePhoto build a File from it, so they
 * need a photo to have been shown first. The camera follows the activity lifecycle and is
 * destroyed in onDestroy.
 */
package com.garrenor.camera.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrenor.camera.R;
import com.garrenor.camera.R2;
import app.base.config.AppConfig;
import app.base.common.util.BitmapUtil;
import app.base.common.util.ToastUtil;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.photo.edit.util.CropHelper;
import com.photo.edit.util.FileUtil;
import com.yalantis.ucrop.UCrop;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.bumptech.glide.Glide;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

@Route(path = "/module_camera/CAMERA")
public class CameraActivity extends BaseActivity {

    @BindView(R2.id.cameraKitView)
    public CameraView cameraKitView;
    @BindView(R2.id.mResultIv)
    public ImageView mResultIv;
    @BindView(R2.id.ac_flash)
    public ImageView acFlash;
    @BindView(R2.id.mResultLy)
    public RelativeLayout mResultLy;

    /**
     * Path of the image currently shown in the result overlay; showResultImage is the only place
     * that sets it.
     */
    public String imagePath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);

        setContentView(R.layout.activity_camera);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the inflated layout, and initCamera needs cameraKitView to be bound already.
        ButterKnife.bind(this);
        initCamera();
    }

    /**
     * Receives the permission result; when it is denied nothing happens. The request code 999 must
     * match the check in onActivityResult.
     */
    private void openGallery(Boolean granted) {
        if (granted) {
            SelectionCreator selection = Matisse.from(this).choose(MimeType.ofImage());
            selection.maxSelectable(1);
            selection.countable(true);
            selection.imageEngine(new GlideEngine());        // 选择引擎.
            selection.forResult(999);             // 结果回调onActivityResult code.
        }
    }

    /**
     * Setting this activity as lifecycle owner makes the camera view open and close with the
     * activity; the listener handles each finished capture.
     */
    public final void initCamera() {
        cameraKitView.open();
        cameraKitView.setLifecycleOwner(this);
        cameraKitView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull final PictureResult result) {
                // subscribeOn(io) runs processCapture, with its file writes and compression, on an
                // IO thread, while observeOn(mainThread) delivers the results on the UI thread so
                // showPhoto can touch views; onSubscribe shows the loading view before the work
                // starts.
                Observable.<String>create(emitter -> processCapture(result, emitter))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                showLoading();
                            }

                            @Override
                            public void onNext(@NonNull String file) {
                                // An empty path is skipped, so the overlay keeps whatever it
                                // showed before.
                                if (!TextUtils.isEmpty(file)) CameraActivity.showPhoto(CameraActivity.this, file);

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Loading is hidden here as well, because onComplete does not
                                // follow an error.
                                CameraActivity.this.showToast(e.getMessage());
                                hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }
                        });
            }

            // Writes the capture bytes to a file named Capture_<millis>, using .jpg for JPEG and
            // .dng for any other format, compresses it at quality 40 into AppConfig.compressDir,
            // deletes the original and emits the compressed path. If the original cannot be
            // deleted, an error is emitted even though the compressed file exists.
            private void processCapture(PictureResult result, ObservableEmitter<String> emitter) throws Exception {
                String extension = result.getFormat() == PictureFormat.JPEG ? ".jpg" : ".dng";
                File photoFile = FileUtil.saveFile(
                        FileUtil.decodeBytes(result.getData()), "Capture_" + System.currentTimeMillis() + extension);


                //压缩照片
                Compressor compressor = new Compressor(CameraActivity.this);
                compressor.setQuality(40);//设置压缩质量
                compressor.setDestinationDirectoryPath(AppConfig.compressDir);
                File compressedFile = compressor.compressToFile(photoFile);
                // If compression or saving yields no file, the error ends the capture.
                if (compressedFile == null || photoFile == null) {
                    emitter.onError(new Throwable("图像操作错误"));
                    return;
                }

                //判断原文件删除成功
                if (photoFile.delete()) {
                    emitter.onNext(compressedFile.getPath());
                } else {
                    emitter.onError(new Throwable("图像操作错误"));
                }
                // After onError the emitter has already terminated, so this call has no effect; on
                // success it ends the stream and hides the loading view.
                emitter.onComplete();
            }
        });
    }

    @OnClick({R2.id.mSwitchIv, R2.id.mPicIv, R2.id.mCaptureIv, R2.id.mBackIv,
            R2.id.ca_save_photo, R2.id.ca_edit_photo, R2.id.ac_flash})
    public void onClick(View v) {
        // The annotation uses R2 ids because it needs compile-time constants in a library module,
        // while the comparisons use the runtime R ids.
        int id = v.getId();
        if (id == R.id.mPicIv) {//图片
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::openGallery);

        } else if (id == R.id.mCaptureIv) {//拍照
            cameraKitView.takePicture();
        } else if (id == R.id.mSwitchIv) {//切换
            cameraKitView.toggleFacing();
        } else if (id == R.id.ca_edit_photo) {//裁剪
            editPhoto();
        } else if (id == R.id.ca_save_photo) {//保存照片
            savePhoto();
        } else if (id == R.id.ac_flash) {//闪光灯开关
            // Only OFF and ON alternate; any other flash mode is switched to OFF. The button
            // background is changed to match the new state.
            if (cameraKitView.getFlash() == Flash.OFF) {
                cameraKitView.setFlash(Flash.ON);
                acFlash.setBackgroundResource(R.mipmap.icon_flash_s);
            } else {
                cameraKitView.setFlash(Flash.OFF);
                acFlash.setBackgroundResource(R.mipmap.icon_flash_n);
            }
        } else if (id == R.id.mBackIv) {
            finish();
        }
    }


    /**
     * 裁剪  编辑
     */
    public final void editPhoto() {// 打开图像编辑UCRop
        // The overlay is hidden and cleared before leaving for the crop editor; its result comes
        // back to onActivityResult under UCrop.REQUEST_CROP.
        mResultLy.setVisibility(View.GONE);
        mResultIv.setImageResource(0);
        CropHelper.startCrop(this, Uri.fromFile(new File(imagePath)));
    }

    /**
     * 保存照片
     */
    public final void savePhoto() {
        // Decodes the shown image into a bitmap, saves it through BitmapUtil and shows the value
        // that saveBitmap returns as a toast, then hides the overlay.
        ToastUtil.show(BitmapUtil.saveBitmap(this,
                BitmapUtil.getBitmapFromUri(this, Uri.fromFile(new File(imagePath))), getString(R.string.image_save)));
        mResultLy.setVisibility(View.GONE);

    }

    /**
     * 获取处理完成的照片
     */
    public static void showPhoto(CameraActivity activity, String imagePath) {
        // Static bridge that lets the capture listener hand the compressed path to the activity
        // instance.
        activity.showResultImage(imagePath);
    }

    public final void showResultImage(String file) {
        imagePath = file;
        // Glide loads the image asynchronously, so the overlay becomes visible before the image
        // appears.
        Glide
                .with(this)
                .load(imagePath)
                .into(mResultIv);
        mResultLy.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path is used, which matches maxSelectable(1) set in openGallery.
        if (resultCode == RESULT_OK && requestCode == 999) {
            // 回来的code，可以根据不同的code判断
            if (data == null) return;
            List<String> pathList = Matisse.obtainPathResult(data);
            if (pathList.size() <= 0) return;
            // 图片地址
            showResultImage(pathList.get(0));

        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // 裁剪成功，保存图片
            saveCroppedImage(data);
        } else if (resultCode == UCrop.RESULT_ERROR) { // 错误处理
            // Any RESULT_ERROR shows the crop error, whatever the request code.
            showToast(getString(R.string.corp_error));
        }
    }

    /**
     * The cropped output is saved straight away and never shown, since editPhoto already hid the
     * overlay; a null output Uri is skipped without a message.
     */
    public final void saveCroppedImage(@NonNull Intent data) {
        final Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
            ToastUtil.show(BitmapUtil.saveBitmap(this,
                    BitmapUtil.getBitmapFromUri(this, resultUri), getString(R.string.image_save)));
        }
    }

    @Override
    public void onDestroy() {
        // The camera view is released before the activity's own teardown.
        cameraKitView.destroy();
        super.onDestroy();
    }

}
