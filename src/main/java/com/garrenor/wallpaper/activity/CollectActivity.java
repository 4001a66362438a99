/*
 * Shows either the user's collected or downloaded images, chosen by titleType, in two three-column
 * grids: one for wallpapers (ImgType 0) and one for heads (ImgType 1). Tabs switch which grid is
 * visible. onCreate binds views and injects titleType; initRecyclers then sets up both adapters
 * and loads one data set. Each load reads the matching greenDAO rows split by ImgType, and
 * loadPage hands each entry's path to WallpaperLoader, appending results to the adapter and
 * driving its load-more state.
 */
package com.garrenor.wallpaper.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.adapter.HomeRvAdapter;
import com.garrenor.wallpaper.db.CollectItemDao;
import com.garrenor.wallpaper.db.DownloadItemDao;
import com.garrenor.wallpaper.entity.HomeRVItem;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;

import app.base.common.util.DensityUtil;
import app.base.common.util.ToastUtil;
import app.db.CollectItem;
import app.db.DownloadItem;
import app.wallpaper.store.helper.DbHelper;
import app.wallpaper.store.helper.WallpaperLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

@Route(path = "/app/collect")
public class CollectActivity extends BaseActivity {
    @BindView(R.id.ac_title) public TextView acTitle;
    @BindView(R.id.ac_wallpaper_tv) public TextView acWallpaperTv;
    @BindView(R.id.ac_wallpaper_iv) public ImageView acWallpaperIv;
    @BindView(R.id.ac_head_tv) public TextView acHeadTv;
    @BindView(R.id.ac_head_iv) public ImageView acHeadIv;
    @BindView(R.id.ac_wallpaper_rv) public RecyclerView acWallpaperRv;
    @BindView(R.id.ac_head_rv) public RecyclerView acHeadRv;
    @Autowired(name = "title_type_key") public int titleType; // 0收藏 其他下载

    public List<DownloadItem> downloadWallpapers;
    public List<DownloadItem> downloadHeads;
    public List<CollectItem> collectWallpapers;
    public List<CollectItem> collectHeads;
    public HomeRvAdapter wallpaperAdapter,headAdapter;
    public CollectItemDao collectItemDao;

    //加载标记
    public int selectedTab = 0; // 0wallpaper 1head
    public int headPage = 0; //标记展示到的页
    public int wallpaperPage = 0;
    /**
     * Entries per page in loadPage: page p covers indices 15p to 15p+14.
     */
    public int pageSize = 15;

