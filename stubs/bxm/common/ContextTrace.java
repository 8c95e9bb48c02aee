package bxm.common;

/**
 * Stand-in for the container's context trace: the context of the current thread, put there by the
 * host with setLocalContext.
 */
public class ContextTrace {

	private static final ThreadLocal<Context> local = new ThreadLocal<Context>();

	public static void setLocalContext(Context context) {
		local.set(context);
	}

	public static Context getLocalContext() {
		return local.get();
	}

	public static Context getCurrentContext() {
		return local.get();
	}
}
