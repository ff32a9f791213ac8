/*
 * Orders NetTransferTracker objects ascending by the start time of each tracker's primary bean; a
 * tracker whose primary bean is null makes compare throw a NullPointerException.
 */
package com.welvilio.dataprocess;

import com.welvilio.transfer.NetTransferTracker;

import java.util.Comparator;

final class TransferStartComparator implements Comparator {

    TransferStartComparator(NetEventProcessor processor) {
    }

    @Override
	public final int compare(Object o1, Object o2) {
		NetTransferTracker f1 = (NetTransferTracker) o1;
		NetTransferTracker f2 = (NetTransferTracker) o2;
		return ((f1.getPrimaryBean().getSt() > f2.getPrimaryBean().getSt()) ? 1 :
        ((f1.getPrimaryBean().getSt() == f2.getPrimaryBean().getSt()) ? 0 : -1));
	}
}
