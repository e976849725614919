// Stand-in for Play services' TaskCompletionSource: the producer's side of a Task, which completes it.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
