/*
 * Login screen at route "/app/login". The login button only proceeds once the agreement checkbox
 * is ticked; it then makes sure one UserInfo row exists, stores a true "LoginStatus" through
 * SharedPrefs and opens "/app/main". onCreate has to bind the views and load the DAO and the
 * stored user before any click, because onClick reads checkbox, userInfoDao and loginUser.
 */
package com.garrenor.wallpaper.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.db.UserInfoDao;
import com.dasc.base_self_innovate.base_.BaseActivity;

import app.base.common.util.HtmlUtils;
import app.base.common.util.PrivacyUtil;
import app.base.common.util.SharedPrefs;
import app.db.UserInfo;
import app.wallpaper.store.helper.DbHelper;

@Route(path = "/app/login")
public class AppLoginActivity extends BaseActivity {
    /**
     * Agreement checkbox, bound by androidx.appcompat's checkbox id rather than an app id, so the
     * layout must use that id.
     */
    @BindView(androidx.appcompat.R.id.checkbox) public CheckBox checkbox;
    @BindView(R.id.tv_content) public TextView tvContent;

    public UserInfoDao userInfoDao;
    /**
     * The single stored user, or null when the table is empty; set in onCreate.
     */
    public UserInfo loginUser;

    @OnClick(R.id.btn_login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (!checkbox.isChecked()) {
                    showToast("请勾选用户协议和隐私政策");
                } else {
                    // loginUser is assigned before the insert, so a second tap on this instance
                    // does not insert again, and on later launches the query in onCreate finds the
                    // row.
                    if (loginUser == null){ //模拟先是没有登录数据,就存储默认有的登录数据
                        loginUser = new UserInfo(
                                null,"http://cdn.example//upload/subpackage/face/16214997424397611.jpg",
                                "今天当舔狗了没！！！","哈哈哈哈！！！");
                        userInfoDao.insert(loginUser);
                    }

                    //假设用户登录成功,存储登录态
                    SharedPrefs.getInstance().putBoolean("LoginStatus",true);
                    ARouter.getInstance().build("/app/main").navigation();
                    // Finishing takes the login screen off the back stack, so Back from the main
                    // screen does not return here.
                    finish();
                }
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initStatusBar();
        setContentView(R.layout.activity_applogin);
        ButterKnife.bind(this);
        showToast("请阅读并勾选用户协议和隐私政策");
        userInfoDao = DbHelper.getInstance().getDaoSession().getUserInfoDao();
        // greenDAO's unique() returns null when no row exists and throws if more than one row
        // matches.
        loginUser = userInfoDao.queryBuilder().unique();
        // The agreement text comes as HTML from PrivacyUtil's config; the LinkMovementMethod on
        // the next line makes its links clickable.
        tvContent.setText(HtmlUtils.fromHtml(this, PrivacyUtil.getConfig().getPactTipTitle()));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
