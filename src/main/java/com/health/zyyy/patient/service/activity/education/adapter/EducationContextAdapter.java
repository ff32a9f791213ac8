/*
 * Pages a ViewPager through one education book. Page 0 is a table of contents of the menu entries,
 * and the next pages show each entry's HTML content in a WebView. When pageType is anything other
 * than "0", one extra final page loads the given url in a WebView with scripts enabled. The caller
 * supplies the page views in pages, indexed by position, so that list must hold at least
 * getCount() views, each laid out for the kind of page at its position. Views are reused as given
 * rather than inflated here.
 */
package com.health.zyyy.patient.service.activity.education.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.service.activity.education.model.ListItemEducationMenu;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class EducationContextAdapter extends PagerAdapter {
	private ArrayList<ListItemEducationMenu> menus;
	private Context context = null;
	private List<View> pages;
	/**
	 * Only the exact string "0" drops the trailing web page; null or any other value keeps it.
	 */
	private String pageType;
	private String url;

	public EducationContextAdapter(Context context, ArrayList<ListItemEducationMenu> menus, List<View> pages, String pageType, String url2) {
		this.menus = menus;
		this.context = context;
		this.pages = pages;
		this.pageType = pageType;
		this.url = url2;
	}

	@Override
	public int getCount() {
		// Example: three menus give 4 pages when pageType is "0" (contents plus three sections)
		// and 5 otherwise, the fifth being the url page.
		if ("0".equals(pageType)) {
			return menus.size() + 1;
		} else {
			return menus.size() + 2;
		}
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// This identity check works because instantiateItem returns the page view itself as the
		// key object.
		return arg0 == arg1;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		if (position == 0) {// 目录
			ListView listView = (ListView) pages.get(position).findViewById(R.id.list);
			listView.setAdapter(new ListItemEducationMenuListAdapter(context, menus));
			pages.get(position).setId(position);
			container.addView(pages.get(position));
			return pages.get(position);
		} else if ("0".equals(pageType)) {
			WebView webView = (WebView) pages.get(position).findViewById(R.id.webView);
			// Menus are offset by one because position 0 is the contents page, so position 1 shows
			// menus.get(0); the content is loaded as an HTML string with no base URL.
			webView.loadDataWithBaseURL(null, menus.get(position - 1).content, "text/html", "utf-8", null);
			TextView pageNum = ((TextView) pages.get(position).findViewById(R.id.page_num));
			// The label reads like "2/5节    name" for the second of five sections.
			pageNum.setText(position + "/" + menus.size() + "节    " + menus.get(position - 1).name);
			pages.get(position).setId(position);
			container.addView(pages.get(position));
			return pages.get(position);
		} else if (position < menus.size() + 1) {// 内容页
			WebView webView = (WebView) pages.get(position).findViewById(R.id.webView);
			webView.loadDataWithBaseURL(null, menus.get(position - 1).content, "text/html", "utf-8", null);
			TextView pageNum = ((TextView) pages.get(position).findViewById(R.id.page_num));
			pageNum.setText(position + "/" + menus.size() + "节    " + menus.get(position - 1).name);
			pages.get(position).setId(position);
			container.addView(pages.get(position));
			return pages.get(position);
		} else {// 最后一页
			pages.get(position).setId(position);
			WebView webView = (WebView) pages.get(position).findViewById(R.id.webView);
			WebSettings settings = webView.getSettings();
			// Script, file access and automatic window opening are enabled only on this url page;
			// section pages keep their default settings.
			settings.setJavaScriptEnabled(true);
			settings.setAllowFileAccess(true);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			webView.loadUrl(url);
			webView.requestFocus();
			webView.setWebViewClient(new WebViewClient() {

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					if (url.contains("http://true.htm")) {
						Toaster.showShort(context, context.getString(R.string.education_request22));
						((Activity) context).finish();
					}
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
				}

				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					handler.cancel();// 拒绝证书无效的页面
				}
			});

			container.addView(pages.get(position));
			return pages.get(position);
		}

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// This only detaches the view. The view stays in pages, ready to be added again if the
		// pager instantiates that position later.
		container.removeView((View) object);
	}

}
