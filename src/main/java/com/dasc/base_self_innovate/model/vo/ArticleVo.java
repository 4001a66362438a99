/*
 * Plain holder of four display strings. fromJson reads them from the data object of the protocol
 * reply, which GetUrlUtils.getProtocol passes in.
 */
package com.dasc.base_self_innovate.model.vo;

import org.json.JSONObject;

/**
 * The agreement texts the start screen shows before the user agrees.
 */
public class ArticleVo {
    public String userAuthTipTitle;
    public String userAuthTip;
    public String refuseButtonTitle;
    public String agreeButtonTitle;

    public static ArticleVo fromJson(JSONObject json) {
        ArticleVo vo = new ArticleVo();
        // optString turns a missing key into an empty string, so an object built by fromJson never
        // holds null in these fields.
        vo.userAuthTipTitle = json.optString("userAuthTipTitle");
        vo.userAuthTip = json.optString("userAuthTip");
        vo.refuseButtonTitle = json.optString("refuseButtonTitle");
        vo.agreeButtonTitle = json.optString("agreeButtonTitle");
        return vo;
    }

    public String getUserAuthTipTitle() {
        return userAuthTipTitle;
    }

    public String getUserAuthTip() {
        return userAuthTip;
    }

    public String getRefuseButtonTitle() {
        return refuseButtonTitle;
    }

    public String getAgreeButtonTitle() {
        return agreeButtonTitle;
    }
}
