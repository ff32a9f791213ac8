/*
 * Splits the raw pay result on semicolons and keeps only the text inside the braces of the
 * resultStatus item. A null or empty string leaves resultStatus null.
 */
package com.lanbevo.lanrelor.rubikpay.model;

/**
 * 支付宝 PayTask.pay 的返回结果：resultStatus={9000};memo={...};result={...}
 */
public class ALiPayResult {

    private String resultStatus;

    public ALiPayResult(String rawResult) {
        if (rawResult == null || rawResult.length() == 0) {
            return;
        }
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus")) {
                // If several items match, the last one wins.
                resultStatus = valueOf(item, "resultStatus");
            }
        }
    }

    private static String valueOf(String item, String key) {
        String prefix = key + "={";
        // For "resultStatus={9000}", end is 18 and the prefix length is 14, giving "9000". An item
        // without a closing brace gives null.
        int end = item.lastIndexOf("}");
        if (!item.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return item.substring(prefix.length(), end);
    }

    /**
     * 结果码：9000 成功，8000 处理中，其他为失败或取消
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
