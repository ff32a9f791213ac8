/*
 * Renders patients as card rows, each showing the name, a sex icon, a masked phone number,
 * treatment card and identity card, and a header image picked by card type and sized from the
 * screen width. The constructor stores the context in a static field that bind reads for screen
 * metrics. An adapter must therefore be constructed before any row binds, and all instances share
 * the last context given. The masking helpers are static and replace characters with '*' without
 * changing the string length.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.ScreenUtils;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.register.model.PatientInfoModel;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemPatientManageAdapter extends FactoryAdapter<PatientInfoModel> {

    public ListItemPatientManageAdapter(Context context, List<PatientInfoModel> list) {
        super(context, list);
        ListItemPatientManageAdapter.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_patient_manage;
    }

    @Override
    protected ViewHolderFactory<PatientInfoModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<PatientInfoModel> {
        @InjectView(R.id.logo)
        ImageView logo;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.man)
        ImageView man;
        @InjectView(R.id.women)
        ImageView women;
        @InjectView(R.id.phone)
        TextView phone;
        @InjectView(R.id.treate_card)
        TextView treate_card;
        @InjectView(R.id.id_card)
        TextView id_card;

        public ViewHolder(View root) {
            ButterKnife.inject(this, root);
        }

        @Override
        public void bind(PatientInfoModel item, int position, FactoryAdapter<PatientInfoModel> adapter) {
            // Usable width is screen width minus 20 times density; the cast truncates density
            // before multiplying, so 1080 px at density 2.75 gives 1080 - 40 = 1040.
            int screenWidth = ScreenUtils.getScreenWidth(context) - (int) ScreenUtils.getDensity(context) * 20;
            // Keeps an 83:497 aspect ratio; a width of 1020 gives 84660 / 497 = 170 px height
            // after integer division.
            int logoHeight = screenWidth * 83 / 497;
            logo.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, logoHeight));

            name.setText(item.name);
            // Sex "1" shows the man icon and hides the women icon; any other value, null included,
            // shows the women icon instead.
            if ("1".equals(item.sex)) {
                ViewUtils.setGone(man, false);
                ViewUtils.setGone(women, true);
            } else {
                ViewUtils.setGone(man, true);
                ViewUtils.setGone(women, false);
            }
            int phoneLength = item.phone.length();
            // Masks from index 3 up to four characters before the end, so 13812345678 becomes
            // 138****5678.
            phone.setText(maskRange(item.phone, 3, phoneLength - 4));
            treate_card.setText(maskExceptLastFour(item.treateCard));
            int idLength = item.idCard.length();
            // Masks only the last four characters of the identity card.
            id_card.setText(maskRange(item.idCard, idLength - 4, idLength));

            name.setText(item.name);
            // Card types 7, 6 and 5 map to title backgrounds 3, 2 and 1; anything else, null
            // included, uses background 4.
            if ("7".equals(item.cardType)) {
                logo.setBackgroundResource(R.drawable.bg_register_treate_card_title_3);
            } else if ("6".equals(item.cardType)) {
                logo.setBackgroundResource(R.drawable.bg_register_treate_card_title_2);
            } else if ("5".equals(item.cardType)) {
                logo.setBackgroundResource(R.drawable.bg_register_treate_card_title_1);
            } else { //其他
                logo.setBackgroundResource(R.drawable.bg_register_treate_card_title_4);
            }
        }

        /**
         * Null or values shorter than five characters come back unchanged; longer ones keep only
         * their last four visible, so 123456 becomes **3456.
         */
        private String maskExceptLastFour(String id) {
            if (id == null || id.length() < 5) {
                return id;
            }
            return maskAllButLast(id, 4);
        }

        /**
         * 将字符串中除末尾count个字符外的字符串用*号代替
         *
         * @param original 原始字符串
         * @param count    要保留的字符个数
         */
        public static String maskAllButLast(String original, int count) {
            // If count is at least the length, shouldMaskCount is zero or negative and the loop
            // masks nothing.
            char[] xStarArray = original.toCharArray();
            int len = original.length();
            int shouldMaskCount = len - count;
            for (int i = 0; i < shouldMaskCount; i++) {
                xStarArray[i] = '*';
            }
            return String.valueOf(xStarArray);
        }

        /**
         * Masks indices in the half-open range [from, to); positions beyond the string or from >=
         * to just mask fewer or no characters, so maskRange("abcdef", 1, 3) gives a**def.
         */
        public static String maskRange(String s, int from, int to) {
            char[] content = s.toCharArray();
            int len = s.length();
            for (int i = 0; i < len; i++) {
                if (i >= from && i < to) {
                    content[i] = '*';
                }
            }
            return String.valueOf(content);
        }
    }

    static Context context;
}
