package bxm.common.logging;

/**
 * Stand-in for the container's application log levels. A finer level has a smaller level().
 */
public enum ApplicationLogLevel {
	DEBUG(1), INFO(2), WARN(3), ERROR(4);

	private final int level;

	ApplicationLogLevel(int level) {
		this.level = level;
	}

	public int level() {
		return level;
	}
}
