/*
 * Shows the images in the collect asset folder as a three-column grid, loaded twelve at a time.
 * When the activity is created, initAdapter reads the names of favourites in category 0 and builds
 * the adapter, then loadPage fills page 0; each load-more callback raises page and loads the next
 * slice. A tap records the cell position and opens the large-image route with that item. A
 * HomeRVItem of type 0 posted on the bus later updates the favourite flag of the cell at that
 * recorded position.
 */
package com.garrenor.wallpaper.fragment;

import android.content.res.AssetManager;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.adapter.HomeRvAdapter;
import com.garrenor.wallpaper.db.CollectItemDao;
import com.garrenor.wallpaper.entity.HomeRVItem;
import app.base.common.util.DensityUtil;
import app.base.common.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.db.CollectItem;
import app.wallpaper.store.helper.DbHelper;
import app.wallpaper.store.helper.WallpaperLoader;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class CollectFragment extends Fragment {

    @BindView(R.id.ac_rv) public RecyclerView acRv;
    // 点击的条目位置
    public int position;
    public HomeRvAdapter adapter;
    public View rootView;

    public int page = 0;
    public int pageSize = 12;
    public String[] fileNames;

    //选中的收藏文件
    public ArrayList<String> selectedNames = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ac_layout, container, false);
        ButterKnife.bind(this,rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated view gets a new, empty adapter: it starts again at page 0 with the favourites
        // read anew.
        page = 0;
        selectedNames.clear();
        initAdapter();
        loadPage(page);
    }

    /**
     * Lists the folder again, then starts one asynchronous load for each slot of the page. Example
     * with 20 files: page 1 covers indices 12 to 23, so it loads files 12 to 19 and calls
     * loadMoreEnd for each of the four empty slots, which stops further load-more requests.
     */
    public final void loadPage(int page){
        AssetManager assets = getContext().getAssets();
        try {
            fileNames = assets.list("collect");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < pageSize; i++) {
            if(page*pageSize+i < fileNames.length){
                String name = fileNames[page*pageSize+i];
                // The 0 is the same value the favourites query and onCollectEvent compare against;
                // each result arrives through the observer below.
                WallpaperLoader.load("collect/"+name,0,110,210, new Observer<HomeRVItem>() {
                    @Override
                    public void onNext(HomeRVItem item) {
                        // Favourite state is decided by comparing the bare file name, without the
                        // folder prefix, against the names read in initAdapter.
                        if(selectedNames.contains(name)) item.setSelected(true);
                        adapter.addData(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure on one file ends load-more for the whole list.
                        ToastUtil.show("异常了");
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                    @Override
                    public void onComplete() {
                        // Each finished file marks the pending load-more as complete, so a full
                        // page makes this call up to twelve times.
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
            }else {
                if(adapter != null){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        }
    }


    /**
     * Must run before loadPage, because the observers append to adapter and read selectedNames. It
     * adds the names of all favourites whose ImgType is 0, then attaches a new adapter in a
     * three-column vertical grid with 10dp spacing on both axes.
     */
    public final void initAdapter() {
        // 过滤出收藏的选中的路径就可以
        QueryBuilder<CollectItem> collectItemQueryBuilder = DbHelper.getInstance().getDaoSession().getCollectItemDao().queryBuilder();
        collectItemQueryBuilder.where(CollectItemDao.Properties.ImgType.eq(0));
        List<CollectItem> selectItems = collectItemQueryBuilder.list();
        for (CollectItem collectItem : selectItems) {
            selectedNames.add(collectItem.getName());
        }
        adapter = new HomeRvAdapter(R.layout.ac_rv_item_layout);
        acRv.setAdapter(adapter);
        acRv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        acRv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(getContext(), 10), DensityUtil.dp2px(getContext(), 10)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Kept for onCollectEvent, which updates the cell at this position.
                CollectFragment.this.position = position;

                HomeRVItem homeRVItem = CollectFragment.this.adapter.getData().get(position);

                // The whole item, bitmap included, is passed as a Parcelable extra under the key
                // imgPath.
                ARouter.getInstance().build("/app/APP_BIG_IMG_LOOK")
                        .withParcelable("imgPath", homeRVItem)
                        .navigation();
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before loading, so the first load-more fetches page 1,
                // after page 0 from onActivityCreated.
                page++;
                loadPage(page);
            }
        });
    }


    /**
     * Runs on the main thread because it changes the adapter. For type 0, the event's selected
     * flag is copied onto the item at the last tapped position, and only that one cell is rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(HomeRVItem collectEvent) {
        if(collectEvent.getType() != 0) return;
        HomeRVItem homeRVItem = adapter.getData().get(position);
        homeRVItem.setSelected(collectEvent.isSelected());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so the subscriber is attached only while a view
        // exists.
        EventBus.getDefault().unregister(this);
    }
}
