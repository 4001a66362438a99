package com.garrenor.wallpaper.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrenor.wallpaper.R;
import com.dasc.base_self_innovate.base_.BaseActivity;

import app.base.config.AppConfig;

/**
 * Agreement (type 0) or privacy (type 1) page on the "/app/article" route, loaded from the static
 * URL the app config gave.
 */
@Route(path = "/app/article")
public class ArticleActivity extends BaseActivity {

    public TextView aaTitle;
    public WebView aaWeb;
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_article);
        type = getIntent().getIntExtra("type", 0);
        aaTitle = findViewById(R.id.aa_title);
        aaWeb = findViewById(R.id.aa_web);
        aaTitle.setText(type == 0 ? R.string.mine_agreement : R.string.mine_privacy);
        findViewById(R.id.aa_back).setOnClickListener(v -> finish());
        // Links followed inside the page stay in this view.
        aaWeb.setWebViewClient(new WebViewClient());
        aaWeb.loadUrl(AppConfig.staticUrl + (type == 0 ? "agreement.html" : "privacy.html"));
    }
}
