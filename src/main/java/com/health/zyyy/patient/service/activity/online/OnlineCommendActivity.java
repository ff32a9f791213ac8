/*
 * Screen where the user rates a consultation and writes a comment, then posts both to the server.
 * onCreate inflates the layout, binds the views, takes targetId from the launching intent or from
 * saved state, and sets the starting rating. submit sends the request, and when it succeeds
 * onDataLoaded returns the score and text to the caller and closes the screen. targetId is written
 * to the saved state in onSaveInstanceState and read back in loadArguments.
 */
package com.health.zyyy.patient.service.activity.online;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.user.activity.onlineHis.UserOnlineHistoryListActivity;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class OnlineCommendActivity extends BaseLoadingActivity<String> {

    @InjectView(R.id.content)
    EditText content;
    @InjectView(R.id.submit)
    Button submit;
    @InjectView(R.id.RatingBarBig)
    RatingBar ratingBar;

    @State
    long targetId;

    /**
     * Runs after every edit, so the submit button is enabled only while the comment text is
     * non-empty.
     */
    private TextWatcher contentWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            submit.setEnabled(hasContent());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_online_commend);
        ButterKnife.inject(this);
        loadArguments(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.online_talk_commend_tip_1);
        bindListeners();
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Sends target_id, the star rating as a float, the typed text and type "1"; the response
        // body is not used, and parse just returns an empty string.
        new RequestBuilder(this)
            .api("api.zsht.yhwd.phone.mine.consule.comment")
            .requestCode(-1)
            .param("target_id", targetId)
            .param("score", ratingBar.getRating())
            .param("content", content.getText().toString())
            .param("type", "1")
            .setParse(new RequestBuilder.RequestParse() {
                @Override
                public Object parse(JSONObject object) {
                    return "";
                }
            })
            .request();
    }

    private void bindListeners() {
        content.addTextChangedListener(contentWatcher);
        // Starts the bar at 5, which is the score sent if the user never touches it.
        ratingBar.setRating(5);
    }

    private boolean hasContent() {
        return !TextUtils.isEmpty(content.getText());
    }

    @Override
    public void onDataLoaded(String data) {
        // Let the history list reload when it is shown again.
        UserOnlineHistoryListActivity.needRefresh = true;
        // The submitted score goes back under "score" and the text under "context", so the calling
        // screen can read them from the result.
        Intent intent = new Intent();
        intent.putExtra("score", ratingBar.getRating());
        intent.putExtra("context", content.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadArguments(Bundle savedInstanceState) {
        // On a fresh start the id comes from the "target_id" extra and is 0 if that extra is
        // absent. After recreation the saved value is used and the intent is not read again.
        if (savedInstanceState == null) {
            targetId = getIntent().getLongExtra("target_id", 0);
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
}
