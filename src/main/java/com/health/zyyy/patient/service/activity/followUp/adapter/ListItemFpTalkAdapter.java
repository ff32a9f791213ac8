/*
 * Shows a follow-up conversation as a multi-type list, choosing each row's layout in getLayoutId
 * and its holder in createViewHolder, both hooks of MediaFactoryAdapter. Patient (ask) and doctor
 * (answer) text and image rows each have a holder that ButterKnife wires up and whose bind fills
 * it from a ListItemFpDoctorTalk. The adapter keeps the URL of every image message, rebuilt at
 * construction and on each notifyDataSetChanged. Image rows tag their view with the same URL and
 * send clicks to onClick, which opens ImagesActivity at that URL's index. The role, patient photo
 * URL and image loader are static, so they are shared by all instances and read by the static
 * holders.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.home.activity.home.adapter.MediaFactoryAdapter;
import com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpDoctorTalk;
import com.health.zyyy.patient.service.activity.online.ImagesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

/***
 * 功能：显示谈话的adapter
 */
public class ListItemFpTalkAdapter extends MediaFactoryAdapter<ListItemFpDoctorTalk> implements View.OnClickListener {

    /**
     * Static, so each new adapter overwrites the value for every instance; the ask holders draw
     * their avatar from it instead of from the message.
     */
    static String patientPhotoUrl;
    /**
     * Only the value "1" is tested, in the answer holders, to choose the doctor default avatar;
     * any other value, including null, selects the group default.
     */
    static String userRole;
    /**
     * Static so that the static nested holders can reach it. It is replaced by each constructor
     * call.
     */
    static AsynImageLoaderNews imageLoader;
    /**
     * Image URLs in list order, rebuilt by refreshImageUrls; onClick passes them to the viewer and
     * uses their indices as positions.
     */
    private final ArrayList<String> imageUrls;
    final Context context;

    /**
     * The statics must be set before refreshImageUrls and before any bind, because the holders
     * read them while the rows are drawn.
     */
    public ListItemFpTalkAdapter(Context context, List<ListItemFpDoctorTalk> arraylist, String userRole, String photoUrl) {
        super(context, arraylist);
        patientPhotoUrl = photoUrl;
        ListItemFpTalkAdapter.userRole = userRole;
        imageUrls = new ArrayList<String>();
        this.context = context;
        imageLoader = new AsynImageLoaderNews(context);
        refreshImageUrls();
    }

    /**
     * Collects the content of each item whose typeCode is 1 (patient image) or 11 (doctor image),
     * keeping list order. For example, items [text, image A with typeCode 1, text, image B with
     * typeCode 11] give [A, B]. With no items the list ends up empty.
     */
    private void refreshImageUrls() {
        if (!imageUrls.isEmpty())
            imageUrls.clear();
        for (int i = 0, n = getCount(); i < n; i++) {
            ListItemFpDoctorTalk msg = getItemAt(i);
            if (msg.typeCode == 1) imageUrls.add(msg.content);//病人消息里图
            if (msg.typeCode == 11) imageUrls.add(msg.content);//医生消息里图
        }
    }

    @Override
    public int getViewTypeCount() {
        // The count must exceed the largest view type used: getLayoutId handles types up to 18, so
        // 19 slots cover 0 through 18.
        return 19;
    }

    @Override
    public void notifyDataSetChanged() {
        // The URL list is rebuilt on every data change so that onClick's index lookup matches the
        // current items; without this, images added after construction would be missing from the
        // viewer.
        super.notifyDataSetChanged();
        refreshImageUrls();
    }


