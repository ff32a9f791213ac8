/*
 * Plain holder for a news id, title and summary.
 */
package com.health.zyyy.patient.common.event;

public class NewsReportAndEducationEvent {

    public long newsId;
    public String title;
    public String summary;

    /**
     * Summary comes before title here, the reverse of the field order, so callers must pass them
     * in this order.
     */
    public NewsReportAndEducationEvent(long newsId, String summary, String title) {
        this.newsId = newsId;
        this.title = title;
        this.summary = summary;
    }

}
