package com.lanbevo.waplink.a;

import android.app.Dialog;

import com.lanbevo.waplink.utils.WebJSUtils;

import org.json.JSONObject;

/**
 * 自定义网页插件的对话框。每个方法返回 null 时使用默认的对话框；
 * 自定义的对话框在用户操作后自行通过 {@link WebJSUtils#callJs(String, JSONObject)} 回传结果。
 */
public interface WebJSUIListener {

    /** 等待框 */
    Dialog createLoadingDialog(WebJSUtils jsUtils, String callbackName);

    /** 确认框，参数 {title, content, button} */
    Dialog createAlertDialog(WebJSUtils jsUtils, String callbackName, JSONObject jsonArgu);

    /** 选择框，参数 {title, content, left_button, right_button} */
    Dialog createSelectDialog(WebJSUtils jsUtils, String callbackName, JSONObject jsonArgu);

    /** 日期选择，回传 {"R":"200","date":"yyyy-MM-dd"} */
    Dialog createDatePickerDialog(WebJSUtils jsUtils, String callbackName);

    /** 时间选择，回传 {"R":"200","time":"HH:mm"} */
    Dialog createTimePickerDialog(WebJSUtils jsUtils, String callbackName);
}
