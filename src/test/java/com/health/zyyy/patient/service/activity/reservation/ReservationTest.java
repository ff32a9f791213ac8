/*
 * Opens the health-check package list from the services tab, without signing in. It opens the
 * third package's detail from that row's detail button and checks its name, included checks and
 * cost. A tap on the tip tile must start a dial intent with a tel: URI.
 */
package com.health.zyyy.patient.service.activity.reservation;

import android.content.Intent;
import android.widget.ListView;

import com.health.zyyy.patient.service.activity.ServiceTestSupport;

import org.junit.Test;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Health-check packages (services tab): the list, a package's detail, the call tile.
 */
public class ReservationTest extends ServiceTestSupport {

    @Test
    public void packagesDetailAndCall() {
        ReservationMainActivity packages = open(servicesTab(), R.id.service_action_4, ReservationMainActivity.class);
        ListView list = (ListView) packages.findViewById(R.id.list_view);
        waitForRows(list, 4);
        assertEquals("入职体检套餐", text(list.getAdapter().getView(0, null, list), R.id.name));

        // The detail button is taken from a freshly inflated row 2, so the click opens the third
        // package.
        list.getAdapter().getView(2, null, list).findViewById(R.id.detail).performClick();
        ReservationDetailActivity detail = follow(packages, ReservationDetailActivity.class);
        waitFor(() -> "中老年全面套餐".equals(text(detail, R.id.name)));
        assertEquals("心脏彩超、颈动脉彩超、胸部CT、骨密度", text(detail, R.id.yqjc));
        assertEquals("1680", text(detail, R.id.f_cost));

        packages.findViewById(R.id.tip).performClick();
        // Only the action and the scheme of the started intent are checked, not the number
        // dialled.
        Intent call = shadowOf(packages).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }
}