    /**
     * 根据 getItemViewType(position)
     * 0：病人   1：医生
     * 0：text   1:image
     */
    @Override
    protected int getLayoutId(int viewType) {
        // Types with no case here (4, 5, 14 and anything above 18) keep this default patient text
        // layout.
        int rawId = R.layout.list_item_online_ask_text;
        switch (viewType) {
            case 0: //病人文本消息
                rawId = R.layout.list_item_online_ask_text;
                break;
            case 1: //病人图片消息
                rawId = R.layout.list_item_online_ask_image;
                break;
            case 2: //病人检验单
                rawId = R.layout.list_item_online_ask_report_jyd;
                break;
            case 3: //病人检查单
                rawId = R.layout.list_item_online_ask_report_jcd;
                break;
            case 6: //病人体检单
                rawId = R.layout.list_item_online_ask_report_tjd;
                break;
            case 7: //系统消息
                rawId = R.layout.list_item_online_system_text;
                break;
            case 8: //病人评价信息
                rawId = R.layout.list_item_online_commend_score;
                break;
            case 9: //病人评价文本
                rawId = R.layout.list_item_online_commend_text;
                break;
            case 10://医生文本消息
                rawId = R.layout.list_item_online_answer_text;
                break;
            case 11://医生图片消息
                rawId = R.layout.list_item_online_answer_image;
                break;
            case 12://医生检验单
                rawId = R.layout.list_item_online_answer_report_jyd;
                break;
            case 13://医生检查单
                rawId = R.layout.list_item_online_answer_report_jcd;
                break;
            case 15://医生语音
                rawId = R.layout.list_item_online_answer_voice;
                break;
            case 16://医生体检单
                rawId = R.layout.list_item_online_answer_report_tjd;
                break;
            case 17://医生宣教消息
                rawId = R.layout.list_item_online_answer_education;
                break;
            case 18://医生提醒消息
                rawId = R.layout.list_item_online_answer_remind;
                break;
        }
        return rawId;
    }

