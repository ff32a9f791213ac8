/*
 * Renders a list of ListItemTalkNews items. Each item's type selects both a layout and a view
 * holder, and the holder fills its views in bind. The constructor stores the doctor and patient
 * names, the image permission flag and a new image loader in static fields that every holder
 * reads, so the most recently built adapter's values apply to all holders. The adapter also keeps
 * the addresses of image items in list order. An image view carries its address as a tag, and
 * clicking it opens ImagesActivity at that address's index.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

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
import com.health.zyyy.patient.common.utils.Toaster;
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

/**
 * Implements View.OnClickListener itself because the two image holders install this adapter as the
 * click listener on their image views.
 */
public class ListItemTalkNewsAdapter extends MediaFactoryAdapter<ListItemTalkNews> implements View.OnClickListener {
  /**
   * These statics are shared by every instance and overwritten by each constructor call. The
   * nested holders are static classes and read them directly.
   */
  static String doctorName;
  static String patientName;
  static String imagePermission;
  static AsynImageLoaderNews imageLoader;
  /**
   * Holds the file addresses of image items in adapter order; an address's index here is the
   * position sent to ImagesActivity.
   */
  private final ArrayList<String> imageUrls;
  final Context context;

  public ListItemTalkNewsAdapter(Context context, List<ListItemTalkNews> list, String doctorName, String patientName,
      String imagePermission) {
    super(context, list);
    ListItemTalkNewsAdapter.doctorName = doctorName;
    ListItemTalkNewsAdapter.patientName = patientName;
    ListItemTalkNewsAdapter.imagePermission = imagePermission;
    imageUrls = new ArrayList<String>();
    this.context = context;
    // Runs after super(context, list), so getCount and getItemAt already see the list passed in.
    collectImageUrls();
    imageLoader = new AsynImageLoaderNews(context);
  }

  /**
   * Rebuilds imageUrls from scratch. For items with typeCode 0, 1, 10, 11, the result is the
   * addresses of items 1 and 3. Repeated addresses are kept, so indexOf later finds the first one.
   */
  private void collectImageUrls() {
    if (!imageUrls.isEmpty()) {
      imageUrls.clear();
    }
    int N = getCount();
    for (int i = 0; i < N; i++) {
      ListItemTalkNews item = getItemAt(i);
      // Types 1 and 11 are the two image types that getLayoutId maps to the ask and answer image
      // layouts; no other type adds an address here.
      if (item.typeCode == 1) {
        imageUrls.add(item.fileAddress);
      }
      if (item.typeCode == 11) {
        imageUrls.add(item.fileAddress);
      }
    }
  }

  @Override
  public int getViewTypeCount() {
    // ListItemTalkNews gives types up to 18 (education and remind answers), and Android requires
    // every view type to be below this count.
    return 19;
  }

