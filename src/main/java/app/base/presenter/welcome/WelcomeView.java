/*
 * Callbacks that WelcomePresenter calls in order: onBegin, then onFinish, then onConfigLoaded or
 * onRequestFailed.
 */
package app.base.presenter.welcome;

import com.dasc.base_self_innovate.model.ConfigResponse;

public interface WelcomeView {
    void onBegin();

    void onFinish();

    void onConfigLoaded(ConfigResponse configResponse);

    void onRequestFailed(String msg);
}
