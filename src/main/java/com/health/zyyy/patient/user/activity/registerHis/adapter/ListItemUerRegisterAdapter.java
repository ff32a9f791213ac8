/*
 * Shows register-history entries through the shared FactoryAdapter. The base class inflates
 * list_item_user_his_register for each row, gets a ViewHolder from createViewHolder and passes
 * each entry to its bind. The holder resolves its views with ButterKnife in its constructor, then
 * bind fills in the name, a tip chosen by type, and a time.
 */
package com.health.zyyy.patient.user.activity.registerHis.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.user.activity.registerHis.model.ListItemHisRegister;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemUerRegisterAdapter extends FactoryAdapter<ListItemHisRegister> {


  /**
   * Static, so every instance shares it and it holds the list size given to the most recently
   * built adapter; a null list counts as 0.
   */
  public static int itemCount;

  public ListItemUerRegisterAdapter(Context context, List<ListItemHisRegister> datas) {
    super(context, datas);
    itemCount = datas == null ? 0 : datas.size();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.list_item_user_his_register;
  }

  @Override
  protected ViewHolderFactory<ListItemHisRegister> createViewHolder(View view) {
    return new ViewHolder(view);
  }


  static class ViewHolder implements ViewHolderFactory<ListItemHisRegister> {

    @InjectView(R.id.clinic_time)
    TextView clinic_time;

    @InjectView(R.id.type)
    TextView type;

    @InjectView(R.id.name)
    TextView name;


    public ViewHolder(View view) {
      ButterKnife.inject(this, view);
    }


    @Override
    public void bind(ListItemHisRegister data, int position, FactoryAdapter<ListItemHisRegister> adapter) {
      name.setText(data.name);
      // Only type "1", "2" or "3" selects a tip string; any other value, or null, leaves the type
      // view's text as it was.
      if("1".equals(data.type)){
        type.setText(R.string.his_register_tip_1);
      }else if("2".equals(data.type)){
        type.setText(R.string.his_register_tip_2);
      }else if("3".equals(data.type)){
        type.setText(R.string.his_register_tip_3);
      }
      // 就诊时间为空时显示创建时间
      clinic_time.setText(data.clinic_time != null && data.clinic_time.trim().length()>0? data.clinic_time : data.create_time);
    }

  }

}
