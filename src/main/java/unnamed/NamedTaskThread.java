/*
 * Thread that runs a runnable under a given name and carries an ErrorKind tag; all three arguments
 * are checked non-null.
 */
package unnamed;

public final class NamedTaskThread extends Thread {
	public final ErrorKind taskType;

	public NamedTaskThread(Runnable runnable, String name, ErrorKind task) {
		super(runnable, name);
		Preconditions2.checkNotNull(runnable, "runnable");
		Preconditions2.checkNotNull(name, "name");
		Preconditions2.checkNotNull(task, "taskType");
		this.taskType = task;
	}

	

}
