/*
 * Runs the launch screen: it fetches the protocol text, asks for consent in a dialog until the
 * user agrees, then makes sure a base URL is loaded before asking the presenter for an update
 * check. The presenter reports back through the WelcomeView callbacks. A loaded config is saved
 * and leads to the main or login route. A failed request clears the base URL and the network and
 * restarts startInit, up to a retry limit.
 */
package com.garrenor.wallpaper.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.dialog.PPDialog;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.GetUrlUtils;
import com.dasc.base_self_innovate.base_network.request.NetWork;
import com.dasc.base_self_innovate.model.ConfigResponse;
import com.dasc.base_self_innovate.model.vo.ArticleVo;

import app.base.config.AppConfig;
import app.base.constant.UpdateConstants;
import app.base.presenter.welcome.WelcomePresenter;
import app.base.presenter.welcome.WelcomeView;
import app.base.common.util.HtmlUtils;
import app.base.common.util.PrivacyUtil;
import app.base.common.util.SharedPrefs;

/**
 * @desc 启动页
 */
public class WelcomeActivity extends BaseActivity implements WelcomeView {

    /**
     * Created in onCreate before the protocol request starts, so it is set by the time
     * startUpdateCheck uses it.
     */
    public WelcomePresenter presenter;

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(WelcomeActivity.this);

        presenter = new WelcomePresenter(this);
        // Consent is checked only after the protocol arrives, because the dialog text comes from
        // the returned ArticleVo.
        GetUrlUtils.getProtocol(new GetUrlUtils.GetprotocolListener() {
            @Override
            public void success(ArticleVo articleVo) {
                if (!PrivacyUtil.isAgreed()) {
                    showUserAuthDialog(articleVo);

                } else {
                    startInit();
                }
            }
        });

    }

    public final void startInit() {
        // An empty baseUrl means none is loaded yet, which includes after onRequestFailed clears
        // it. In that case the update check waits until loadBaseUrl succeeds.
        if (AppConfig.baseUrl.equals("")) {
            loadBaseUrl(AppConfig.appKey, AppConfig.appSecret, new BaseActivity.LoadCallback() {
                @Override
                public void success() {
                    startUpdateCheck();
                }

                @Override
                public void fail() {
                    // Counted and tried again like a failed config request.
                    onRequestFailed(null);
                }
            });
        } else {
            startUpdateCheck();
        }
    }

    public final void startUpdateCheck() {
        //升级
        presenter.requestUpdate(UpdateConstants.UPDATE_TYPE.getValue());
    }

    /**
     * 跳转至主页或登录界面
     */
    public final void navigateNext() {
        // LoginStatus defaults to false, so a missing preference leads to the login route.
        if (SharedPrefs.getInstance().getBoolean("LoginStatus", false)) {
            ARouter.getInstance().build("/app/main").navigation();
        } else {
            ARouter.getInstance().build("/app/login").navigation();
        }
        // Removes the welcome screen so that going back from the next screen does not return here.
        finish();
    }

    public final void showUserAuthDialog(ArticleVo articleVo) {

        PPDialog userAuthDialog = new PPDialog(this);

        userAuthDialog.titleTv.setText(articleVo.getUserAuthTipTitle());
        userAuthDialog.contentTv.setText(HtmlUtils.fromHtml(this, articleVo.getUserAuthTip()));
        userAuthDialog.contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Not cancelable, so back or an outside touch cannot close the dialog; only the two
        // buttons do.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(userAuthDialog).
                setCancelable(false).create();

        // A transparent window background means only the custom view's own drawing forms the
        // visible dialog.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        userAuthDialog.dismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog. Consent stays unset and startInit is not called from
                // here.
                dialog.dismiss();
            }
        });

        userAuthDialog.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the base URL and update flow, then records consent so the isAgreed check
                // in onCreate passes next time.
                startInit();
                PrivacyUtil.setAgreed(true);
                dialog.dismiss();
            }
        });

        userAuthDialog.dismissTv.setText(articleVo.getRefuseButtonTitle());
        userAuthDialog.confirmTv.setText(articleVo.getAgreeButtonTitle());

        dialog.show();

    }

    @Override
    public void onConfigLoaded(ConfigResponse configResponse) {
        // The config is stored and its static URL is published through AppConfig before
        // navigating, so the next screen can read both.
        PrivacyUtil.saveConfig(configResponse);
        AppConfig.staticUrl = configResponse.getInitDataVo().getStaticUrl();
        navigateNext();
    }

    @Override
    public void onRequestFailed(String msg) {
        // retryCount is a field, so every failure adds to the same count. Once it passes 6, the
        // call returns and the flow stops here with no navigation.
        retryCount++;
        if (retryCount > 6) {
            return;
        }
        // Clearing baseUrl forces startInit to call loadBaseUrl again instead of reusing the old
        // value.
        AppConfig.baseUrl = "";
        NetWork.destroyNet();
        AppConfig.networkError = true;
        startInit();
    }

}
