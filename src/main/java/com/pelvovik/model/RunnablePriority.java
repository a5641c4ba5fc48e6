/*
 * Wraps a task with a priority and a time for ordered execution, and passes itself to the task
 * when run.
 */
package com.pelvovik.model;

/**
 * A task for a PriorityBlockingQueue: the lower priority value runs first, and among equal
 * priorities the earlier time.
 */
public class RunnablePriority implements Runnable, Comparable<RunnablePriority> {

    public interface Task {
        void run(RunnablePriority task);
    }

    private final int mPriority;
    private final int mTime;
    private final Task mTask;

    public RunnablePriority(int priority, Runnable runnable) {
        // Plain runnables get time 0, so among them only the priority decides the order.
        this(priority, 0, task -> runnable.run());
    }

    public RunnablePriority(int priority, int time, Task task) {
        mPriority = priority;
        mTime = time;
        mTask = task;
    }

    public int getPriority() {
        return mPriority;
    }

    @Override
    public void run() {
        mTask.run(this);
    }

    @Override
    public int compareTo(RunnablePriority other) {
        if (mPriority != other.mPriority) {
            return Integer.compare(mPriority, other.mPriority);
        }
        // Example: (1, 5) sorts before (1, 9), which sorts before (2, 0). Integer.compare gives
        // the sign without subtracting, so extreme values cannot overflow.
        return Integer.compare(mTime, other.mTime);
    }
}
