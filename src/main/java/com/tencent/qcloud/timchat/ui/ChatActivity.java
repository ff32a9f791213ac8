/*
 * Chat screen that lists messages as formatted lines in a plain ArrayAdapter. onCreate reads the
 * names and the doctor model, builds the CustomerDoctorTitle header, shapes the bottom bar by the
 * consultation status and subscribes to MessageEvent. Incoming messages reach update on the
 * notifying thread and are moved to the UI thread before being added; typed ones are added from
 * the send button. The static showing flag, set in onResume and cleared in onPause, is how
 * PushUtil learns whether to notify.
 */
package com.tencent.qcloud.timchat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.timchat.R;
import com.tencent.qcloud.timchat.model.DoctorExtModel;
import com.tencent.qcloud.timchat.ui.customview.CommentView;
import com.tencent.qcloud.timchat.ui.customview.CustomerDoctorTitle;
import com.tencent.qcloud.timchat.utils.PushUtil;
import com.tencent.qcloud.timchat.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * The group chat with a doctor, opened by IMManager once the IM login and the group are ready.
 * Extras: groupName (the title), userName and otherName (who says what), extDoctorModel (the
 * doctor header, may be null). Messages the IM delivers (MessageEvent) are shown as the other
 * side's; the user's own are added as they are sent.
 */
public class ChatActivity extends Activity implements Observer, View.OnClickListener,
        CustomerDoctorTitle.CustomerTitleListener {

    /** The patient picker page (WapLinkMainActivity) answers this request. */
    private static final int REQUEST_CHOOSE_PATIENT = 105;
    /** The picker's result code when a patient was chosen (extras name and phone). */
    private static final int RESULT_PATIENT_CHOSEN = 1000;
    /** Tells the hosting page to reload, since the consultation changed. */
    private static final int RESULT_REFRESH = 1002;

    /**
     * showing is static so other classes can read it without an instance; it is shared by all chat
     * screens.
     */
    private static boolean showing;

    /**
     * userName and otherName are the sender labels put in front of the user's own lines and the
     * incoming lines.
     */
    private String userName;
    private String otherName;

    private CustomerDoctorTitle doctorTitle;
    private ListView listView;
    private EditText input;
    private View inputLayout;
    private TextView more;

    /**
     * This list backs the adapter, so a line shows only after it is added here and
     * notifyDataSetChanged runs, both on the UI thread.
     */
    private final ArrayList<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * True while a chat screen is in front; PushUtil only notifies when it is not.
     */
    public static boolean isShowing() {
        return showing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_chat);

        Intent intent = getIntent();
        userName = intent.getStringExtra("userName");
        otherName = intent.getStringExtra("otherName");
        // The model may be missing; the header is then built with null and reports isHasExtModel
        // false.
        DoctorExtModel extDoctorModel = (DoctorExtModel) intent.getSerializableExtra("extDoctorModel");

        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("groupName"));

        listView = (ListView) findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        listView.setAdapter(adapter);
        input = (EditText) findViewById(R.id.talk_edit);
        inputLayout = findViewById(R.id.online_input_layout);
        findViewById(R.id.talk_send).setOnClickListener(this);
        more = (TextView) findViewById(R.id.txt_more);

        // The header must exist before bindStatus, which reads its status and comment view, and
        // before the bottom button is wired to it.
        doctorTitle = new CustomerDoctorTitle(this, extDoctorModel);
        doctorTitle.setCustomerListener(this);
        // The header handles the bottom button: close the chat, or evaluate it.
        more.setOnClickListener(doctorTitle);
        bindStatus();

        // The subscription comes last, so an early message finds the adapter already set up.
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * Fits the bottom to the consultation's status: open chats can be closed, closed ones be
     * evaluated, and a finished one shows its evaluation instead of the input.
     */
    private void bindStatus() {
        // Without a doctor model the bottom button is hidden but the input stays, so a plain chat
        // still works.
        if (!doctorTitle.isHasExtModel()) {
            ViewUtils.setGone(more, true);
            return;
        }
        // In chat, the button closes the question. When an evaluation is due, the input goes and
        // the button evaluates. Any other status hides both and shows the evaluation, if the
        // header has one.
        switch (doctorTitle.getStatus()) {
            case CustomerDoctorTitle.ASK_STATUS_IN_CHAT:
                more.setText(R.string.chat_close_question);
                break;
            case CustomerDoctorTitle.ASK_STATUS_COMMIT_LATER:
                more.setText(R.string.chat_comment_question);
                ViewUtils.setGone(inputLayout, true);
                break;
            default:
                ViewUtils.setGone(more, true);
                ViewUtils.setGone(inputLayout, true);
                CommentView commentView = doctorTitle.getCommentView();
                if (commentView != null) {
                    ((ViewGroup) findViewById(R.id.chat_comment_layout)).addView(commentView.getView());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.talk_send) {
            // The text is trimmed first, so a text of only spaces counts as empty and gets the
            // toast instead.
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, R.string.online_talk_edit_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            addMessage(userName, text);
            // The box is cleared only after the line is added, so an empty send keeps nothing and
            // changes nothing.
            input.setText(null);
        }
    }

    private void addMessage(String sender, String text) {
        // The line is built from the format resource with the sender and the text as its two
        // arguments.
        messages.add(getString(R.string.chat_message_format, sender, text));
        adapter.notifyDataSetChanged();
        // This scrolls to the newest line after each add.
        listView.setSelection(messages.size() - 1);
    }

    @Override
    public void update(Observable observable, final Object data) {
        // Any other observable, or a null payload, is ignored.
        if (observable instanceof MessageEvent && data != null) {
            // MessageEvent may notify from any thread, and the views may only be touched on the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addMessage(otherName, String.valueOf(data));
                }
            });
        }
    }

    /**
     * The patient closed the consultation: nothing more can be sent, and the hosting page
     * reloads when the chat ends.
     */
    @Override
    public void onChatClose() {
        ViewUtils.setGone(inputLayout, true);
        ViewUtils.setGone(more, true);
        // The result waits until the activity finishes, when the hosting page receives
        // RESULT_REFRESH.
        setResult(RESULT_REFRESH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a chosen patient with data is applied; a cancelled or other result leaves the
        // header as it was.
        if (requestCode == REQUEST_CHOOSE_PATIENT && resultCode == RESULT_PATIENT_CHOSEN && data != null) {
            // The name and phone go to the header, whose setPaitientData keeps its spelling.
            doctorTitle.setPaitientData(data.getStringExtra("name"), data.getStringExtra("phone"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showing = true;
        // Showing the chat clears the notification and its count, so a later notification counts
        // from one again.
        PushUtil.getInstance().reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        showing = false;
    }

    @Override
    protected void onDestroy() {
        // MessageEvent is a singleton, so without deleteObserver it would keep this finished
        // activity and still call update on it.
        MessageEvent.getInstance().deleteObserver(this);
        doctorTitle.release();
        super.onDestroy();
    }
}
