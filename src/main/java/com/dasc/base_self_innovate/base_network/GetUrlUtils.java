/*
 * Makes two POST calls through NetWork to the start-up backend. The first fetches the agreement
 * texts and hands them to a listener as an ArticleVo. The second trades an app key and secret for
 * the API base URL, stores it in AppConfig.baseUrl and then signals the caller. Both calls read
 * AppConfig.serverUrl, so BaseApplication.onCreate must have run first.
 */
package com.dasc.base_self_innovate.base_network;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.request.NetWork;
import com.dasc.base_self_innovate.model.vo.ArticleVo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.base.config.AppConfig;

/**
 * The start-up requests to the backend at AppConfig.serverUrl: the agreement texts and the base URL
 * of the app's API.
 */
public class GetUrlUtils {

    public interface GetprotocolListener {
        void success(ArticleVo articleVo);
    }

    public static void getProtocol(GetprotocolListener listener) {
        NetWork.post(AppConfig.serverUrl + "protocol", new HashMap<>(), new NetWork.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                listener.success(ArticleVo.fromJson(data));
            }

            // A failed protocol request calls nothing on the listener, so the caller hears nothing
            // back in that case.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    public static void getBaseUrl(String appKey, String appSecret, BaseActivity.LoadCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("appSecret", appSecret);
        NetWork.post(AppConfig.serverUrl + "baseUrl", params, new NetWork.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // The URL is stored before callback.success(), so screens opened from the callback
                // can already build baseUrl requests such as feedback. A reply without the key
                // stores an empty string.
                AppConfig.baseUrl = data.optString("baseUrl");
                callback.success();
            }

            @Override
            public void onFail(String msg) {
                callback.fail();
            }
        });
    }
}
