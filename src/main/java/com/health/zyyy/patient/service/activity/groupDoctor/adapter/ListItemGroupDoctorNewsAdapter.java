/*
 * Shows a doctor-group conversation as a multi-type list: each view type gets its own row layout
 * and a matching holder, and the holder fills its views from one ListItemTalkNews. The constructor
 * stores the patient avatar and owner type in static fields, which the static nested holders read
 * during bind. It also collects the URLs of all image messages. Image rows send taps to the
 * adapter's onClick, which opens ImagesActivity on that list, while report, reminder and education
 * rows post a NewsReportAndEducationEvent on the bus. Voice rows rely on the MediaFactoryAdapter
 * playback hooks overridden further down.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.event.NewsReportAndEducationEvent;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.home.activity.home.adapter.MediaFactoryAdapter;
import com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter;
import com.health.zyyy.patient.service.activity.online.ImagesActivity;
import com.health.zyyy.patient.service.activity.online.model.ListItemTalkNews;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

@SuppressWarnings("unused")
public class ListItemGroupDoctorNewsAdapter extends MediaFactoryAdapter<ListItemTalkNews> implements View.OnClickListener {

    /**
     * Static because the nested holder classes are static and have no outer instance to read from.
     * Each constructor call replaces it, so all adapters share the most recently created loader.
     */
    static AsynImageLoaderNews imageLoader;

    /**
     * URLs of the image messages in item order, rebuilt from the items by refreshImageUrls.
     * onClick turns a tapped URL into an index in this list.
     */
    private final ArrayList<String> imageUrls;
    /**
     * Used only to start ImagesActivity from onClick.
     */
    final Context context;

    /**
     * Static for the same reason as imageLoader, so the adapter constructed last decides the
     * avatar that every patient-side row shows.
     */
    static String patientAvatar;

    /**
     * The answer-side holders compare this with "1". "1" selects the doctor placeholder drawable;
     * any other value, null included, selects the group one.
     */
    static String ownerType;

    /**
     * Assigning through this still writes the shared static fields. Constructing a second adapter
     * therefore changes what rows of an existing one show the next time they bind.
     */
    public ListItemGroupDoctorNewsAdapter(Context context, List<ListItemTalkNews> datas,String ownerType,String patientAvatar) {
        super(context, datas);
        this.patientAvatar = patientAvatar;
        this.ownerType = ownerType;
        this.imageUrls = new ArrayList<>();
        this.context = context;

        imageLoader = new AsynImageLoaderNews(context);

        // Fills imageUrls for the initial items; later data changes are picked up through
        // notifyDataSetChanged.
        refreshImageUrls();
    }

    /**
     * Walks all items and keeps the content of each item whose typeCode is 1 or 11, the same
     * numbers as the patient and doctor image view types. For example, items with typeCodes 0, 1,
     * 10, 11 and contents a, b, c, d give [b, d]. The same URL sent in two messages is stored
     * twice.
     */
    private void refreshImageUrls() {
        // Clearing first lets the method be repeated; without it, each refresh would append the
        // same URLs again.
        if (!imageUrls.isEmpty()) imageUrls.clear();

        int count = getCount();
        for (int i = 0; i < count; i++) {
            ListItemTalkNews news = getItemAt(i);
            if (news.typeCode == 1) {// 图片
                imageUrls.add(news.content);
            }
            if (news.typeCode == 11) {// 图片
                imageUrls.add(news.content);
            }

        }
    }

    /**
     * Android list adapters require every view type to be below this count. The largest type
     * handled below is 18, hence 19.
     */
    @Override
    public int getViewTypeCount() {
        return 19;
    }

    /**
     * Calls the base first, then rebuilds imageUrls so that the URLs handed to ImagesActivity
     * match the current items. Changing the data without going through this method leaves the
     * image indices stale.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        refreshImageUrls();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Type 0 (patient text) and any type not listed below, such as 4, 5 or 14, fall back to
        // this layout.
        int layout = R.layout.list_item_online_ask_text;
        switch (viewType) {
            case 1:// 患者图片
                layout = R.layout.list_item_online_ask_image;
                break;
            case 7:// 系统文本
                layout = R.layout.list_item_online_system_text;
                break;
            case 9: // 患者文本描述
                layout = R.layout.list_item_online_commend_text;
                break;
            case 8: // 服务评分
                layout = R.layout.list_item_online_commend_score;
                break;
            case 15:// 医生语音
                layout = R.layout.list_item_online_answer_voice;
                break;
            case 11:// 医生图片
                layout = R.layout.list_item_online_answer_image;
                break;
            case 10:// 医生文本描述
                layout = R.layout.list_item_online_answer_text;
                break;
            case 17:// 健康教育
                layout = R.layout.list_item_online_answer_education;
                break;
            case 18:// 提醒
                layout = R.layout.list_item_online_answer_remind;
                break;
            case 2:// 检验单
                layout = R.layout.list_item_online_ask_report_jyd;
                break;
            case 12:// 检验单
                layout = R.layout.list_item_online_answer_report_jyd;
                break;
            case 3:// 检查单
                layout = R.layout.list_item_online_ask_report_jcd;
                break;
            case 13:// 检查单
                layout = R.layout.list_item_online_answer_report_jcd;
                break;
            case 6:// 体检单
                layout = R.layout.list_item_online_ask_report_tjd;
                break;
            case 16:// 体检单
                layout = R.layout.list_item_online_answer_report_tjd;
                break;
        }
        return layout;
    }

    /**
     * Pairs each type with a holder whose injector requires the ids found in that type's layout
     * from getLayoutId. If the layout lacks any of them, building the holder throws
     * IllegalStateException.
     */
    @Override
    protected MultiTypeViewHolderFactory<ListItemTalkNews> createViewHolder(View view, int type) {
        MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemTalkNews> holder;
        switch (type) {
            case 7:// 系统文本
                holder = new SystemTextViewHolder(view);
                break;
            case 0:// 患者文本
                holder = new AskTextViewHolder(view);
                break;
            case 9: // 患者文本描述
                holder = new CommendTextViewHolder(view);
                break;
            case 8: // 服务评分
                holder = new CommendScoreViewHolder(view);
                break;
            case 10:// 医生文本描述
                holder = new AnswerTextViewHolder(view);
                break;
            case 11:// 医生图片
                holder = new AnswerImageViewHolder(view);
                break;
            case 1:// 患者图片
                holder = new AskImageViewHolder(view);
                break;
            case 15:// 医生语音
                // Only the voice holder receives the adapter, which its MediaViewHolder base takes
                // in its constructor.
                holder = new AnswerVoiceViewHolder(this, view);
                break;
            // Types 3, 6, 13 and 16 reuse the two report holders even though getLayoutId gives
            // them their own jcd and tjd layouts. Those layouts must therefore carry create_time,
            // content, photo and content_layout as well.
            case 2:// 检验单
                holder = new AskReportJydViewHolder(view);
                break;
            case 12:// 检验单
                holder = new AnswerReportJydViewHolder(view);
                break;
            case 3:// 检查单
                holder = new AskReportJydViewHolder(view);
                break;
            case 13:// 检查单
                holder = new AnswerReportJydViewHolder(view);
                break;
            case 16:// 体检单
                holder = new AnswerReportJydViewHolder(view);
                break;
            case 6:// 体检单
                holder = new AskReportJydViewHolder(view);
                break;
            case 17:// 健康教育
                holder = new AnswerEducationViewHolder(view);
                break;
            case 18:// 提醒
                holder = new AnswerRemindViewHolder(view);
                break;
            // Matches getLayoutId's default, so an unlisted type such as 4 gets the patient text
            // layout together with this holder.
            default:
                holder = new AskTextViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Plain text row with no avatar and no time.
     */
    static class SystemTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemTalkNews> {

        @InjectView(R.id.content)
        TextView content;

        public SystemTextViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            content.setText(item.content);
        }
    }

    /**
     * Patient text row; its avatar always comes from the shared patientAvatar, never from the
     * item.
     */
    static class AskTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemTalkNews> {

        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.photo)
        CircleImageView photo;

        public AskTextViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80).d(80);
            imageLoader.displayImageWithOptions(photo,patientAvatar, R.drawable.ico_online_patient_logo, options);
            create_time.setText(item.createTime);
            content.setText(item.content);

        }

    }

    /**
     * Shows only the patient's written comment text.
     */
    static class CommendTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemTalkNews> {

        @InjectView(R.id.content)
        TextView content;

        public CommendTextViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            content.setText(item.content);

        }

    }

    static class CommendScoreViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemTalkNews> {
        @InjectView(R.id.ratingBar)
        RatingBar ratingBar;

        public CommendScoreViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            // item.score goes straight to setRating; how many stars it fills depends on the bar's
            // own settings in the layout.
            ratingBar.setRating(item.score);
        }

    }

    /**
     * Doctor-side text row. Unlike AskTextViewHolder, it takes the avatar source from each item's
     * sourceDate, and the placeholder depends on ownerType.
     */
    static class AnswerTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemTalkNews> {

        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.photo)
        CircleImageView photo;

        public AnswerTextViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80).d(80);
            // The literal comes first, so a null ownerType gives false and selects the group
            // drawable instead of throwing.
            if ("1".equals(ownerType)) {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_doctor, options);
            }else {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_group, options);
            }
            create_time.setText(item.createTime);
            content.setText(item.content);

        }

    }

    /**
     * Patient image row: it shows the image named by item.content and lets the adapter handle taps
     * on it.
     */
    static class AskImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemTalkNews> {

        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.photo)
        CircleImageView photo;
        @InjectView(com.qq.mid.R.id.image)
        NetworkedCacheableImageView image;

        public AskImageViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            create_time.setText(item.createTime);

            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80).d(80);
            imageLoader.displayImageWithOptions(photo,patientAvatar, R.drawable.ico_online_patient_logo, options);

            PicassoBitmapOptions options2 = new PicassoBitmapOptions(image);
            options2.b(R.drawable.ico_image_default).a(R.drawable.ico_image_error).c(66).d(66).b("ListItemGroupDoctorNewsAdapter");
            image.a(item.content, options2, null);
            // The tag carries the URL to onClick, which looks it up in imageUrls. It must equal
            // the string refreshImageUrls stored, or the index found is -1.
            image.setTag(item.content);

            // Only a ListItemGroupDoctorNewsAdapter provides the onClick that opens
            // ImagesActivity; with any other adapter, no listener is set here.
            if (adapter instanceof ListItemGroupDoctorNewsAdapter) {
                ListItemGroupDoctorNewsAdapter adapter1 = (ListItemGroupDoctorNewsAdapter) adapter;
                image.setOnClickListener(adapter1);
            }

        }

    }

    /**
     * Opens ImagesActivity on all current image URLs, positioned at the tapped one. Example: with
     * imageUrls [a, b, c] and a tag of b, position is 1 and urls is a three-element array. A tag
     * that is not in the list gives position -1, and a URL that appears twice resolves to its
     * first occurrence.
     */
    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        // Views without a tag are ignored; the image holders are the only ones that set tags in
        // bind.
        if (object == null) {
            return;
        }
        String url = object.toString();
        int index = imageUrls.indexOf(url);

        Intent intent = new Intent(context, ImagesActivity.class);
        intent.putExtra("position", index);
        // The list is copied into an array because the extra is stored as String[].
        String[] strings = new String[imageUrls.size()];
        imageUrls.toArray(strings);
        intent.putExtra("urls", strings);
        context.startActivity(intent);
    }

    /**
     * Doctor image row. The image is handled as in AskImageViewHolder, but the avatar comes from
     * item.sourceDate and its placeholder depends on ownerType.
     */
    static class AnswerImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemTalkNews> {

        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.photo)
        CircleImageView photo;
        @InjectView(com.qq.mid.R.id.image)
        NetworkedCacheableImageView image;


        public AnswerImageViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            create_time.setText(item.createTime);

            PicassoBitmapOptions optionsPhoto = new PicassoBitmapOptions(photo);
            optionsPhoto.c(80).d(80);
            if ("1".equals(ownerType)) {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_doctor, optionsPhoto);
            }else {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_group, optionsPhoto);
            }

            PicassoBitmapOptions options = new PicassoBitmapOptions(image);
            options.b(R.drawable.ico_image_default).a(R.drawable.ico_image_error).c(66).d(66).b("ListItemGroupDoctorNewsAdapter");
            image.a(item.content, options, null);
            image.setTag(item.content);

            if (adapter instanceof ListItemGroupDoctorNewsAdapter) {
                ListItemGroupDoctorNewsAdapter adapter1 = (ListItemGroupDoctorNewsAdapter) adapter;
                image.setOnClickListener(adapter1);
            }

        }
    }

    /**
     * Hands the MediaFactoryAdapter base the recordDir of the AppContext singleton.
     */
    @Override
    protected File getCacheDirectory() {
        return AppContext.getInstance().recordDir;
    }

    /**
     * Play and stop both return voice_animation_answer, the same resource the voice holder returns
     * from getAnimationRes.
     */
    @Override
    protected int getPlayAnimationRes() {
        return R.anim.voice_animation_answer;
    }

    @Override
    protected int getStopAnimationRes() {
        return R.anim.voice_animation_answer;
    }

    /**
     * Doctor voice row. It supplies its voice view, progress bar and root to the MediaViewHolder
     * base through the overrides below, and fills the time labels and avatar itself.
     */
    static class AnswerVoiceViewHolder extends MediaViewHolder<ListItemTalkNews> {
        @InjectView(com.qq.mid.R.id.time)
        TextView time;
        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.photo)
        CircleImageView photo;
        @InjectView(R.id.online_answer_frame)
        View root;
        @InjectView(R.id.online_answer_voice_load)
        ProgressBar bar;
        @InjectView(R.id.online_answer_voice)
        View voice;

        public AnswerVoiceViewHolder(MediaFactoryAdapter<ListItemTalkNews> adapter, View view) {
            // Java requires the super call first, so the fields are injected only after the base
            // holder has been built.
            super(adapter);
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MediaFactoryAdapter<?> adapter) {
            // The base bind runs before the labels and avatar are set; item.extraInfo goes to the
            // time label and item.createTime to create_time.
            super.bind(item, position, adapter);
            time.setText(item.extraInfo);
            create_time.setText(item.createTime);

            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80).d(80);
            if ("1".equals(ownerType)) {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_doctor, options);
            }else {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_group, options);
            }

        }

        @Override
        protected View getVoiceView() {
            return voice;
        }

        @Override
        protected View getProgressBar() {
            return bar;
        }

        protected int getAnimationDelay() {
            return 0;
        }

        @Override
        protected int getAnimationRes() {
            return R.anim.voice_animation_answer;
        }

        @Override
        protected View getRootView() {
            return root;
        }

        /**
         * Returns 0, which is never a valid Android resource id.
         */
        @Override
        protected int getPlaceholderId() {
            return 0;
        }
    }

    /**
     * Patient report row, used for view types 2, 3 and 6. It keeps the bound item so that a tap
     * can report it.
     */
    static class AskReportJydViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.photo)
        CircleImageView photo;

        /**
         * Overwritten on every bind, so a recycled holder always reports the item it currently
         * shows.
         */
        ListItemTalkNews news;

        public AskReportJydViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            news = item;
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80).d(80);
            imageLoader.displayImageWithOptions(photo, patientAvatar, R.drawable.ico_online_patient_logo, options);

            create_time.setText(item.createTime);
            content.setText(item.content);
        }

        /**
         * The injector attaches this to content_layout's click listener. It reads news, so bind
         * must already have run, and it maps typeCode2 before posting; for example, typeCode2 "03"
         * posts type "1".
         */
        @OnClick(R.id.content_layout)
        public void onReportClick() {
            BusProvider.getBus().post(new NewsReportAndEducationEvent(news.fileUrl, news.content, mapNewsType(news.typeCode2)));
        }
    }

    /**
     * Doctor report row for view types 12, 13 and 16. A tap behaves as in AskReportJydViewHolder,
     * but the avatar comes from item.sourceDate.
     */
    static class AnswerReportJydViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.photo)
        CircleImageView photo;

        ListItemTalkNews news;

        public AnswerReportJydViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            news = item;
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80).d(80);
            if ("1".equals(ownerType)) {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_doctor, options);
            }else {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_group, options);
            }

            create_time.setText(item.createTime);
            content.setText(item.content);

        }

        @OnClick(R.id.content_layout)
        public void onReportClick() {
            BusProvider.getBus().post(new NewsReportAndEducationEvent(news.fileUrl, news.content, mapNewsType(news.typeCode2)));
        }
    }

    /**
     * Doctor reminder row (type 18); a tap posts the same event type as the report rows.
     */
    static class AnswerRemindViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.photo)
        CircleImageView photo;

        @InjectView(R.id.content)
        TextView content;

        ListItemTalkNews news;

        public AnswerRemindViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            news = item;
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80).d(80);
            if ("1".equals(ownerType)) {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_doctor, options);
            }else {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_group, options);
            }

            create_time.setText(item.createTime);
            content.setText(item.content);
        }

        @OnClick(R.id.content_layout)
        public void onReportClick() {
            BusProvider.getBus().post(new NewsReportAndEducationEvent(news.fileUrl, news.content, mapNewsType(news.typeCode2)));
        }

    }

    /**
     * Health-education row (type 17); apart from its layout, binding and tap handling match
     * AnswerRemindViewHolder.
     */
    static class AnswerEducationViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.photo)
        CircleImageView photo;

        @InjectView(R.id.content)
        TextView content;

        ListItemTalkNews news;

        public AnswerEducationViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
            news = item;
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(80).d(80);
            if ("1".equals(ownerType)) {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_doctor, options);
            }else {
                imageLoader.displayImageWithOptions(photo, item.sourceDate, R.drawable.ico_group_doctor_defont_group, options);
            }

            create_time.setText(item.createTime);
            content.setText(item.content);
        }

        @OnClick(R.id.content_layout)
        public void onReportClick() {
            BusProvider.getBus().post(new NewsReportAndEducationEvent(news.fileUrl, news.content, mapNewsType(news.typeCode2)));
        }

    }

    /**
     * Maps a two-digit type code to a one-digit one: "02" gives "0", "03" gives "1", "06" gives
     * "2", "08" gives "3" and "09" gives "4". Anything else, null included, gives "99". The
     * literals are the receivers of equals, so a null input never throws.
     */
    private static String mapNewsType(String type) {
        return "02".equals(type) ? "0" : "03".equals(type) ? "1" : "06".equals(type) ? "2" : "08".equals(type) ? "3" : "09".equals(type) ? "4" : "99";
    }

}
