/*
 * Exercises the queue-calling screens reached from home action 2. The first test starts with the
 * user holding no number today, so the screen lists every department's queue. A tapped row is then
 * starred in preferences, and the search text narrows the list. Next it inserts a time order into
 * the server's store and broadcasts a push with msg_type 97, which makes the screen reload and
 * show only the user's own number; the all-departments screen then shows the star. The second test
 * checks that a search sent before the list arrives is dropped and that a later one applies.
 */
package com.health.zyyy.patient.home.activity.call;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.home.activity.call.model.ListItemCall;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.register.BookingTestSupport;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import hospitalserver.Store;
import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

/** Queue calling from home action 2. */
public class CallTest extends BookingTestSupport {

    @Test
    public void waitingListWithStarAndSearchThenMyNumberAfterAPushAndAllDepartments() {
        HomeActivity home = home();
        CallMainOfMineActivity calls = click(home, R.id.action_2, CallMainOfMineActivity.class);
        ListView list = (ListView) calls.findViewById(R.id.my_list);
        // Six departments come from the server's store; the wait covers the adapter being set and
        // the list filled.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 6);
        // No number of mine today: every department's waiting list, to star one and search.
        assertEquals(View.GONE, calls.findViewById(R.id.more).getVisibility());
        tapRow(calls, R.id.my_list, 1);
        // Tapping the second row stores 2 as call_star_id; the default of -1 makes a missing star
        // fail.
        assertEquals(2, calls.getSharedPreferences("zyyy_patinet", Context.MODE_PRIVATE).getLong("call_star_id", -1));
        ((EditText) calls.findViewById(R.id.search_edit)).setText("内科");
        // Changing the text alone filters, with no button press: the 6 rows narrow to 3.
        waitFor(() -> list.getCount() == 3);

        // A number taken at the hospital's window today; the push of a queue change reloads the page.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", 1);
        order.put("faculty_id", 1);
        order.put("date", Store.today());
        order.put("schedul_type", "1");
        order.put("registered_num", "15");
        order.put("status", "1");
        // The order is for user 1 at faculty 1 with number 15 and is dated today; the screen
        // learns of it only on the reload that the push causes.
        server.getStore().insert("time_orders", order);
        // The broadcast is limited to the app's package and carries the custom content the push
        // receiver reads; msg_type 97 is the type this test pairs with a queue reload.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"msg_type\":\"97\",\"target_id\":0}"));
        waitFor(() -> list.getCount() == 1);
        ListItemCall mine = (ListItemCall) list.getItemAtPosition(0);
        // user_no is the order's number 15, and no comes from the server's queue data, 12 here.
        assertEquals("15", mine.user_no);
        assertEquals("12", mine.no);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(calls.getString(R.string.call_tip_15), ((TextView) row.findViewById(R.id.schedule_date)).getText().toString());

        CallMainOfAllActivity all = click(calls, R.id.more, CallMainOfAllActivity.class);
        ListView allList = (ListView) all.findViewById(R.id.all_list);
        waitFor(() -> allList.getAdapter() != null && allList.getCount() == 6);
        // Row 1 of the all list carries flag "1"; the star was saved from row 1 of the first list.
        assertEquals("1", ((ListItemCall) allList.getItemAtPosition(1)).flag);
    }

    @Test
    public void searchBeforeTheListOfAllDepartmentsArrivesDoesNothing() {
        // Created but not yet idled: the server's list is still on its way to the screen.
        CallMainOfAllActivity all = Robolectric.buildActivity(CallMainOfAllActivity.class).create().start().resume().get();
        ((EditText) all.findViewById(R.id.search_edit)).setText("内科");
        // This press meets an empty list; it must leave no filter behind, since all 6 rows still
        // arrive.
        all.findViewById(R.id.search_button).performClick();
        ListView list = (ListView) all.findViewById(R.id.all_list);
        waitFor(() -> list.getAdapter() != null && list.getCount() == 6);
        // Only this second press, made after the rows arrived, narrows them to 3.
        all.findViewById(R.id.search_button).performClick();
        waitFor(() -> list.getCount() == 3);
    }
}