    @OnClick({R.id.ac_back, R.id.ac_wallpaper_tab, R.id.ac_head_tab})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_back:
                finish();
                break;
            case R.id.ac_wallpaper_tab:
                // Tapping the tab that is already selected returns early and skips the restyle.
                if (selectedTab==0) return;
                selectedTab = 0;
                // The selected grid becomes VISIBLE and the other GONE; indicators use INVISIBLE,
                // which unlike GONE keeps their space in the layout.
                acWallpaperRv.setVisibility(View.VISIBLE);
                acHeadRv.setVisibility(View.GONE);
                acWallpaperIv.setVisibility(View.VISIBLE);
                acHeadIv.setVisibility(View.INVISIBLE);
                acWallpaperTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                acHeadTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Selected tab: bold, 16sp, text_black_e; the other tab: normal, 14sp,
                // text_black_9.
                acWallpaperTv.setTextColor(getResources().getColor(R.color.text_black_e));
                acHeadTv.setTextColor(getResources().getColor(R.color.text_black_9));
                acWallpaperTv.setTextSize(16);
                acHeadTv.setTextSize(14);
                break;
            case R.id.ac_head_tab:
                if (selectedTab==1) return;
                selectedTab = 1;
                acWallpaperRv.setVisibility(View.GONE);
                acHeadRv.setVisibility(View.VISIBLE);
                acHeadTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                acWallpaperTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                acHeadTv.setTextSize(16);
                acWallpaperTv.setTextSize(14);
                acHeadTv.setTextColor(getResources().getColor(R.color.text_black_e));
                acWallpaperTv.setTextColor(getResources().getColor(R.color.text_black_9));
                acWallpaperIv.setVisibility(View.INVISIBLE);
                acHeadIv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_collectrv);
        ButterKnife.bind(this);
        // Injection runs before initRecyclers because that method branches on titleType.
        ARouter.getInstance().inject(this);
        initRecyclers();
    }

    public final void initRecyclers() {
        // Both grids use three vertical columns with 10dp spacing converted to pixels.
        acWallpaperRv.setLayoutManager(new GridLayoutManager(this,3, RecyclerView.VERTICAL,false));
        acWallpaperRv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this,10),DensityUtil.dp2px(this,10)));
        // The two grids use different item layouts but the same adapter class.
        wallpaperAdapter = new HomeRvAdapter(R.layout.item_home_wallpapers);
        acWallpaperRv.setAdapter(wallpaperAdapter);
        acHeadRv.setLayoutManager(new GridLayoutManager(this,3, RecyclerView.VERTICAL,false));
        acHeadRv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this,10),DensityUtil.dp2px(this,10)));
        headAdapter = new HomeRvAdapter(R.layout.item_home_head);
        acHeadRv.setAdapter(headAdapter);
        // 0 loads collected items; any other value loads downloads.
        if (titleType == 0)
            loadCollectData();
        else
            loadDownloadData();
    }

    //加载收藏的数据
    public final void loadCollectData() {
        // The title text is set per mode here, not taken from the layout.
        acTitle.setText(getString(R.string.B8_10));
        collectItemDao = DbHelper.getInstance().getDaoSession().getCollectItemDao();
        QueryBuilder<CollectItem> query = collectItemDao.queryBuilder();
        // ImgType 0 rows go to the wallpaper grid and ImgType 1 rows to the head grid.
        query.where(CollectItemDao.Properties.ImgType.eq(0));
        collectWallpapers = query.list();
        query = collectItemDao.queryBuilder();
        query.where(CollectItemDao.Properties.ImgType.eq(1));
        collectHeads = query.list();
        // Each call starts its own loads; heads are started before wallpapers.
        loadPage(headPage,collectHeads,headAdapter); //头像
        loadPage(wallpaperPage,collectWallpapers,wallpaperAdapter); //壁纸
        // Only the collect path has this check; loadDownloadData ends load-more only through
        // loadPage.
        if (collectHeads.size() <= 10) { //数量不多于10条时,头像列表显示暂无更多
            headAdapter.getLoadMoreModule().loadMoreEnd(); //暂无
        }
    }

    //加载下载的数据
    public final void loadDownloadData() {
        acTitle.setText(getString(R.string.B8_09));
        // A local DAO here, unlike the collectItemDao field used in collect mode.
        DownloadItemDao downloadItemDao = DbHelper.getInstance().getDaoSession().getDownloadItemDao();
        QueryBuilder<DownloadItem> query = downloadItemDao.queryBuilder();
        query.where(DownloadItemDao.Properties.ImgType.eq(0));
        downloadWallpapers = query.list();
        query = downloadItemDao.queryBuilder();
        query.where(DownloadItemDao.Properties.ImgType.eq(1));
        downloadHeads = query.list();
        loadPage(headPage,downloadHeads,headAdapter); //头像
        loadPage(wallpaperPage,downloadWallpapers,wallpaperAdapter); //壁纸
    }

    //分页
    public final void loadPage(int page, List<?> list, HomeRvAdapter adapter) {
        for (int i = 0; i < list.size(); i++) {
            if (pageSize*page+i<list.size()) { //加载当前页
                // The cast follows titleType, so the list must hold CollectItem when titleType is
                // 0 and DownloadItem otherwise, or a ClassCastException is thrown.
                WallpaperLoader.load(
                        titleType==0?((CollectItem)list.get(pageSize*page+i)).getUrl()
                                :((DownloadItem)list.get(pageSize*page+i)).getPath()
                        ,titleType, 120,titleType==0? 210: 120,new Observer<HomeRVItem>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                            @Override
                            public void onNext(HomeRVItem homeRVItem) {
                                // Each loaded item is appended to the grid as it arrives.
                                if (adapter!=null)
                                    adapter.addData(homeRVItem);
                            }
                            @Override
                            public void onError(Throwable e) {
                                // On error load-more is first completed and then ended, so the
                                // adapter stops offering more pages.
                                ToastUtil.show("异常了");
                                adapter.getLoadMoreModule().loadMoreComplete();
                                adapter.getLoadMoreModule().loadMoreEnd(); //出现异常让其暂无更多
                            }
                            @Override
                            public void onComplete() {
                                // Each finished load puts load-more back to its idle state.
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        });
            } else {
                if (adapter!=null)
                    adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
