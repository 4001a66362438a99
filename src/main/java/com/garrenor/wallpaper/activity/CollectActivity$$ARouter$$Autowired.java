/*
 * Sets CollectActivity.titleType from the "title_type_key" int extra when ARouter.inject runs on
 * the activity.
 */
package com.garrenor.wallpaper.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectActivity substitute = (CollectActivity)target;
    // The field's current value is the default, so without the extra titleType stays 0, the
    // collected-items mode.
    substitute.titleType = substitute.getIntent().getIntExtra("title_type_key", substitute.titleType);
  }
}
