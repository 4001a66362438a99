/*
 * Posts a config request for the start screen and reports to its WelcomeView: onBegin first, then
 * onFinish followed by either the parsed config or the failure message.
 */
package app.base.presenter.welcome;

import com.dasc.base_self_innovate.base_network.request.NetWork;
import com.dasc.base_self_innovate.model.ConfigResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.base.config.AppConfig;

/**
 * Requests the app config from the API at AppConfig.baseUrl for the start screen.
 */
public class WelcomePresenter {

    public WelcomeView view;

    public WelcomePresenter(WelcomeView view) {
        this.view = view;
    }

    public void requestUpdate(int type) {
        view.onBegin();
        Map<String, String> params = new HashMap<>();
        // The type goes as a decimal string, so UpdateConstants.UPDATE_TYPE sends 1.
        params.put("type", String.valueOf(type));
        // baseUrl is joined directly with config, so it must be set before this call; while it is
        // still empty the URL is just config.
        NetWork.post(AppConfig.baseUrl + "config", params, new NetWork.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // onFinish comes before the result in both callbacks, so the view can end its
                // loading state before acting on the outcome.
                view.onFinish();
                view.onConfigLoaded(ConfigResponse.fromJson(data));
            }

            @Override
            public void onFail(String msg) {
                view.onFinish();
                view.onRequestFailed(msg);
            }
        });
    }
}
