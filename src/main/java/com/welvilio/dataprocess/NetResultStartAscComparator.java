/*
 * Orders NetResultBean objects by ascending getSt with an explicit three-way comparison returning
 * 1, 0 or -1; the processor passed to the constructor is ignored.
 */
package com.welvilio.dataprocess;

import com.welvilio.agent.android.obj.data.NetResultBean;

import java.util.Comparator;

final class NetResultStartAscComparator implements Comparator {

    NetResultStartAscComparator(NetEventProcessor processor) {
    }

    @Override
	public final int compare(Object o1, Object o2) {
		NetResultBean f1 =(NetResultBean) o1;
		NetResultBean f2 =(NetResultBean) o2;
		return ((f1.getSt() > f2.getSt()) ? 1 : ((f1.getSt() == f2.getSt()) ? 0
				: -1));
	}

}
