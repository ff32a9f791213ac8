/*
 * View pager for the home header pictures. It fills a sparse array of picture entries from stored
 * configuration and inflates one image page per position. The constructor loads the pictures and
 * subscribes to the event bus. When a header-success event arrives, the entries are reloaded into
 * the same array, the adapter unsubscribes so later events are ignored, and the pager is told to
 * refresh. Pages with an image URL load it over the network and open the article screen when
 * tapped; pages without one show a local drawable.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.Events;
import com.health.zyyy.patient.common.utils.HomePictureUtils;
import com.health.zyyy.patient.home.activity.home.HomeArticleActivity;
import com.health.zyyy.patient.home.activity.home.model.ListItemHomePicture;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.utils.Log;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class HomePagerAdapter extends PagerAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Entries are keyed by page position, and createPageView expects an entry for every position
     * below getCount.
     */
    private SparseArray<ListItemHomePicture> pictures;

    public HomePagerAdapter(Context context) {
        this.context = context;
        pictures = new SparseArray<ListItemHomePicture>();
        loadPictures();
        this.inflater = LayoutInflater.from(this.context);

        // The adapter stays registered on the bus until the first header-success event, when
        // update unregisters it.
        BusProvider.getBus().register(this);
    }

    public void loadPictures() {
        HomePictureUtils.loadPictureConfig(context, pictures);
    }

    @Subscribe
    public void update(Events.HeaderSuccessEvent e) {
        Log.d("store", "HeaderSuccessEvent");
        HomePictureUtils.loadPictureConfig(context, pictures);
        BusProvider.getBus().unregister(this);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is fixed at three pages, however many pictures were loaded.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so a page matches only its own view.
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    public ListItemHomePicture getPicture(int position) {
        return pictures.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }

    public View createPageView(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.layout_home_main_picture_image,
                container, false);
        final NetworkedCacheableImageView imageView = (NetworkedCacheableImageView) view.findViewById(R.id.header_image);
        final ListItemHomePicture picture = pictures.get(position);
        // With no image URL, the entry's position field is used as a drawable resource id and no
        // click listener is attached.
        if (TextUtils.isEmpty(picture.imageUrl)) {
            imageView.setImageResource(picture.position);
        } else {
            imageView.a(picture.imageUrl, new PicassoBitmapOptions(imageView)
                    .b(R.drawable.bg_home_picture_default), null);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty article URL makes the tap do nothing. Otherwise the article
                    // URL, image URL and title are passed to the article screen as extras.
                    if (picture.articleUrl != null && !"".equals(picture.articleUrl)) {
                        Intent intent = new Intent(context, HomeArticleActivity.class);
                        intent.putExtra("url", picture.articleUrl);
                        intent.putExtra("imgurl", picture.imageUrl);
                        intent.putExtra("title", picture.title);
                        context.startActivity(intent);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(picture.articleUrl)) {

        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that createPageView added, so removing it undoes that page.
        container.removeView((View) object);
    }
}
