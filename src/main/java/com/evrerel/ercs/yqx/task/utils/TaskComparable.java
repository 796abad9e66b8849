/*
 * Sorts tasks with the most recent update first; a null update time counts as 0, so those tasks
 * sort last.
 */
package com.evrerel.ercs.yqx.task.utils;

import com.evrerel.ercs.yqx.app.db.bean.Task;

import java.util.Comparator;

public class TaskComparable implements Comparator<Task> {
    @Override
    public int compare(Task o1, Task o2) {
        long o1AU = o1.getTimeOfUpdate() == null ? 0 : o1.getTimeOfUpdate();
        long o2AU = o2.getTimeOfUpdate() == null ? 0 : o2.getTimeOfUpdate();
        // Compares directly rather than subtracting, so two long values never overflow an int
        // result.
        return o1AU > o2AU ? -1 : (o1AU == o2AU ? 0 : 1);
    }
}
