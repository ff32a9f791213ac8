/*
 * Follows surgery progress without signing in. A patient name and a case number are entered on the
 * query screen. The first query for a case that is not yet bound leads to binding a relative:
 * relation, ID card, phone, and an SMS code read back from the test server's store. Binding opens
 * the operation's timeline. A second query from the same query screen then opens the timeline
 * directly. The help screen is opened first from the query screen.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.zyyy.patient.service.activity.ServiceTestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Surgery progress (services tab, no sign-in): name and case number; a relative binds first
 * (relation, ID card, phone, SMS code with its countdown), then sees today's operation timeline;
 * once bound the query opens the timeline at once. The help image.
 */
public class OperationTest extends ServiceTestSupport {

    @Test
    public void bindThenFollowTheOperation() {
        Activity services = servicesTab();
        OperationMainActivity main = open(services, R.id.service_action_9, OperationMainActivity.class);
        open(main, R.id.help, OperationHelpActivity.class);

        ((EditText) main.findViewById(R.id.name)).setText("李四");
        ((EditText) main.findViewById(R.id.bah)).setText("2016");
        main.findViewById(R.id.submit).performClick();
        // A four-character case number is refused with a toast asking for at least eight.
        // "20160601" has eight characters and passes.
        assertEquals("请输入正确的住院号（至少8位）", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.bah)).setText("20160601");
        main.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        OperationAddRelationActivity relation = follow(main, OperationAddRelationActivity.class);
        type(relation, R.id.patient_relation, "儿子");
        type(relation, R.id.user_name, "李小四");
        type(relation, R.id.user_idcard, "330102199001011234");
        type(relation, R.id.phone, "13700137000");
        relation.findViewById(R.id.get_code).performClick();
        // The SMS code is kept by the test server per purpose and phone. The wait holds until it
        // exists, and the same value is later typed into the code field.
        waitFor(() -> server.getStore().code("operation_relation", "13700137000") != null);
        // Idling the main looper two seconds advances the countdown. The button stays disabled,
        // and its text reads 58 seconds left.
        shadowOfLooperIdle(Duration.ofSeconds(2));
        assertFalse(relation.findViewById(R.id.get_code).isEnabled());
        assertEquals("58秒后重新获取", text(relation, R.id.get_code));
        type(relation, R.id.code, server.getStore().code("operation_relation", "13700137000"));
        relation.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(relation).peekNextStartedActivity() != null);

        OperationDetailActivity detail = follow(relation, OperationDetailActivity.class);
        // The step list sits inside a pull-to-refresh wrapper, so the rows are read from its
        // refreshable inner ListView.
        ListView steps = ((PullToRefreshListView) detail.findViewById(R.id.list_view)).getRefreshableView();
        waitForRows(steps, 5);
        assertEquals("腹腔镜胆囊切除术", text(detail, R.id.operation_name));
        // Row 2 of the five timeline steps is expected to read the anaesthesia-start step.
        assertEquals("麻醉开始", text(steps.getAdapter().getView(2, null, steps), R.id.content));

        // bound now: the query opens the timeline directly
        main.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        follow(main, OperationDetailActivity.class);
    }

    /**
     * Sets the text of the EditText with the given id.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Runs the main looper's queued and delayed tasks for the given time, so countdown ticks fire
     * without real waiting.
     */
    private static void shadowOfLooperIdle(Duration duration) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(duration);
    }
}
