/*
 * Runs the photo tools screen and lists the user's saved creations in a three-column grid. Each
 * tool button first asks for storage permissions. It then either opens another route directly or
 * opens an image picker whose result comes back through onActivityResult, where the pickMode field
 * tells which tool asked. A picked image goes either to cropping, whose output is saved as a
 * bitmap and added to CreationCache, or to the watermark route. onResume reloads CreationCache,
 * drops entries whose files are gone, writes the pruned list back and shows it.
 */
package com.garrenor.wallpaper.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.adapter.MyCreationAdapter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import app.base.common.util.BitmapUtil;
import shared.base.core.util.CreationCache;
import app.base.common.util.DensityUtil;
import com.photo.edit.util.CropHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import cc.shinichi.library.ImagePreview;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class ToolFragment extends Fragment {

    @BindView(R.id.ft_rv)
    public RecyclerView ftRv;

    public MyCreationAdapter creationAdapter;
    public BaseActivity activity;
    /**
     * Set to 1 for crop or 3 for watermark before the picker opens, and read when its result
     * arrives; any other value makes a picker result do nothing.
     */
    public int pickMode;

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tool, container, false);
        ButterKnife.bind(this, rootView);
        // Assumes the host activity is a BaseActivity; the cast throws otherwise.
        activity = (BaseActivity) getActivity();
        // Creates creationAdapter, which onResume uses later.
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择选择好之后的回调
        if (data == null) return;
        // 999 matches the request code that openPicker passes to forResult.
        if (requestCode == 999) {
            List<String> list = Matisse.obtainPathResult(data);
            switch (pickMode) {
                case 1:
                    startCropForPath(list.get(0));
                    break;
                case 3:
                    ARouter.getInstance().build("/watermark/watermark_water")
                            .withString("img_path_key", list.get(0))
                            .navigation();
                    break;
            }
        } else {
            // 图片裁剪回调
            final Uri resultUri = UCrop.getOutput(data);
            // Without an output URI there is nothing to save; an error result carries none.
            if (resultUri == null && resultCode != UCrop.RESULT_ERROR) return;
            // Any other request code also reaches this branch, so this check keeps a crop output
            // from being saved for unrelated results. An error result with no URI skips this
            // branch and shows the toast.
            if (requestCode == UCrop.REQUEST_CROP && resultUri != null) {
                saveCroppedImage(resultUri);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                activity.showToast(getString(R.string.picture_error));
            }
        }
    }

    public final void saveCroppedImage(Uri resultUri) {
        // The bitmap is written under the cropper title and the returned path is added to
        // CreationCache, so it appears in the grid when onResume next rebuilds it.
        Bitmap bitmap = BitmapUtil.getBitmapFromUri(activity, resultUri);
        CreationCache.addCreation(BitmapUtil.saveBitmap(activity, bitmap,
                getString(R.string.cropper_title)));
    }

    @OnClick({R.id.ft_camera, R.id.ft_crop, R.id.ft_edit, R.id.ft_watermark})
    public void onClick(final View view) {
        // Storage read and write are requested before any tool starts, and no tool starts without
        // them. The camera tool also requests CAMERA.
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (!granted) return;
            switch (view.getId()) {
                case R.id.ft_camera:
                    // The camera route opens only after a second, separate grant of CAMERA; a
                    // denial does nothing.
                    new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(cameraGranted -> {
                        if (cameraGranted) ARouter.getInstance().build("/module_camera/CAMERA").navigation();
                    });
                    break;
                case R.id.ft_crop:
                    pickMode = 1;
                    openPicker(pickMode, 1);
                    break;
                case R.id.ft_edit:
                    ARouter.getInstance().build("/picture_puzzle/CHOOSE_PHOTO").navigation();
                    break;
                case R.id.ft_watermark:
                    pickMode = 3;
                    openPicker(pickMode, 1);
                    break;
            }
        });
    }

    /**
     * 打开图库选择图片
     */
    public final void openPicker(int pickMode, int maxSelectNum) {
        SelectionCreator selection = Matisse.from(activity).choose(MimeType.ofImage());
        // Both tools call this with maxSelectNum 1, so the result handler reads only the first
        // path.
        selection.countable(true);
        selection.maxSelectable(maxSelectNum);
        selection.imageEngine(new GlideEngine());
        selection.forResult(999);
    }

    /**
     * 进行图片裁剪
     *
     * @param path 文件路径
     */
    public final void startCropForPath(String path) {
        // Matisse returns file paths, which are turned into a file URI for the crop helper.
        Uri uri = Uri.fromFile(new File(path));
        CropHelper.startCrop(activity, uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        List<String> stringList = CreationCache.getCreations();
        // An empty list empties the grid and returns early.
        if (stringList.size() <= 0) {
            creationAdapter.setList(stringList);
            return;
        }
        // Example: cached paths a.png and b.png, with b.png deleted, leave only a.png. That list
        // is saved back, so later reads skip the missing file too.
        Iterator<String> iterator = stringList.iterator();
        while (iterator.hasNext()) {
            if (!new File(iterator.next()).exists()) {
                iterator.remove();
            }
        }
        CreationCache.saveCreations(stringList);
        creationAdapter.setList(stringList);
    }

    /**
     * 初始化 RecyclerView
     */
    public final void initRecyclerView() {
        // Three columns with 10dp spacing both ways, converted to pixels for the device density.
        ftRv.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        ftRv.addItemDecoration(new SpacesItemDecoration(
                DensityUtil.dp2px(getContext(), 10.0F),
                DensityUtil.dp2px(getContext(), 10.0F)));
        creationAdapter = new MyCreationAdapter();
        ftRv.setAdapter(creationAdapter);
        // The adapter shows this view whenever its list is empty, including after onResume sets an
        // empty list.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_creation, null, false);
        creationAdapter.setEmptyView(emptyView);
        creationAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(activity);
            // The tapped position indexes into the adapter's current data, the same list passed as
            // the preview images, so the preview opens on the tapped item.
            preview.setIndex(position);
            preview.setImageList(creationAdapter.getData());
            preview.start();
        });
    }
}