    @Override
    protected MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemFpDoctorTalk> createViewHolder(final View view, int rawType) {
        // Only types 0, 1, 10 and 11 get a dedicated holder. Every other type falls to
        // AskTextViewHolder, so its layout must contain content, photo and create_time, or
        // ButterKnife throws.
        MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemFpDoctorTalk> holder = null;
        switch (rawType) { // 根据不同类型的数据分配不同的加载器
            case 0://病人文本消息
                holder = new AskTextViewHolder(view);
                break;
            case 1://病人图片消息
                holder = new AskImageViewHolder(view);
                break;
            case 10://医生文本消息
                holder = new AnswerTextViewHolder(view);
                break;
            case 11://医生图片消息
                holder = new AnswerImageViewHolder(view);
                break;
            default:
                holder = new AskTextViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();    // 获取点击的点击的资源，由于只有一种情况，直接获取
        if (obj != null) {
            String id = obj.toString();
            // The tag is the URL that bind stored. indexOf returns the first match, so two images
            // with the same URL both open at the earlier index, and a URL not in the list gives
            // -1.
            int currentUrlPosition = imageUrls.indexOf(id);

            Intent intent = new Intent(context, ImagesActivity.class);
            intent.putExtra("position",
                    currentUrlPosition);// 当前位置
            // The whole list is sent, so the viewer can page through every image in the
            // conversation starting at position; in the [A, B] example, tapping B sends position
            // 1.
            String[] urls = new String[imageUrls.size()];
            imageUrls.toArray(urls);
            intent.putExtra("urls", urls);// 一个url或者多个url
            context.startActivity(intent);
        }
    }

    //设置图片缓存路径
    @Override
    protected File getCacheDirectory() {
        return AppContext.getInstance().recordDir;
    }

    @Override
    protected int getPlayAnimationRes() {
        // Starting and stopping playback use the same animation resource.
        return R.anim.voice_animation_answer;
    }

    @Override
    protected int getStopAnimationRes() {
        return R.anim.voice_animation_answer;
    }

    /**
     * 医生回复内容
     */
    static class AnswerTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemFpDoctorTalk> {

        @InjectView(R.id.content)
        TextView content;

        @InjectView(R.id.photo)
        CircleImageView photo;

        @InjectView(R.id.create_time)
        TextView create_time;


        public AnswerTextViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemFpDoctorTalk doctorTalk, int position, MultiTypeFactoryAdapter<?> adapter) {
            //设置头像
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80)
                    .d(80);
            if ("1".equals(userRole)) {
                imageLoader.displayImageWithOptions(photo, doctorTalk.photo, R.drawable.ico_group_doctor_defont_doctor, options);
            } else {
                imageLoader.displayImageWithOptions(photo, doctorTalk.photo, R.drawable.ico_group_doctor_defont_group, options);
            }
            create_time.setText(doctorTalk.createTime);
            content.setText(doctorTalk.content);
        }
    }

    /**
     * 医生回复图片
     */
    static class AnswerImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemFpDoctorTalk> {

        @InjectView(R.id.photo)
        CircleImageView photo;

        @InjectView(com.qq.mid.R.id.image)
        NetworkedCacheableImageView image;

        @InjectView(R.id.create_time)
        TextView create_time;


        public AnswerImageViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemFpDoctorTalk doctorTalk, int position, MultiTypeFactoryAdapter<?> adapter) {
            create_time.setText(doctorTalk.createTime);
            //设置头像
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80)
                    .d(80);
            if ("1".equals(userRole)) {
                imageLoader.displayImageWithOptions(photo, doctorTalk.photo, R.drawable.ico_group_doctor_defont_doctor, options);
            } else {
                imageLoader.displayImageWithOptions(photo, doctorTalk.photo, R.drawable.ico_group_doctor_defont_group, options);
            }
            PicassoBitmapOptions options2 = new PicassoBitmapOptions(image);
            options2.b(R.drawable.ico_image_default)
                    .a(R.drawable.ico_image_error)
                    .c(66)
                    .d(66)
                    .b("ListItemGroupDoctorNewsAdapter");
            image.a(doctorTalk.content, options2, null);
            image.setTag(doctorTalk.content);
            // The click listener is attached only when this adapter drives the row, since onClick
            // relies on its imageUrls list.
            if (adapter instanceof ListItemFpTalkAdapter)
                image.setOnClickListener((View.OnClickListener) adapter);
        }
    }


    /**
     * 病人咨询内容text
     */
    static class AskTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemFpDoctorTalk> {

        @InjectView(R.id.content)
        TextView content;

        @InjectView(R.id.photo)
        CircleImageView photo;

        @InjectView(R.id.create_time)
        TextView create_time;


        public AskTextViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemFpDoctorTalk doctorTalk, int position, MultiTypeFactoryAdapter<?> adapter) {
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80)
                    .d(80);
            imageLoader.displayImageWithOptions(photo, patientPhotoUrl, R.drawable.ico_online_patient_logo, options);
            create_time.setText(doctorTalk.createTime);
            content.setText(doctorTalk.content);
        }
    }

    /**
     * 病人咨询内容image
     */
    static class AskImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemFpDoctorTalk> {

        @InjectView(R.id.photo)
        CircleImageView photo;

        @InjectView(com.qq.mid.R.id.image)
        NetworkedCacheableImageView image;

        @InjectView(R.id.create_time)
        TextView create_time;

        public AskImageViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemFpDoctorTalk doctorTalk, int position, MultiTypeFactoryAdapter<?> adapter) {
            create_time.setText(doctorTalk.createTime);
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80)
                    .d(80);
            imageLoader.displayImageWithOptions(photo, patientPhotoUrl, R.drawable.ico_online_patient_logo, options);
            PicassoBitmapOptions options2 = new PicassoBitmapOptions(image);
            options2.b(R.drawable.ico_image_default)
                    .a(R.drawable.ico_image_error)
                    .c(66)
                    .d(66)
                    .b("ListItemGroupDoctorNewsAdapter");
            image.a(doctorTalk.content, options2, null);
            // The tag must equal the content string stored in imageUrls; otherwise onClick's
            // indexOf returns -1.
            image.setTag(doctorTalk.content);
            if (adapter instanceof ListItemFpTalkAdapter)
                image.setOnClickListener((View.OnClickListener) adapter);
        }
    }

    /**
     * Maps a two-digit report code to a report type index: "02" gives "0", "03" gives "1", "06"
     * gives "2", "08" gives "3" and "09" gives "4". Any other input, including null, gives "99",
     * because equals is called on the literal and never on the argument.
     */
    private static String mapReportType(String type) {
        String reportType = "99";
        if ("02".equals(type)) {
            reportType = "0";
        } else if ("03".equals(type)) {
            reportType = "1";
        } else if ("06".equals(type)) {
            reportType = "2";
        } else if ("08".equals(type)) {
            reportType = "3";
        } else if ("09".equals(type)) {
            reportType = "4";
        }
        return reportType;
    }

}
