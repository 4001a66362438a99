/*
 * Full view of one asset image passed in as a HomeRVItem, with buttons to go back, toggle its
 * collected state and save it to the device. onCreate injects imgItem and shows it with Glide from
 * the assets folder, and initDaos then loads any existing CollectItem (matched by file name) and
 * DownloadItem (matched by full path). The collect button inserts or deletes a CollectItem and
 * posts the changed imgItem on EventBus. The download button saves the decoded asset and records a
 * DownloadItem once per path.
 */
package com.garrenor.wallpaper.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.db.CollectItemDao;
import com.garrenor.wallpaper.db.DownloadItemDao;
import com.garrenor.wallpaper.entity.HomeRVItem;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_.BaseApplication;

import app.base.common.util.BitmapUtil;
import app.base.common.util.LogUtil;
import app.base.common.util.ToastUtil;
import app.db.CollectItem;
import app.db.DownloadItem;
import app.wallpaper.store.helper.DbHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.io.IOException;
import java.io.InputStream;

@Route(path = "/app/APP_BIG_IMG_LOOK")
public class BigImgActivity  extends BaseActivity {
    /**
     * Set by ARouter injection; its path is relative to the assets folder, and both Glide and
     * loadAsset use it that way.
     */
    @Autowired(name = "imgPath") public HomeRVItem imgItem;
    @BindView(R.id.abi_img) public ImageView abiImg;

    public CollectItemDao collectItemDao;
    public DownloadItemDao downloadItemDao;
    /**
     * Cached lookup results: collectItem is queried again on every collect click, while
     * downloadItem is read only in initDaos and kept after an insert.
     */
    public CollectItem collectItem;
    public DownloadItem downloadItem;
    /**
     * The part of the path after the first "/", so "wallpaper/a.jpg" gives "a.jpg"; with no "/"
     * indexOf is -1 and the whole path is kept.
     */
    public String imgName;

    @OnClick({R.id.abi_back,R.id.abi_collect,R.id.abi_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.abi_back:
                finish();
                break;
            case R.id.abi_collect:
                imgName = imgItem.getPath().substring(imgItem.getPath().indexOf("/") + 1);
                ToastUtil.show(imgName);
                {
                    // The row is queried again rather than taken from the cached field, so the
                    // toggle follows what the table holds now; unique() throws if two rows share
                    // the name.
                    QueryBuilder<CollectItem> query = collectItemDao.queryBuilder();
                    query.where(CollectItemDao.Properties.CollectName.eq(imgName));
                    collectItem = query.unique();
                }
                if (collectItem == null) { //收藏图片.
                    imgItem.setSelected(true);
                    // The row is keyed by imgName, so images whose paths end in the same file name
                    // share one collect entry.
                    collectItemDao.insert(new CollectItem(null,imgName,imgItem.getPath(),imgItem.getType()));
                    this.showToast(getString(R.string.B9_39));
                } else { //取消收藏图片.
                    imgItem.setSelected(false);
                    collectItemDao.delete(collectItem);
                    this.showToast(getString(R.string.B9_40));
                }
                // Posts the same item object with its selected flag updated, for subscribers on
                // other screens.
                EventBus.getDefault().post(imgItem);
                break;
            case R.id.abi_down:
                showLoading();
                // The result of saveBitmap is only logged; loadAsset gives null if the asset could
                // not be read.
                LogUtil.print(BitmapUtil.saveBitmap(this, loadAsset(imgItem.getPath()), getString(R.string.image_save)));
                //存储到本地数据库
                if (downloadItem == null) {
                    downloadItem = new DownloadItem(null,imgItem.getType(),imgItem.getPath());
                    downloadItemDao.insert(downloadItem);
                }
                hideLoading();
                break;
        }
    }

    /**
     * Reads imgItem, so it must run after injection and after the null check in onCreate.
     */
    public final void initDaos() {
        //收藏
        collectItemDao = DbHelper.getInstance().getDaoSession().getCollectItemDao();
        imgName = imgItem.getPath().substring(imgItem.getPath().indexOf("/") + 1);
        {
            QueryBuilder<CollectItem> query = collectItemDao.queryBuilder();
            query.where(CollectItemDao.Properties.CollectName.eq(imgName));
            collectItem = query.unique();
        }
        //下载
        downloadItemDao = DbHelper.getInstance().getDaoSession().getDownloadItemDao();
        {
            QueryBuilder<DownloadItem> query = downloadItemDao.queryBuilder();
            query.where(DownloadItemDao.Properties.ImgPath.eq(imgItem.getPath()));
            downloadItem = query.unique();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimg);
        // Injection must come before the null check and the Glide load, because imgItem is set
        // only here.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Without the extra the screen shows a toast and closes; the return keeps initDaos from
        // reading a null imgItem.
        if (imgItem == null) {
            this.showToast(getString(R.string.B9_41));
            finish();
            return;
        }
        Glide.with(this).load(Uri.parse("file:///android_asset/"+imgItem.getPath())).into(abiImg);
        initDaos();
    }

    //文件的加载
    public static Bitmap loadAsset(String path) {
        AssetManager manager = BaseApplication.getContext().getAssets();
        InputStream input;
        Bitmap image = null;
        try {
            input = manager.open(path);
            image = BitmapFactory.decodeStream(input);
            input.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
