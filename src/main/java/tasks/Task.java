/*
 * Abstract unit of work that carries a fixed priority and flags and is executed by run with a
 * ColorTinter.
 */
package tasks;

import coloring.ColorTinter;

public abstract class Task {
    public final int priority;
    public final int flags;

    public Task(int priority, int flags) {
        this.priority = priority;
        this.flags = flags;
    }

    public abstract void run(ColorTinter launcher);
}
