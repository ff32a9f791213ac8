package com.lanrelor.push.service;

/**
 * 网络连接状态
 */
public enum PushNetStatus {
    /** 已连接 */
    CONNECT,
    /** 正在连接 */
    CONNECTING,
    /** 未连接 */
    NOT_CONNECT
}
