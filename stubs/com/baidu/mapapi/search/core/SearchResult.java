/*
 * Stand-in for the Baidu map SDK's SearchResult (not served on Maven Central): the outcome of a
 * search, NO_ERROR or why it has no result.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    /**
     * The SDK's enum has many more codes than these five.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NOT_SUPPORT_BUS,
        NOT_SUPPORT_BUS_2CITY,
        ST_EN_TOO_NEAR
    }

    public ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }
}
