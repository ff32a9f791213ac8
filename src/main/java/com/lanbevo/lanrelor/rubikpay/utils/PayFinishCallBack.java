package com.lanbevo.lanrelor.rubikpay.utils;

/**
 * 支付结束的回调
 */
public interface PayFinishCallBack {

    /**
     * @param errCode 微信：0 成功，-1 失败，-2 取消，100 未安装微信，101 微信版本不支持；
     *                支付宝：0 成功，1 处理中，-1 失败
     */
    void onPayFinish(int errCode);
}
