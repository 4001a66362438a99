/*
 * Loads the one stored UserInfo row through the DAO session from DbHelper and shows its nick and
 * sign in two text fields. On save it writes the edited values back to that same row and closes
 * the screen.
 */
package com.garrenor.wallpaper.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.db.UserInfoDao;
import com.dasc.base_self_innovate.base_.BaseActivity;

import app.db.UserInfo;
import app.wallpaper.store.helper.DbHelper;

/**
 * Profile editor on the "/app/edit_userInfo" route. The stored user keeps its nick in token and
 * its sign in avatar (see AppLoginActivity); save updates that row.
 */
@Route(path = "/app/edit_userInfo")
public class EditUserInfoActivity extends BaseActivity {

    public EditText euNick;
    public EditText euSign;
    public UserInfoDao userInfoDao;
    public UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_edit_userinfo);
        euNick = findViewById(R.id.eu_nick);
        euSign = findViewById(R.id.eu_sign);
        userInfoDao = DbHelper.getInstance().getDaoSession().getUserInfoDao();
        // The screen expects exactly one stored user: the query's unique result is used below
        // without a check, so a user row must exist before this screen opens.
        userInfo = userInfoDao.queryBuilder().unique();
        euNick.setText(userInfo.getNick());
        euSign.setText(userInfo.getSign());
        findViewById(R.id.eu_back).setOnClickListener(v -> finish());
        findViewById(R.id.eu_save).setOnClickListener(v -> save());
    }

    public void save() {
        userInfo.setNick(euNick.getText().toString());
        userInfo.setSign(euSign.getText().toString());
        // This updates the row that was loaded in onCreate; no new row is inserted, so the edits
        // replace the stored values.
        userInfoDao.update(userInfo);
        showToast(getString(R.string.edit_saved));
        finish();
    }
}
