/*
 * Shows one article: the id and class name come from the launching intent or from saved state, a
 * request fetches the detail, and onDataLoaded fills the title, date, source and HTML body. The
 * same load fills share content for four share targets and sets isShare, which getType checks
 * before opening the share panel. Until the article arrives, the header button therefore does
 * nothing. The QQ, QZone and Weixin SSO handlers are set up in onCreate, after the request has
 * been started.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollWebView;
import com.health.zyyy.patient.subscribe.activity.article.model.ArticleDetailModel;
import com.lanrelor.umeng.share.UmengConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import icepick.State;

import zj.health.zyyy.R;

public class ArticleDetailActivity extends
        BaseLoadingActivity<ArticleDetailModel> {
    @InjectView(R.id.article_detail_title)
    TextView title;
    @InjectView(R.id.article_detail_date)
    TextView date;
    @InjectView(R.id.article_detail_from)
    TextView from;
    @InjectView(R.id.article_body)
    ScrollWebView body;
    /**
     * There is one share service per activity, obtained for a fixed descriptor string;
     * setupShareContent and getType both act on it.
     */
    private final UMSocialService shareService = UMServiceFactory.a("com.zyyy.umeng.share");
    @State
    long articleId;
    @State
    String className;
    /**
     * This is a boxed Boolean defaulting to false; only onDataLoaded sets it to true.
     */
    @State
    Boolean isShare = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, because inject looks up the views this layout
        // declares.
        setContentView(R.layout.layout_article_detail);
        ButterKnife.inject(this);
        // This must run before the header and the request, because both read className and
        // articleId.
        restoreArguments(savedInstanceState);
        new HeaderView(this).setTitle(className).setRightSmallImageHidden(R.drawable.btn_show_unselect);
        loadArticle();
        initShare();
    }

    private void initShare() {
        initShareHandlers();

    }

    @OnClick(R.id.header_right_small)
    public void getType() {
        // Share content is only set in onDataLoaded, so opening the panel before the load would
        // have nothing to share.
        if (isShare) {
            shareService.c().a(
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE);
            shareService.a(this, false);
        }

    }

    /**
     * articleId is sent as the "id" parameter, and it is 0 if the intent carried no "id" extra.
     * The response's "model" object is parsed as ArticleDetailModel, the type onDataLoaded
     * receives.
     */
    private void loadArticle() {
        new RequestBuilder(this).api("api.get.article.detail2.0")
                .param("id", articleId)
                .parse("model", ArticleDetailModel.class)
                .request();
    }

    private void restoreArguments(Bundle savedInstanceState) {
        // On a fresh start the values come from the "id" and "class_name" extras that
        // ArticleMultiListFragment puts on its intent. After recreation the saved bundle is used
        // instead, and the intent is not read again.
        if (savedInstanceState == null) {
            articleId = getIntent().getLongExtra("id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This runs after super, so the fields are added to the bundle the platform has already
        // filled.
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onDataLoaded(ArticleDetailModel m) {
        // From this point on, getType opens the share panel.
        isShare = true;
        title.setText(m.title);
        date.setText(m.begin_date);
        from.setText(m.source);
        // With a null base URL, relative links and images inside the HTML content have no base to
        // resolve against.
        body.loadDataWithBaseURL(null, m.content, "text/html", "utf-8", null);
        setupShareContent(m);
    }

    /**
     * The service first receives class_name directly. Each of the four content objects then gets
     * the same fields: title through d, class_name through a with a String, detail_url through b,
     * and the launcher icon as the image. The QZone object differs only in the order of these
     * calls. All four objects are handed to the same service.
     */
    private void setupShareContent(ArticleDetailModel m) {
        shareService.a(m.class_name);
        UMImage image = new UMImage(this, R.drawable.ic_launcher_f);
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.d(m.title);
        weixinContent.a(m.class_name);
        weixinContent.b(m.detail_url);
        weixinContent.a((UMediaObject) image);
        shareService.a(weixinContent);

        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.d(m.title);
        circleMedia.a(m.class_name);
        circleMedia.b(m.detail_url);
        circleMedia.a((UMediaObject) image);
        shareService.a(circleMedia);
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.d(m.title);
        qzone.b(m.detail_url);
        qzone.a(m.class_name);
        qzone.a((UMediaObject) image);
        shareService.a(qzone);
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.d(m.title);
        qqShareContent.a(m.class_name);
        qqShareContent.b(m.detail_url);
        qqShareContent.a((UMediaObject) image);
        shareService.a(qqShareContent);
    }

    private void initShareHandlers() {
        initQqSso();
        initWeixinSso();
    }

    private void initQqSso() {
        String qqAppId = UmengConfig.getQqAppId();
        String qqAppKey = UmengConfig.getQqAppKey();
        // The QQ and QZone handlers share the app id and key from UmengConfig; each is built and
        // then has i() called on it.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, qqAppId,
                qqAppKey);
        qqSsoHandler.i();
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this,
                qqAppId, qqAppKey);
        qZoneSsoHandler.i();
    }

    private void initWeixinSso() {
        String wxAppId = UmengConfig.getWeixinAppId();
        String wxAppSecret = UmengConfig.getWeixinAppSecret();
        UMWXHandler wxHandler = new UMWXHandler(this, wxAppId,
                wxAppSecret);
        wxHandler.i();
        // This is a second handler with the same credentials; it differs from wxHandler only by
        // the d(true) call before i().
        UMWXHandler wxCircleHandler = new UMWXHandler(this, wxAppId,
                wxAppSecret);
        wxCircleHandler.d(true);
        wxCircleHandler.i();
    }

}
