/*
 * Listens for day/night change notifications; on a type 1 event it sets the shared map
 * controller's style mode, then calls the owning navigator for modes 2 and 3.
 */
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.commontool.BNDayNightChangedObserver;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;

class BNavigator$4
  implements BNDayNightChangedObserver
{
  final BNavigator navigator;
  
  BNavigator$4(BNavigator navigator)
  {
    this.navigator = navigator;
  }
  
  @Override
  public void update(BNSubject subject, int type, int styleMode, Object data)
  {
    if (type == 1)
    {
      BNMapController.getInstance().setStyleMode(styleMode);
      // Mode 2 passes true and mode 3 passes false; any other mode only updates the map.
      if (2 == styleMode) {
        BNavigator.access$3300(navigator, true);
      } else if (3 == styleMode) {
        BNavigator.access$3300(navigator, false);
      }
    }
  }
}
