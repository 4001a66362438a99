/*
 * Holds the app config parsed from a JSON object and can turn it back into one. fromJson and
 * toJson use the same key names, with staticUrl nested under initDataVo.
 */
package com.dasc.base_self_innovate.model;

import org.json.JSONObject;

/**
 * The app config: the static URL of the article pages and the login screen's agreement tip.
 */
public class ConfigResponse {
    public InitDataVo initDataVo = new InitDataVo();
    public String pactTipTitle;

    public static class InitDataVo {
        public String staticUrl;

        public String getStaticUrl() {
            return staticUrl;
        }
    }

    public static ConfigResponse fromJson(JSONObject json) {
        ConfigResponse config = new ConfigResponse();
        JSONObject initData = json.optJSONObject("initDataVo");
        // A missing initDataVo object leaves staticUrl empty rather than null.
        config.initDataVo.staticUrl = initData == null ? "" : initData.optString("staticUrl");
        config.pactTipTitle = json.optString("pactTipTitle");
        return config;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("pactTipTitle", pactTipTitle)
                    .put("initDataVo", new JSONObject().put("staticUrl", initDataVo.staticUrl));
        } catch (org.json.JSONException e) {
            // put throws only for a null key or a non-finite number, and neither can occur here,
            // so the checked exception is rethrown unchecked and callers need no try.
            throw new IllegalStateException(e);
        }
    }

    public InitDataVo getInitDataVo() {
        return initDataVo;
    }

    public String getPactTipTitle() {
        return pactTipTitle;
    }
}
