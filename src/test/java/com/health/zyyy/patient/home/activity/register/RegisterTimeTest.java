package com.health.zyyy.patient.home.activity.register;

import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.junit.Test;

import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

/** Job 1: a same-day queue number, from the home screen's booking tile. */
public class RegisterTimeTest extends BookingTestSupport {

    @Test
    public void payWay9TakesTheNextFreeNumberIntoReceiptAndHistory() {
        HomeActivity home = home();
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterTimeFirstFacultyActivity classes = click(site, R.id.register_ptgh, RegisterTimeFirstFacultyActivity.class);
        tapRow(classes, R.id.list_view, 0);
        RegisterTimeSecondFacultyActivity departments = next(classes, RegisterTimeSecondFacultyActivity.class);
        tapRow(departments, R.id.list_view, 0);
        RegisterTimeFacultyInfoActivity form = next(departments, RegisterTimeFacultyInfoActivity.class);
        waitFor(() -> form.findViewById(R.id.submit).isEnabled());
        assertEquals("心血管内科", text(form, R.id.name));
        RegisterTimePayActivity pay = click(form, R.id.submit, RegisterTimePayActivity.class);
        assertEquals("12", text(pay, R.id.order_fee));
        tapRow(pay, R.id.list_view, 0);
        RegisterTimeDetailActivity receipt = click(pay, R.id.submit, RegisterTimeDetailActivity.class);

        assertEquals("1", text(receipt, R.id.registered_num));
        assertEquals("直接挂号", text(receipt, R.id.pay_type));
        Map<String, Object> booking = newestBooking();
        assertEquals("1", booking.get("type"));
        assertEquals("1", booking.get("reg_no"));
        assertEquals("心血管内科", booking.get("faculty_name"));
    }
}
