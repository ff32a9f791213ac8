/*
 * Orders NetTransferTracker objects by their primary bean's getSt(), earliest first, for sorting
 * in EventCollector.collect().
 */
package com.welvilio.dataprocess;

import com.welvilio.transfer.NetTransferTracker;

import java.util.Comparator;

final class ResultComparator
        implements Comparator
{
    ResultComparator(EventCollector collector)
    {
    }

    /**
     * Equal getSt() values compare as 0, and Collections.sort is stable, so ties keep their prior
     * order.
     */
    @Override
    public final int compare(Object o1, Object o2)
    {
        NetTransferTracker tracker1 = (NetTransferTracker)o1;
        NetTransferTracker tracker2 = (NetTransferTracker)o2;

        if (tracker1.getPrimaryBean().getSt() > tracker2.getPrimaryBean().getSt())
            return 1;
        if (tracker1.getPrimaryBean().getSt() == tracker2.getPrimaryBean().getSt()) {
            return 0;
        }

        return -1;
    }
}
