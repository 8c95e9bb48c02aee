package bxm.container;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the container's operation timeout manager: cancels a registered statement once its
 * deadline has passed, unless it is dropped before.
 */
public class OperationTimeoutManager {

	private static final OperationTimeoutManager instance = new OperationTimeoutManager();

	/** Keyed by identity: MyBatis's logging proxy of a statement recurses on hashCode(). */
	private final Map<Statement, ScheduledFuture<?>> resources = Collections
			.synchronizedMap(new IdentityHashMap<Statement, ScheduledFuture<?>>());

	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "operation-timeout");
			thread.setDaemon(true);
			return thread;
		}
	});

	public static OperationTimeoutManager getOperationTimeOutManager() {
		return instance;
	}

	public void addOperationTimeoutResource(long deadline, final Statement statement) {
		resources.put(statement, timer.schedule(new Runnable() {
			public void run() {
				try {
					statement.cancel();
				} catch (SQLException e) {
					// the statement has ended or closed: nothing is left to cancel
				}
			}
		}, deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS));
	}

	public void cancelOperationTimeoutResource(Statement statement) {
		ScheduledFuture<?> cancel = resources.remove(statement);
		if (cancel != null) {
			cancel.cancel(false);
		}
	}
}
