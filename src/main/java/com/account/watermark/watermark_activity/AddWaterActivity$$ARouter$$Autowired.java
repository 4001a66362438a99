/*
 * Fills AddWaterActivity's imgPath from the launching intent's extras under the key img_path_key.
 * If the intent has no extras or the key is absent, the field keeps the value it already held.
 * AddWaterActivity runs this from onCreate, through ARouter.
 */
package com.account.watermark.watermark_activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddWaterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddWaterActivity substitute = (AddWaterActivity)target;
    substitute.imgPath = substitute.getIntent().getExtras() == null ? substitute.imgPath : substitute.getIntent().getExtras().getString("img_path_key", substitute.imgPath);
  }
}
