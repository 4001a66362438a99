/*
 * Shows the images in the head asset folder as a three-column grid, loaded fifteen at a time.
 * initAdapter reads the names of favourites in category 1 and builds the adapter, then loadPage
 * fills page 0, and each load-more callback loads the next page. A tap stores the position and
 * opens the large-image route with that item. A HomeRVItem of type 1 posted on the bus sets the
 * favourite flag of the cell at the stored position.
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

public class HeadFragment extends Fragment {

    @BindView(R.id.ac_rv) public RecyclerView acRv;
    //图像item
    public HomeRvAdapter adapter;

    public  View rootView;
    // 点击的条目位置
    public int position;
    //当前页码
    public int page = 0;

    // 每一页个数
    public int pageSize = 15;
    // 所有文件
    public String[] fileNames;

    public ArrayList<String> selectedNames = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ac_layout, container, false);
        ButterKnife.bind(this,rootView);
        // Stays registered until onDestroyView, so a recreated view registers once again.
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
        loadPage(page,false);
    }

    /**
     * Re-lists the folder and starts one asynchronous load for each slot of the page. Example with
     * 40 files: page 2 spans indices 30 to 44, so files 30 to 39 load and each of the five empty
     * slots calls loadMoreEnd, ending load-more. The loadMore flag is not read.
     */
    public final void loadPage(int page, boolean loadMore){
        AssetManager assets = getContext().getAssets();
        try {
            fileNames = assets.list("head");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < pageSize; i++) {
            if(page*pageSize+i < fileNames.length){
                String name = fileNames[page*pageSize+i];
                // Type 1 is the value the favourites query and onCollectEvent match on; 110 and
                // 120 are passed here and differ from the collect grid's 110 and 210.
                WallpaperLoader.load("head/"+name,1,110,120, new Observer<HomeRVItem>() {
                    @Override
                    public void onNext(HomeRVItem item) {
                        if(adapter != null){
                            // An item counts as a favourite when its bare file name is among the
                            // names read in initAdapter.
                            if(selectedNames.contains(name)) item.setSelected(true);
                            adapter.addData(item);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("异常了");
                        // A failed file ends load-more for the whole list, not only for this page.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                    @Override
                    public void onComplete() {
                        // Called once per finished file, so a full page marks load-more complete
                        // up to fifteen times.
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
     * Must run before loadPage, since the observers use adapter and selectedNames. It collects the
     * names of all favourites with ImgType 1, then attaches a new adapter using the head item
     * layout in a three-column vertical grid with 10dp spacing.
     */
    public final void initAdapter() {
        QueryBuilder<CollectItem> collectItemQueryBuilder = DbHelper.getInstance().getDaoSession().getCollectItemDao().queryBuilder();
        collectItemQueryBuilder.where(CollectItemDao.Properties.ImgType.eq(1));
        List<CollectItem> selectItems = collectItemQueryBuilder.list();
        for (CollectItem collectItem : selectItems) {
            selectedNames.add(collectItem.getName());
        }
        adapter = new HomeRvAdapter(R.layout.item_home_head);
        acRv.setAdapter(adapter);
        acRv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        acRv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(getContext(), 10), DensityUtil.dp2px(getContext(), 10)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Stored so onCollectEvent knows which cell to update.
                HeadFragment.this.position = position;
                HomeRVItem homeRVItem = HeadFragment.this.adapter.getData().get(position);
                // The item is passed whole, bitmap included, as a Parcelable extra under the key
                // imgPath.
                ARouter.getInstance().build("/app/APP_BIG_IMG_LOOK")
                        .withParcelable("imgPath", homeRVItem)
                        .navigation();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the call, so page 0 comes from
                // onActivityCreated and load-more starts at page 1.
                page++;
                loadPage(page,true);
            }
        });
    }



    /**
     * Delivered on the main thread, since it rebinds a cell. Events whose type is not 1 are
     * ignored; otherwise the selected flag goes to the item at the last tapped position, and only
     * that cell is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(HomeRVItem collectEvent) {
        if(collectEvent.getType() != 1) return;
        HomeRVItem homeRVItem = adapter.getData().get(position);
        homeRVItem.setSelected(collectEvent.isSelected());
        adapter.notifyItemChanged(position);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so events reach this fragment only while it has
        // a view.
        EventBus.getDefault().unregister(this);
    }

}
