/*
 * Pager contract: load the first page, load the next, report when exhausted.
 */
package com.health.zyyy.patient.common.ui;

/**
 *  分页请求器
 *  集合类 Helper
 */
public interface ListPagerRequestListener {
	void loadFirstPage();
    void loadNextPage();
    boolean isEnd();
}
