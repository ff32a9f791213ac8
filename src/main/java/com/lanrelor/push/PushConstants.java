/*
 * Holds the push module's compile-time switches; the private constructor prevents instances.
 */
package com.lanrelor.push;

/**
 * 推送模块的常量
 */
public final class PushConstants {

    /** 调试开关：打开时输出推送日志 */
    public static final boolean DEBUG = false;

    private PushConstants() {
    }
}
