/* Stand-in for Google Play services' OnCompleteListener (renamed tasks.TaskCompleteListener). */
package tasks;

public interface TaskCompleteListener {
    void onComplete(TaskResult task);
}
