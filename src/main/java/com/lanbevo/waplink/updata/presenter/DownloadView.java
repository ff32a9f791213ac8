/*
 * Callbacks through which a download reports progress, failure, or the finished file.
 */
package com.lanbevo.waplink.updata.presenter;

import java.io.File;

/**
 * 安装包下载进度的显示
 */
public interface DownloadView {

    /** 已下载的百分比 0~100 */
    void onProgress(float progress);

    void onError();

    void onComplete(File file);
}
