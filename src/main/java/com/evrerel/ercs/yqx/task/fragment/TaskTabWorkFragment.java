/*
 * Shows one tab of the task list (ongoing, important or closed) in a RecyclerView, with
 * pull-to-refresh and an inline add-task card. The fragment registers on the default EventBus in
 * onCreate and unregisters in onDestroy. onEventMainThread reacts to task-data, task-change,
 * dynamic-change and crop-change events by editing mTaskDataList in place, then notifying
 * TaskTabAdapter. Only the ongoing tab starts loads itself, from the database first and, on a
 * first-load result, from the web a second later. Action -1 opens the add card and blocks item
 * clicks, and -3 closes it again.
 */
package com.evrerel.ercs.yqx.task.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.main.ChangeCropEvent;
import com.evrerel.ercs.yqx.app.event.message.QuitContactSearchEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskDataEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskDynamicChangeEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.task.activity.TaskDetailActivity;
import com.evrerel.ercs.yqx.task.adapter.TaskTabAdapter;
import com.evrerel.ercs.yqx.task.manager.TaskMgr;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskTabWorkFragment extends Fragment implements Handler.Callback, SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {

    /**
     * Argument key under which newInstance stores the serialized Tab.
     */
    public static final String INTENT_ARGUMENT_TYPE = "TAB_TYPE";

    /**
     * Handed to the adapter and never reassigned; every change is an in-place clear/add/remove
     * followed by an adapter notify call.
     */
    private List<Task> mTaskDataList = new ArrayList<>();
    private RecyclerView mTaskListview = null;
    private TaskTabAdapter taskTabAdapter = null;
    private SwipeRefreshLayout mSwipeLayout = null;
    private Dialog mDialog;


    private LinearLayout mCardView;
    private EditText mAddTaskEt;
    private Button mAddTaskCancelBt;
    private Button mAddTaskAddBt;

    /**
     * Used when the fragment has no arguments.
     */
    private TaskTabFragment.Tab tab = TaskTabFragment.Tab.ONGOING;


    /**
     * Stores the tab in the arguments bundle, which the framework restores on recreation, instead
     * of in a constructor.
     */
    public static TaskTabWorkFragment newInstance(TaskTabFragment.Tab tab){
        TaskTabWorkFragment taskFragment = new TaskTabWorkFragment();
        Bundle args = new Bundle();
        args.putSerializable(INTENT_ARGUMENT_TYPE, tab);
        taskFragment.setArguments(args);
        return taskFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // If arguments exist but lack the key, tab becomes null, none of the tab filters
            // match, and changeTaskList leaves the list empty.
            tab = (TaskTabFragment.Tab) args.get(INTENT_ARGUMENT_TYPE);
        }
        // Paired with unregister in onDestroy, so events keep arriving for the fragment's whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_task_work, container, false);

        // Doubled slop used by onTouch; for example a scaled slop of 8 px means a drag must exceed
        // 16 px before the keyboard closes.
        mTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop() * 2;
        mSwipeLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe);
        mSwipeLayout.setOnRefreshListener(this);

        mTaskListview = (RecyclerView) v.findViewById(R.id.task_rv);

        mTaskListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mTaskListview.setHasFixedSize(true);
        mTaskListview.setItemAnimator(new DefaultItemAnimator());
        mTaskListview.setLayoutManager(new LinearLayoutManager(getActivity()));

        taskTabAdapter = new TaskTabAdapter(mTaskDataList, getActivity());
        mTaskListview.setAdapter(taskTabAdapter);

        // The fragment's own onTouch watches list drags to hide the keyboard while the add card is
        // open.
        mTaskListview.setOnTouchListener(this);

        taskTabAdapter.setOnItemClickListener(new TaskTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Task task) {
                // While the add card is open (isLock), item taps do not open task details.
                if (task != null && !isLock) {
                    MobclickAgent.onEvent(getActivity(), "TaskDetail");

                    TaskDetailActivity.showActivity(getActivity(), task.getTaskId(), false);
                }
            }
        });

        mCardView = (LinearLayout) v.findViewById(R.id.add_task_cv);

        mAddTaskEt = (EditText) mCardView.findViewById(R.id.add_task_et);
        mAddTaskCancelBt = (Button) mCardView.findViewById(R.id.add_task_cancel_bt);
        mAddTaskAddBt = (Button) mCardView.findViewById(R.id.add_task_add_bt);

        mAddTaskEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so whitespace-only input keeps the Add button disabled.
                String input = s.toString().trim();
                if (input.length() > 0) {
                    mAddTaskAddBt.setEnabled(true);
                } else {
                    mAddTaskAddBt.setEnabled(false);
                }
            }
        });

        // Cancel posts action -3, which this fragment's handler uses to close the keyboard, stop
        // refreshing and hide the card.
        mAddTaskCancelBt.setOnClickListener(new CancelClickListener(TaskTabWorkFragment.this));

        mAddTaskAddBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading dialog is created lazily once and reused; any later TaskChangeEvent
                // dismisses it.
                if (mDialog == null) {
                    mDialog = DialogFactory.getLoadingDialog(getActivity(),"");
                }
                mDialog.show();
                // Saves the untrimmed text; the outcome is expected back as TaskChangeEvents,
                // where action 3 inserts the new task at the top.
                TaskMgr.getInstance().saveTask(mAddTaskEt.getText().toString(), null);
            }
        });

        goToLoadTaskData();

        return v;
    }


    /**
     * Only the ONGOING tab triggers a load; the other tabs fill from the same TaskDataEvent
     * broadcast, each filtering by its own tab.
     */
    private void goToLoadTaskData() {
        if (tab == TaskTabFragment.Tab.ONGOING) {
            // Posted to the list view's queue so the refresh indicator is set after the view is
            // attached rather than during inflation.
            mTaskListview.post(new Runnable() {
                @Override
                public void run() {
                    MyLogger.getLogger().d("TaskTabWorkFragment::onCreateView, tab ONGOING show Swipe");
                    if (!mSwipeLayout.isRefreshing()) {
                        mSwipeLayout.setRefreshing(true);
                    }
                    MyLogger.getLogger().d("TaskTabFragment::onCreateView, want to GetTaskListFormDb");
                    TaskMgr.getInstance().getTaskListFormDb(true);
                }
            });

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keyboard is closed only when the add card is visible, the only state in which it was
        // opened.
        if (mCardView.isShown()) {
            KeyBoardUtil.closeKeybord(mAddTaskEt, getActivity());
        }
    }

    public void scrollToTop(){
        // Guard keeps an empty list from being scrolled.
        if(taskTabAdapter.getItemCount() > 0){
            mTaskListview.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus delivers every IEventType here on the main thread, so views can be touched
     * directly; event kinds are told apart with instanceof.
     */
    public void onEventMainThread(IEventType eventType) {
        if (eventType instanceof TaskDataEvent) {
            TaskDataEvent taskDataEvent = (TaskDataEvent) eventType;
            MyLogger.getLogger().d("TaskTabWorkFragment::onEventMainThread, Result=" + taskDataEvent.getResult());
            // A first-load result on the ONGOING tab keeps the spinner on and fetches from the web
            // 1000 ms later; any non-first-load result stops the spinner.
            if (taskDataEvent.isFirstLoad()){
                if (tab == TaskTabFragment.Tab.ONGOING){
                    MyLogger.getLogger().d("TaskTabWorkFragment::onEventMainThread, tab is ongoing & firstload");
                    if (!mSwipeLayout.isRefreshing()) {
                        mSwipeLayout.setRefreshing(true);
                    }

                    mSwipeLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TaskMgr.getInstance().getTaskListFormWeb(null, 0L);
                        }
                    }, 1000);
                }
            } else {
                if (mSwipeLayout.isRefreshing())
                    mSwipeLayout.setRefreshing(false);
            }

            // Result 1 replaces the list with the filtered tasks; any other value keeps the
            // current list and shows a network-error toast.
            if (taskDataEvent.getResult() == 1) {
                changeTaskList(taskDataEvent.getTaskList());
                taskTabAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        } else if (eventType instanceof QuitContactSearchEvent) {
            taskTabAdapter.notifyDataSetChanged();
        } else if (eventType instanceof TaskDynamicChangeEvent) {
            TaskDynamicChangeEvent dynamicChangeEvent = (TaskDynamicChangeEvent) eventType;
            // Returns -1 when no task has that id, in which case no row is refreshed.
            int position = updateDynamicList(dynamicChangeEvent.taskId);
            MyLogger.getLogger().d("TaskTabWorkFragment::onEventMainThread, DynamicChange, taskId=" +dynamicChangeEvent.taskId + " || position=" + position);
            if (position >= 0) {
                taskTabAdapter.notifyItemChanged(position);
            }
        } else if (eventType instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Action codes: 3 add, 1 update, 2 or 4 delete, -1 open card, -3 close card, -5 hide
            // keyboard, -2 disable card inputs, -4 re-enable them with an error toast.
            if (taskChageEvent.getAction() == 3) {
                MyLogger.getLogger().d("TaskTabWorkFragment::onEventMainThread, add");
                // New tasks are inserted only in the ONGOING tab; the range change rebinds every
                // row so their positions stay current after the shift.
                if(taskChageEvent.getObject() != null && tab == TaskTabFragment.Tab.ONGOING) {
                    addTaskList(0, (Task) taskChageEvent.getObject());
                    taskTabAdapter.notifyItemInserted(0);
                    taskTabAdapter.notifyItemRangeChanged(0,taskTabAdapter.getItemCount());
                    mTaskListview.scrollToPosition(0);
                }
            } else if (taskChageEvent.getAction() == 1) {
                MyLogger.getLogger().d("TaskTabWorkFragment::onEventMainThread, update");
                // The task is removed and re-added according to this tab's filter, so it may move
                // within the list or leave the tab.
                updateTaskList((Task) taskChageEvent.getObject());
                taskTabAdapter.notifyDataSetChanged();
            } else if (taskChageEvent.getAction() == 2 || taskChageEvent.getAction() == 4){
                MyLogger.getLogger().d("TaskTabWorkFragment::onEventMainThread, delete");
                // The event object is cast to Long and unboxed, so it must be a non-null task id.
                deleteTaskList((Long)taskChageEvent.getObject());
                taskTabAdapter.notifyDataSetChanged();
            } else if (taskChageEvent.getAction() == -1) {
                // The add card is opened only in the ONGOING tab, the one tab that inserts new
                // tasks.
                if (tab == TaskTabFragment.Tab.ONGOING) {
                    lockView(true);
                }
            } else if (taskChageEvent.getAction() == -3) {
                KeyBoardUtil.closeKeybord(mAddTaskEt, getActivity());
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (tab == TaskTabFragment.Tab.ONGOING) {
                    lockView(false);
                }
            } else if (taskChageEvent.getAction() == -5) {
                KeyBoardUtil.closeKeybord(mAddTaskEt, getActivity());
            } else if (taskChageEvent.getAction() == -2){
                mAddTaskEt.setEnabled(false);
                mAddTaskCancelBt.setEnabled(false);
                mAddTaskAddBt.setEnabled(false);
            } else if (taskChageEvent.getAction() == -4){
                mAddTaskEt.setEnabled(true);
                mAddTaskCancelBt.setEnabled(true);
                mAddTaskAddBt.setEnabled(true);
                Toast.makeText(getActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }

        } else if (eventType instanceof ChangeCropEvent) {
            // On a crop change the list is emptied at once, then reloaded; only the ONGOING tab
            // reloads directly.
            mTaskDataList.clear();
            taskTabAdapter.notifyDataSetChanged();
            goToLoadTaskData();
        }
    }

    /**
     * A downY of 0 means no drag start is recorded; it is reset after the keyboard closes so the
     * next move sets a new anchor.
     */
    float downY = 0;
    private int mTouchSlop = 0;
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Drags are only tracked on the task list while the add card is visible.
        if ((v.getId() == R.id.task_rv) && mCardView.isShown()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getRawY();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (downY == 0) {
                    downY = event.getRawY();
                }
                // Hide the keyboard once the list is dragged past the touch slop
                if (Math.abs(downY - event.getRawY()) > mTouchSlop) {
                    downY = 0;
                    KeyBoardUtil.closeKeybord(mAddTaskEt, getActivity());
                }
            }
        }
        // Always false so the RecyclerView still scrolls normally.
        return false;
    }

    boolean isLock = false;
    /**
     * Locking clears the input, leaves Add disabled until text is typed (see the TextWatcher),
     * disables pull-to-refresh, and shows the card with the keyboard open. Unlocking re-enables
     * refresh and hides the card.
     */
    public void lockView(boolean lock){
        isLock = lock;
        MyLogger.getLogger().d("TaskTabWorkFragment::lockView, want to show addView is " + lock);
        if (lock) {
            mSwipeLayout.setEnabled(false);
            mAddTaskEt.setText("");
            mAddTaskEt.setEnabled(true);
            mAddTaskCancelBt.setEnabled(true);
            mAddTaskAddBt.setEnabled(false);
            mAddTaskEt.requestFocus();
            KeyBoardUtil.openKeybord(mAddTaskEt, getActivity());
            mCardView.setVisibility(View.VISIBLE);
        } else {
            mSwipeLayout.setEnabled(true);
            mCardView.setVisibility(View.GONE);
        }
    }


    /**
     * Clears the dynamic list of the first task with a matching id and returns its index, or -1 if
     * no task matches.
     */
    private int updateDynamicList(long taskId) {
        Task tempTask;
        int len = mTaskDataList.size();
        for (int i = 0; i < len; i++) {
            tempTask = mTaskDataList.get(i);
            if (tempTask.getTaskId() == taskId) {
                tempTask.setDynamicList(null);
                return i;
            }
        }
        return -1;
    }

    private void addTaskList(int position, Task task) {
        mTaskDataList.add(position, task);
        setRecyclerViewBg();
    }

    /**
     * Case: an ongoing task becomes complete. ONGOING removes it and does not re-add it, while
     * CLOSED removes any old copy and adds it. IMPORTANT also requires the star flag.
     */
    private void updateTaskList(Task task) {
        Task temptask;
        int len = mTaskDataList.size();
        for (int i = 0; i < len; i++) {
            temptask = mTaskDataList.get(i);
            if (temptask.getTaskId() == task.getTaskId()) {
                // The break is required: len was read before the removal, so continuing the loop
                // could call get(i) past the shrunken end.
                mTaskDataList.remove(temptask);
                break;
            }
        }
        if (tab == TaskTabFragment.Tab.ONGOING && !TaskMgr.getInstance().isComplete(task.getCategory())) {
            mTaskDataList.add(task);
        }
        if (tab == TaskTabFragment.Tab.IMPORTANT && TaskMgr.getInstance().isStar(task.getCategory()) && !TaskMgr.getInstance().isComplete(task.getCategory())) {
            mTaskDataList.add(task);
        }
        if (tab == TaskTabFragment.Tab.CLOSED && TaskMgr.getInstance().isComplete(task.getCategory())) {
            mTaskDataList.add(task);
        }
        // Re-sorting with TaskMgr's comparator places the appended task correctly, since add()
        // puts it at the end.
        Collections.sort(mTaskDataList, TaskMgr.getInstance().getComparable());
        setRecyclerViewBg();
    }

    /**
     * Removes only the first task with that id; an unknown id leaves the list unchanged apart from
     * the background refresh.
     */
    private void deleteTaskList(long taskId) {
        Task temptask;
        int len = mTaskDataList.size();
        for (int i = 0; i < len; i++) {
            temptask = mTaskDataList.get(i);
            if (temptask.getTaskId() == taskId) {
                mTaskDataList.remove(temptask);
                break;
            }
        }
        setRecyclerViewBg();
    }


    /**
     * A null list leaves the current contents untouched. Otherwise the tasks are filtered into a
     * new list first, then copied into the shared list in place.
     */
    private void changeTaskList(List<Task> dbtaskList) {
        if(dbtaskList != null){
            List<Task> tempTask = new ArrayList<>();
            for (Task task : dbtaskList) {
                if (tab == TaskTabFragment.Tab.ONGOING && !TaskMgr.getInstance().isComplete(task.getCategory())) {
                    tempTask.add(task);
                }
                if (tab == TaskTabFragment.Tab.IMPORTANT && TaskMgr.getInstance().isStar(task.getCategory()) && !TaskMgr.getInstance().isComplete(task.getCategory())) {
                    tempTask.add(task);
                }
                if (tab == TaskTabFragment.Tab.CLOSED && TaskMgr.getInstance().isComplete(task.getCategory())) {
                    tempTask.add(task);
                }
            }
            mTaskDataList.clear();
            mTaskDataList.addAll(tempTask);
            setRecyclerViewBg();
        }
    }

    /**
     * Empty list, or a single task with id 0, gets no background; any other content gets the
     * bgcor2 color.
     */
    private void setRecyclerViewBg() {
        if (mTaskDataList.size() > 0) {
            if (mTaskDataList.size() == 1 && mTaskDataList.get(0).getTaskId() == 0) {
                mTaskListview.setBackgroundResource(0);
            } else {
                mTaskListview.setBackgroundColor(getResources().getColor(R.color.bgcor2));
            }
        } else {
            mTaskListview.setBackgroundResource(0);
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Reports every message as unhandled.
        return false;
    }

    @Override
    public void onRefresh() {
        MyLogger.getLogger().d("TaskTabWorkFragment::onRefresh");
        // Pull-to-refresh uses the same web fetch as the first-load path; the spinner stops on the
        // next non-first-load TaskDataEvent or action -3.
        TaskMgr.getInstance().getTaskListFormWeb(null, 0L);
    }


}
