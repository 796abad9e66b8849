/*
 * Comparator that orders tasks by update time, newest first.
 */
package com.evrerel.ercs.biz.todo.utils;

import com.evrerel.ercs.tech.db.bean.Task;

import java.util.Comparator;

public class TaskComparable implements Comparator<Task> {

        @Override
        public int compare(Task o1, Task o2) {
            // A null update time counts as 0, so such tasks sort after every task with a positive
            // time.
            long name1 = o1.getTimeOfUpdate() == null ? 0 : o1.getTimeOfUpdate();
            long name2 = o2.getTimeOfUpdate() == null ? 0 : o2.getTimeOfUpdate();
            // 按更新时间降序排列
            if (name1 > name2) {
                return -1;
            }
            if (name1 == name2) {
                return 0;
            }
            return 1;
        }

    }
