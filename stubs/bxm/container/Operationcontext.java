package bxm.container;

import bxm.common.Context;

/**
 * Stand-in for the container's operation bookkeeping: how long an operation has left.
 */
public class Operationcontext {

	/**
	 * @return the milliseconds left of the context's operation timeout, -1 where it has none
	 */
	public static long checkRemainTimeout(Context context) {
		if (!(context instanceof ServiceTraceContextImpl)) {
			return -1;
		}
		long deadline = ((ServiceTraceContextImpl) context).getOperationDeadline();
		if (deadline == -1) {
			return -1;
		}
		return Math.max(0, deadline - System.currentTimeMillis());
	}
}
