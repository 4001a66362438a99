/*
 * Shows the signed-in user's profile screen and routes its buttons to other screens. onCreateView
 * inflates the layout, binds the annotated views and then loads data, so the views exist before
 * initData writes to them. initData shows the app version, fetches the UserInfo DAO and fills the
 * nickname, signature and a circle-cropped avatar from the stored row. Clicks on the bound ids
 * arrive in onClick, which opens routes by path, some with an int extra that picks a variant. The
 * two exit buttons clear the LoginStatus flag before opening login.
 */
package com.garrenor.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.db.UserInfoDao;
import com.bumptech.glide.Glide;

import shared.base.core.util.AppUtils;
import shared.base.core.util.CreationCache;
import app.base.common.util.SharedPrefs;
import app.wallpaper.store.helper.DbHelper;
import shared.module.common.dialog.LogoutDialog;
import app.db.UserInfo;

import java.util.ArrayList;

public class MyFragment extends Fragment {

    @BindView(R.id.fm_icon)
    public ImageView fmIcon;
    @BindView(R.id.fm_nick)
    public TextView fmNick;
    @BindView(R.id.fm_sign)
    public TextView fmSign;
    @BindView(R.id.fm_version)
    public TextView fmVersion;

    public View rootView;
    /**
     * Set in initData and reused by refreshUserInfo; it stays null until onCreateView has run.
     */
    public UserInfoDao userInfoDao;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        // Must run before initData, which writes to fmVersion, fmNick, fmSign and fmIcon.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @OnClick({R.id.fm_edit, R.id.fm_collect_first, R.id.fm_collect_second,
            R.id.fm_article_first, R.id.fm_article_second, R.id.fm_feed_back,
            R.id.fm_exit, R.id.fm_exit_dialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fm_edit:
                ARouter.getInstance().build("/app/edit_userInfo").navigation();
                break;
            case R.id.fm_collect_first:
                // Both collect buttons open the same route, and title_type_key 0 or 1 tells the
                // two entries apart; the article buttons do the same with the type extra.
                ARouter.getInstance().build("/app/collect")
                        .withInt("title_type_key", 0).navigation();
                break;
            case R.id.fm_collect_second:
                ARouter.getInstance().build("/app/collect")
                        .withInt("title_type_key", 1).navigation();
                break;
            case R.id.fm_article_first:
                ARouter.getInstance().build("/app/article")
                        .withInt("type", 0).navigation();
                break;
            case R.id.fm_article_second:
                ARouter.getInstance().build("/app/article")
                        .withInt("type", 1).navigation();
                break;
            case R.id.fm_feed_back:
                ARouter.getInstance().build("/app/feed_back").navigation();
                break;
            case R.id.fm_exit:
                // 切换回登录状态
                SharedPrefs.getInstance().putBoolean("LoginStatus", false);
                ARouter.getInstance().build("/app/login").navigation();
                break;
            case R.id.fm_exit_dialog:
                // Unlike fm_exit, this path waits for the dialog callback, and it also replaces
                // the cached creation list with an empty one before logging out.
                new LogoutDialog(getContext(), () -> {
                    CreationCache.saveCreations(new ArrayList<>());
                    SharedPrefs.getInstance().putBoolean("LoginStatus", false);
                    ARouter.getInstance().build("/app/login").navigation();
                }).show();
                break;
        }
    }

    public final void initData() {
        // A version name of 1.2 shows as V1.2.
        fmVersion.setText("V" + AppUtils.getVersionName(getContext()));
        userInfoDao = DbHelper.getInstance().getDaoSession().getUserInfoDao();
        refreshUserInfo();
    }

    /**
     * 刷新用户信息
     */
    public final void refreshUserInfo() {
        // Reads the single stored UserInfo row; refreshUserInfo can be called again to redraw
        // after that row changes.
        UserInfo userInfo = userInfoDao.queryBuilder().unique();
        fmNick.setText(userInfo.getNick());
        fmSign.setText(userInfo.getSign());
        Glide.with(getContext()).load(userInfo.getIcon()).circleCrop().into(fmIcon);
    }
}