  /**
   * Recollects image addresses whenever the data changes, so click positions follow the current
   * list contents.
   */
  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
    collectImageUrls();
  }

  /**
   * Maps each item type to a layout. Types 2, 3 and 6 use the ask report layouts and 12, 13 and 16
   * the answer report layouts. Types not listed, such as 4, 5 or 7, fall back to the ask text
   * layout.
   */
  @Override
  protected int getLayoutId(int itemType) {
    int res;
    switch (itemType) {
    case 0:// 咨询文本
      res = R.layout.list_item_online_ask_text;
      break;
    case 1:// 咨询图片
      res = R.layout.list_item_online_ask_image;
      break;
    case 15:
      res = R.layout.list_item_online_answer_voice;
      break;
    case 10:// 回复文本
      res = R.layout.list_item_online_answer_text;
      break;
    case 11:// 回复图片
      res = R.layout.list_item_online_answer_image;
      break;
    case 8:// 评论分数
      res = R.layout.list_item_online_commend_score;
      break;
    case 9:// 评论文本
      res = R.layout.list_item_online_commend_text;
      break;
    case 2:// 检验单
      res = R.layout.list_item_online_ask_report_jyd;
      break;
    case 3:// 检查单
      res = R.layout.list_item_online_ask_report_jcd;
      break;
    case 6:// 体检单
      res = R.layout.list_item_online_ask_report_tjd;
      break;
    case 12: //检验单
      res = R.layout.list_item_online_answer_report_jyd;
      break;
    case 13:// 检查单
      res = R.layout.list_item_online_answer_report_jcd;
      break;
    case 16:// 体检单
      res = R.layout.list_item_online_answer_report_tjd;
      break;
    default:
      res = R.layout.list_item_online_ask_text;
    }
    return res;

  }

  /**
   * Must stay paired with getLayoutId, because each holder injects ids that its layout has to
   * contain. Types 3 and 6 reuse AskReportJydViewHolder, and 13 and 16 reuse
   * AnswerReportJydViewHolder. Their layouts therefore need photo, create_time, content and
   * content_layout, or injection throws IllegalStateException.
   */
  @Override
  protected MultiTypeViewHolderFactory<ListItemTalkNews> createViewHolder(View view, int itemType) {
    MultiTypeViewHolderFactory<ListItemTalkNews> holder;
    switch (itemType) {
    case 0:// 咨询文本
      holder = new AskTextViewHolder(view);
      break;
    case 1:// 咨询图片
      holder = new AskImageViewHolder(view);
      break;
    case 10:// 回复文本
      holder = new AnswerTextViewHolder(view);
      break;
    case 11:// 回复图片
      holder = new AnswerImageViewHolder(view);
      break;
    case 8:// 评论分数
      holder = new CommendScoreViewHolder(view);
      break;
    case 9:// 评论文本
      holder = new CommendTextViewHolder(view);
      break;
    case 15:
      // Only the voice holder receives the adapter at construction, which it passes to its media
      // base class.
      holder = new AnswerVoiceViewHolder(this, view);
      break;
    case 2:// 检验单
      holder = new AskReportJydViewHolder(view);
      break;
    case 3:// 检查单
      holder = new AskReportJydViewHolder(view);
      break;
    case 6:// 体检单
      holder = new AskReportJydViewHolder(view);
      break;
    case 12:// 检验单
      holder = new AnswerReportJydViewHolder(view);
      break;
    case 13:// 检查单
      holder = new AnswerReportJydViewHolder(view);
      break;
    case 16:// 体检单
      holder = new AnswerReportJydViewHolder(view);
      break;
    default:
      // Matches the default layout chosen in getLayoutId, so unknown types still get a holder
      // whose views exist.
      holder = new AskTextViewHolder(view);
      break;
    }
    return holder;
  }

  static class AskTextViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
    @InjectView(R.id.photo)
    CircleImageView photo;
    @InjectView(R.id.create_time)
    TextView create_time;
    @InjectView(R.id.content)
    TextView content;

    public AskTextViewHolder(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
      // The patient's name and the patient placeholder drawable go to the shared loader for the
      // avatar. The answer holders pass doctorName and the doctor drawable instead.
      imageLoader.displayImage(photo, patientName, R.drawable.ico_online_patient_logo);
      create_time.setText(item.createTime);
      content.setText(item.content);
    }
  }

  static class AnswerTextViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
    @InjectView(R.id.photo)
    CircleImageView photo;
    @InjectView(R.id.create_time)
    TextView create_time;
    @InjectView(R.id.content)
    TextView content;

    public AnswerTextViewHolder(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
      imageLoader.displayImage(photo, doctorName, R.drawable.ico_online_doctor_logo);
      create_time.setText(item.createTime);
      content.setText(item.content);
    }
  }

  static class AskImageViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
    @InjectView(R.id.photo)
    CircleImageView photo;
    @InjectView(R.id.create_time)
    TextView create_time;
    @InjectView(R.id.image)
    NetworkedCacheableImageView image;

    public AskImageViewHolder(View view) {
      ButterKnife.inject(this, view);
    }

    /**
     * Tags the image with its file address so onClick can find its index in imageUrls. The remote
     * image loads only when imagePermission equals "1"; any other value, including null, shows a
     * fixed drawable.
     */
    @Override
    public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
      create_time.setText(item.createTime);
      imageLoader.displayImage(photo, patientName, R.drawable.ico_online_patient_logo);
      image.setTag(item.fileAddress);
      if ("1".equals(imagePermission)) {
        PicassoBitmapOptions options = new PicassoBitmapOptions(image);
        options.b(R.drawable.ico_image_default).a(R.drawable.ico_image_error).c(66).d(66)
            .b("ListItemGroupDoctorNewsAdapter");
        image.a(item.fileAddress, options, null);
      } else {
        image.setImageResource(R.drawable.bg_patient_photo_defult);
      }
      // Guards the cast, since bind accepts any MultiTypeFactoryAdapter. The listener is installed
      // even without permission, and onClick then shows the no-permission message.
      if (adapter instanceof ListItemTalkNewsAdapter) {
        image.setOnClickListener((View.OnClickListener) adapter);
      }
    }
  }

  static class AnswerImageViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
    @InjectView(R.id.photo)
    CircleImageView photo;
    @InjectView(R.id.create_time)
    TextView create_time;
    @InjectView(R.id.image)
    NetworkedCacheableImageView image;

    public AnswerImageViewHolder(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
      create_time.setText(item.createTime);
      imageLoader.displayImage(photo, doctorName, R.drawable.ico_online_doctor_logo);
      image.setTag(item.fileAddress);
      if ("1".equals(imagePermission)) {
        PicassoBitmapOptions options = new PicassoBitmapOptions(image);
        options.b(R.drawable.ico_image_default).a(R.drawable.ico_image_error).c(66).d(66)
            .b("ListItemGroupDoctorNewsAdapter");
        image.a(item.fileAddress, options, null);
      } else {
        image.setImageResource(R.drawable.bg_patient_photo_defult);
      }
      if (adapter instanceof ListItemTalkNewsAdapter) {
        image.setOnClickListener((View.OnClickListener) adapter);
      }
    }
  }

  static class CommendScoreViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
    @InjectView(R.id.ratingBar)
    RatingBar ratingBar;

    public CommendScoreViewHolder(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
      // Shows item.score directly as the rating, with no scaling.
      ratingBar.setRating(item.score);
    }
  }

  static class CommendTextViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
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

  /**
   * Lets its media base class handle playback through the getters below, which return the injected
   * voice, progress bar and root views.
   */
  static class AnswerVoiceViewHolder extends MediaFactoryAdapter.MediaViewHolder<ListItemTalkNews> {
    @InjectView(R.id.online_answer_voice)
    View voice;
    @InjectView(R.id.photo)
    CircleImageView photo;
    @InjectView(R.id.online_answer_voice_load)
    ProgressBar bar;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.online_answer_frame)
    View root;
    @InjectView(R.id.create_time)
    TextView create_time;

    public AnswerVoiceViewHolder(MediaFactoryAdapter<ListItemTalkNews> adapter, View view) {
      super(adapter);
      ButterKnife.inject(this, view);
    }

    @Override
    protected View getVoiceView() {
      return voice;
    }

    @Override
    protected View getProgressBar() {
      return bar;
    }

    @Override
    protected int getAnimationRes() {
      return R.anim.voice_animation_answer;
    }

    @Override
    protected View getRootView() {
      return root;
    }

    @Override
    protected int getPlaceholderId() {
      return 0;
    }

    /**
     * Calls super.bind first so the base class handles the media part, then fills the text fields;
     * time shows item.content.
     */
    @Override
    public void bind(ListItemTalkNews item, int position, MediaFactoryAdapter<?> adapter) {
      super.bind(item, position, adapter);
      time.setText(item.content);
      create_time.setText(item.createTime);
      imageLoader.displayImage(photo, doctorName, R.drawable.ico_online_doctor_logo);
    }
  }

  /**
   * Play and stop both return the same animation resource.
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
   * Uses the application-wide record directory from AppContext.
   */
  @Override
  protected File getCacheDirectory() {
    return AppContext.getInstance().recordDir;
  }

  static class AskReportJydViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
    @InjectView(R.id.photo)
    CircleImageView photo;
    @InjectView(R.id.create_time)
    TextView create_time;
    @InjectView(R.id.content)
    TextView content;
    /**
     * Set in bind and read by onReportClick, so a click reports the item the holder currently
     * shows.
     */
    ListItemTalkNews item;

    public AskReportJydViewHolder(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
      this.item = item;
      imageLoader.displayImage(photo, patientName, R.drawable.ico_online_patient_logo);
      create_time.setText(item.createTime);
      content.setText(item.content);
    }

    /**
     * Parses fileAddress as a long and posts it on the bus with the content and the mapped type2
     * code. For example, fileAddress "123" and typeCode2 "03" give an event of 123, the content
     * and "1". A non-numeric address only prints a stack trace and posts nothing.
     */
    @OnClick(R.id.content_layout)
    public void onReportClick() {
      try {
        BusProvider.getBus().post(
            new NewsReportAndEducationEvent(Long.parseLong(item.fileAddress), item.content, mapReportCode(
                item.typeCode2)));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      } catch (Exception e) {

        e.printStackTrace();
      }
    }
  }

  static class AnswerReportJydViewHolder implements MultiTypeViewHolderFactory<ListItemTalkNews> {
    @InjectView(R.id.photo)
    CircleImageView photo;
    @InjectView(R.id.create_time)
    TextView create_time;
    @InjectView(R.id.content)
    TextView content;
    ListItemTalkNews item;

    public AnswerReportJydViewHolder(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(ListItemTalkNews item, int position, MultiTypeFactoryAdapter<?> adapter) {
      // Stores the item so onReportClick can use it; the avatar uses the doctor's name and
      // drawable.
      this.item = item;
      imageLoader.displayImage(photo, doctorName, R.drawable.ico_online_doctor_logo);
      create_time.setText(item.createTime);
      content.setText(item.content);
    }

    /**
     * Same as AskReportJydViewHolder.onReportClick: a parse failure or any other exception is
     * printed, and no event is posted.
     */
    @OnClick(R.id.content_layout)
    public void onReportClick() {
      try {
        BusProvider.getBus().post(
            new NewsReportAndEducationEvent(Long.parseLong(item.fileAddress), item.content, mapReportCode(
                item.typeCode2)));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      } catch (Exception e) {

        e.printStackTrace();
      }
    }
  }

  /** 检验单 检查单 体检单 类型的映射 */
  private static String mapReportCode(String type) {
    // The literal is on the left, so a null type falls through to "99" instead of throwing. For
    // example, "06" gives "2" and "05" gives "99".
    if ("02".equals(type)) {
      return "0";
    } else if ("03".equals(type)) {
      return "1";
    } else if ("06".equals(type)) {
      return "2";
    } else if ("08".equals(type)) {
      return "3";
    } else if ("09".equals(type)) {
      return "4";
    }
    return "99";
  }

  @Override
  public void onClick(View v) {
    // The tag is the file address that an image holder stored in bind.
    Object obj = v.getTag();
    // A view without a tag ignores the click.
    if (obj != null) {
      if ("1".equals(imagePermission)) {
        String url = obj.toString();
        // With imageUrls of a, b, c and tag b, id is 1. A repeated address gives the index of its
        // first occurrence.
        int id = imageUrls.indexOf(url);
        Intent intent = new Intent(context, ImagesActivity.class);
        intent.putExtra("position", id);
        // Copies the current addresses into an array so ImagesActivity receives the full list
        // along with the starting position.
        String[] urls = new String[imageUrls.size()];
        imageUrls.toArray(urls);
        intent.putExtra("urls", urls);
        context.startActivity(intent);
      } else {
        // Without permission, the click shows a short message instead of opening the viewer.
        Toaster.showShort(context, R.string.permission_no_img);
      }
    }
  }
}
