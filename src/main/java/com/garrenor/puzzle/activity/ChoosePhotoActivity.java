/*
 * Lets the user pick two to nine photos from device storage and sends their paths to the stitching
 * screen. On create, a three-column grid of all images and a horizontal strip of selected ones are
 * set up. The image query then runs on a background thread and feeds the grid one item at a time
 * on the main thread. Tapping a grid item toggles its checked flag and adds it to or removes it
 * from the strip, while a strip item's delete button unchecks the matching grid item. The activity
 * also listens on EventBus and finishes when the stitching screen posts itself after saving.
 */
package com.garrenor.puzzle.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.puzzle.R;
import com.garrenor.puzzle.R2;
import com.garrenor.puzzle.adapter.RV_ChoosePhotoAdapter;
import com.garrenor.puzzle.adapter.RV_SelectedPhotoAdapter;
import app.base.common.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import app.puzzle.core.model.PhotoItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/picture_puzzle/CHOOSE_PHOTO")
public class ChoosePhotoActivity extends BaseActivity {

    @BindView(R2.id.acp_photo_rv)
    public RecyclerView acpPhotoRv;
    @BindView(R2.id.acp_select_photo_rv)
    public RecyclerView acpSelectPhotoRv;

    /**
     * Backs the full image grid; the same PhotoItem instances are added to the selected adapter,
     * and the delete handler finds the grid position from that instance.
     */
    public RV_ChoosePhotoAdapter photoAdapter;

    /**
     * Holds the chosen photos in selection order; its size is what the limit of nine and the
     * minimum of two are checked against.
     */
    public RV_SelectedPhotoAdapter selectedPhotoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(false);
        setContentView(R.layout.activity_choose_photo);
        // 绑定注解
        ButterKnife.bind(this);
        // 初始化视图
        initViews();
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    public final void initViews() {
        acpPhotoRv.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        acpSelectPhotoRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Both spacing values are 10dp converted to pixels for the current screen density.
        acpPhotoRv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 10.0F), DensityUtil.dp2px(this, 10.0F)));
        photoAdapter = new RV_ChoosePhotoAdapter();
        selectedPhotoAdapter = new RV_SelectedPhotoAdapter();
        acpPhotoRv.setAdapter(photoAdapter);
        acpSelectPhotoRv.setAdapter(selectedPhotoAdapter);

        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The new state is the inverse of the current one, and checking is refused once
                // nine are selected. Example: with nine selected, tapping a tenth unchecked photo
                // shows the toast and changes neither list nor its flag, while tapping a checked
                // one removes it from the strip.
                PhotoItem photoItem = photoAdapter.getData().get(position);
                // 设置选中/不选中状态
                boolean isCheck = !photoItem.isChecked();
                if (isCheck) {
                    if (selectedPhotoAdapter.getItemCount() >= 9) {
                        showToast(getString(R.string.max_photo_nine));
                        return;
                    } else {
                        selectedPhotoAdapter.addData(photoItem);
                    }
                } else {
                    selectedPhotoAdapter.remove(photoItem);
                }
                photoAdapter.notifyItemChanged(position);
                photoItem.setChecked(isCheck);
            }
        });
        // 给已选择的照片设置点击删除事件
        selectedPhotoAdapter.addChildClickViewIds(R.id.risp_delete);
        selectedPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Removes the tapped photo from the strip, then finds the same PhotoItem in the
                // grid to clear its check mark and redraw that cell, so both lists agree.
                PhotoItem photoItem = selectedPhotoAdapter.getData().get(position);
                selectedPhotoAdapter.remove(photoItem);
                int photoIndex = photoAdapter.getItemPosition(photoItem);
                PhotoItem photo = photoAdapter.getItem(photoIndex);
                photo.setChecked(false);
                photoAdapter.notifyItemChanged(photoIndex);
            }
        });
        loadImages();
    }

    public final void loadImages() {
        // The query runs on an IO thread, and each PhotoItem is appended to the grid on the main
        // thread as it arrives; the loader shows from subscription until completion.
        Observable.create(this::loadPhotos).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PhotoItem>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(PhotoItem photoItem) {
                photoAdapter.addData(photoItem);
            }

            @Override
            public void onError(Throwable e) {
                // The loader is hidden on error as well as on completion, so it never stays up
                // after the query ends; an error also says so.
                hideLoading();
                showToast(getString(R.string.data_error));
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Queries external images for name, size and file path and emits one PhotoItem per usable row,
     * then completes. Cursor indexes follow the columns array: 0 is the name, 1 the size, 2 the
     * path.
     */
    private void loadPhotos(ObservableEmitter<PhotoItem> emitter) throws Exception {
        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = new String[]{MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DATA
                };
        Cursor cursor = getContentResolver().query(externalContentUri, columns, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(2);
                // Rows whose file is gone or is 20 bytes or smaller are skipped, so a 15-byte file
                // never reaches the grid.
                if (!new File(path).exists() || new File(path).length() <= 20)
                    continue;
                String displayName = cursor.getString(0);
                long size = cursor.getLong(1);
                emitter.onNext(new PhotoItem(displayName, size, path, false));
            }
        } finally {
            // The finally block closes the cursor even if emitting throws; completion is signalled
            // only after a full pass.
            cursor.close();
        }
        emitter.onComplete();
    }

    @OnClick({R2.id.acp_back, R2.id.acp_start})
    public void onClick(View view) {
        if (view.getId() == R.id.acp_back) {
            finish();
            //跳转到图片拼接界面
        } else if (view.getId() == R.id.acp_start) {
            // 判断只选中了一张图片的情况
            if (selectedPhotoAdapter.getData().size() <= 1) {
                showToast(getString(R.string.min_photo_two));
                return;
            }
            // Paths are copied in strip order, which is the order the stitching screen receives
            // them in.
            ArrayList<String> imagesPath = new ArrayList<>();
            // 拿到地址放进list里
            for (PhotoItem photoItem : selectedPhotoAdapter.getData()) {
                imagesPath.add(photoItem.getPath());
            }
            if (imagesPath.size() <= 1) {
                showToast(getString(R.string.data_error));
                return;
            }
            // The key must match the @Autowired name in PictureStitchActivity, which fills its
            // list from it when ARouter injects.
            ARouter.getInstance().build("/picture_puzzle/picture_stitch")
                    .withStringArrayList("img_path_key", imagesPath)
                    .navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * A posted PictureStitchActivity, as the stitching screen sends after saving, closes this
     * picker on the main thread; the subscription lasts from onCreate until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureStitchSource(PictureStitchActivity pictureStitchActivity) {
        finish();
    }

}
