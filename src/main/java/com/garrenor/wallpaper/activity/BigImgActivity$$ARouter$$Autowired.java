/*
 * Fills BigImgActivity.imgItem from the launching intent's "imgPath" Parcelable extra when
 * ARouter.inject runs on the activity.
 */
package com.garrenor.wallpaper.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigImgActivity substitute = (BigImgActivity)target;
    // Null when the extra is absent; BigImgActivity.onCreate checks for that and closes the
    // screen.
    substitute.imgItem = substitute.getIntent().getParcelableExtra("imgPath");
  }
}
