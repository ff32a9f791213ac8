/*
 * Provides a shared page shell for the fragments: onCreateView inflates a base layout, colors its
 * content container by the SDK color mode, finds the title bar and then calls the subclass hook
 * initContent. Subclasses add their own layout through inflateContent and look up views with
 * findContentView or findClickableView. These helpers need contentLayout and layoutInflater, so
 * they work only from initContent onward. The title helpers forward to the title bar.
 */
package com.webank.wbcloudfaceverify2.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.wbcloudfaceverify2.R;
import com.webank.wbcloudfaceverify2.tools.WbCloudFaceVerifySdk;
import com.webank.wbcloudfaceverify2.ui.component.TitleBar;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Container for every lookup and every piece of added content.
     */
    private LinearLayout contentLayout;
    private TitleBar titleBar;
    private LayoutInflater layoutInflater;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept so that inflateContent, which initContent calls, can inflate subclass layouts.
        this.layoutInflater = inflater;
        View root = inflater.inflate(R.layout.base_fragment_layout, container, false);
        contentLayout = root.findViewById(R.id.contain);

        // Any mode other than "white" gets the upload background, and a null mode would throw
        // here.
        if (WbCloudFaceVerifySdk.getInstance().getColorMode().equals("white")) {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.cf_white));
        } else {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.cf_upload_bg));
        }
        // Found before initContent runs, so subclass title calls made inside initContent already
        // have a target.
        titleBar = findContentView(R.id.title_bar);
        initContent();
        return root;
    }

    /**
     * 初始化内容
     */
    public abstract void initContent();



    /**
     * 在内容区域中查找控件
     */
    public <T> T findContentView(int resId) {
        // The cast is unchecked, so a wrong target type throws ClassCastException only when the
        // result is assigned.
        return (T) contentLayout.findViewById(resId);
    }


    public <T extends View> T findClickableView(int resId) {
        View view = contentLayout.findViewById(resId);
        // Clicks then reach onClick, which subclasses override; an unknown id yields null and
        // throws here.
        view.setOnClickListener(this);
        return (T) view;
    }

    public View inflateContent(int layoutId) {
        // With no parent given, the layout params are set here so the content fills the container.
        View content = layoutInflater.inflate(layoutId, null);
        content.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.addView(content);
        // Returns the container, not the inflated content view.
        return contentLayout;
    }

    @Override
    public void onClick(View v) {

    }


    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    public void setTitleOnly(String title) {
        titleBar.setTitleOnly(title);
    }

    public void resetTitleBar(){
        titleBar.reset();
    }

    public void setRightImageResource(int resId) {
        titleBar.setRightImageSrc(resId);
    }

    public void setTitleClickListener(TitleBar.ClickListener clickListener) {

        // A null listener leaves any earlier listener in place.
        if (clickListener != null) {
            titleBar.setClickListener(clickListener);
        }
    }
}
