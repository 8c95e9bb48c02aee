package bxm.container;

/**
 * Stand-in for the container's application trace: the application current on this thread, put
 * there by the host; null while none is.
 */
public class ApplicationContextTrace {

	private static final ThreadLocal<LApplicationContext> current = new ThreadLocal<LApplicationContext>();

	public static void setCurrentApplication(LApplicationContext application) {
		current.set(application);
	}

	public static LApplicationContext getCurrentApplication() {
		return current.get();
	}
}
