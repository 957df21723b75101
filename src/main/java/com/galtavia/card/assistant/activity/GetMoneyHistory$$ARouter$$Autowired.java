/*
 * Sets GetMoneyHistory.userInfo from the Serializable "userInfo" extra that GetMoneyActivity
 * attaches when navigating here. The pager later reads userInfo.id when it creates each page.
 */
package com.galtavia.card.assistant.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;

public class GetMoneyHistory$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetMoneyHistory substitute = (GetMoneyHistory)target;
    // A missing extra leaves userInfo null, and a value of another type fails the cast.
    substitute.userInfo = (UserInfo)substitute.getIntent().getSerializableExtra("userInfo");
  }
}
