/*
 * Binds the feedback layout to a ClickHandler presenter. Its handleClick reads the two fields,
 * checks the content and posts both to the API's feedback endpoint through NetWork, showing a
 * loading indicator while the request runs.
 */
package com.garrenor.wallpaper.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.databinding.ActivityFeedbackBinding;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.request.NetWork;

import app.base.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Feedback screen on the "/app/feed_back" route. Content and contact are posted to the backend;
 * empty content is refused before anything is sent.
 */
@Route(path = "/app/feed_back")
public class FeedbackActivity extends BaseActivity {

    public ActivityFeedbackBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding replaces setContentView and gives typed access to contentEdit and
        // contactEdit, which the handler reads.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setPresenter(new ClickHandler());
    }

    public class ClickHandler {
        public void handleClick(View view) {
            // The text is trimmed first, so content made only of spaces counts as empty and no
            // request is sent.
            String content = binding.contentEdit.getText().toString().trim();
            if (content.isEmpty()) {
                showToast(getString(R.string.feedback_empty));
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("content", content);
            // Contact is optional; an empty field is sent as an empty string.
            params.put("contact", binding.contactEdit.getText().toString().trim());
            showLoading();
            // The URL needs AppConfig.baseUrl, filled by GetUrlUtils.getBaseUrl. The reply reaches
            // these callbacks on the main thread, so touching the UI here is allowed.
            NetWork.post(AppConfig.baseUrl + "feedback", params, new NetWork.Callback() {
                @Override
                public void onSuccess(JSONObject data) {
                    // Both outcomes hide the loading indicator first, so it never stays up. Only
                    // success closes the screen, so a failed send keeps the typed text for a
                    // retry.
                    hideLoading();
                    showToast(getString(R.string.feedback_done));
                    finish();
                }

                @Override
                public void onFail(String msg) {
                    hideLoading();
                    showToast(msg);
                }
            });
        }
    }
}
