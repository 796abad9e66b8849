/*
 * Shows one tab's filtered task list (ongoing, important or closed) in a RecyclerView, with
 * pull-to-refresh and an inline add-task card. TaskMgr results arrive as EventBus events, and
 * onEventMainThread dispatches them by event class. It updates mTaskDataList in place through the
 * private helpers, then notifies the adapter built over that same list. Only the ONGOING tab
 * starts loading itself: it first reads the database, and its first-load event schedules a web
 * refresh. Adding a task is a round trip of TaskChangeEvents: ACTION_WANT_ADD opens the card, Add
 * shows a loading dialog and calls saveTask, and the resulting event dismisses the dialog.
 */
package com.evrerel.ercs.biz.todo.fragment;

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

import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.activity.TaskDetailActivity;
import com.evrerel.ercs.biz.todo.adapter.TaskTabAdapter;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.event.TaskDataEvent;
import com.evrerel.ercs.biz.todo.event.TaskDynamicChangeEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskTabWorkFragment extends Fragment implements Handler.Callback, SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {

    /**
     * Argument key under which newInstance stores the Tab; onCreate reads it back.
     */
    public static final String INTENT_ARGUMENT_TYPE = "TAB_TYPE";

    private static final String TAG = "TaskTabWorkFragment";

    /**
     * Handed to TaskTabAdapter in onCreateView; the helpers below only change it in place (add,
     * remove, clear, addAll) and then call the adapter's notify methods.
     */
    private List<Task> mTaskDataList = new ArrayList<Task>();

    private RecyclerView mTaskListview = null;
    private TaskTabAdapter taskTabAdapter = null;
    private SwipeRefreshLayout mSwipeLayout = null;
    private SimpleDialogFragment mDialog;

    private LinearLayout mCardView;
    private EditText mAddTaskEt;
    private Button mAddTaskCancelBt;
    private Button mAddTaskAddBt;

    /**
     * Stays ONGOING when the fragment was created without arguments.
     */
    private TaskTabFragment.Tab tab = TaskTabFragment.Tab.ONGOING;
    /**
     * Raw Y where the current drag on the list started while the add card is shown; 0 means no
     * start point, so the next move records one.
     */
    float downY = 0;
    /**
     * Twice the platform touch slop, set in onCreateView; e.g. a scaled slop of 8 px gives 16 px.
     */
    private int mTouchSlop = 0;

    /**
     * 新建fragment
     */
    public static TaskTabWorkFragment newInstance(TaskTabFragment.Tab tab) {
        TaskTabWorkFragment fragment = new TaskTabWorkFragment();
        Bundle bundle = new Bundle();
        // The Tab goes into the arguments Bundle so the framework can restore it when it recreates
        // the fragment.
        bundle.putSerializable(INTENT_ARGUMENT_TYPE, tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle intent = getArguments();
        if (intent != null) {
            tab = (TaskTabFragment.Tab) intent.get(INTENT_ARGUMENT_TYPE);
        }
        // Registered here and unregistered in onDestroy, so events reach onEventMainThread for the
        // fragment's whole life, including the ACTION_OVER_ADD this fragment posts itself.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task_work, container, false);
        mTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop() * 2;
        //初始化下拉刷新
        mSwipeLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe);
        mSwipeLayout.setOnRefreshListener(this);

        //初始化ListView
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
        // Replaces the listener set above; onTouch here only watches drags and returns false, so
        // the list still scrolls.
        mTaskListview.setOnTouchListener(this);

        taskTabAdapter.setOnItemClickListener(new TaskTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Task task) {
                // isLock is true while the add card is open, so tapping a row then does not open
                // the detail screen.
                if (task != null && !isLock ) {
                        MobclickAgent.onEvent(getActivity(), "TaskDetail");
                        TaskDetailActivity.showActivity(getActivity(), task.getTaskId(), false);
                }
            }
        });


        //初始化添加控件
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
                // Whitespace-only input keeps Add disabled: "  " trims to an empty string.
                String str = s.toString().trim();
                if (str.length() > 0) {
                    mAddTaskAddBt.setEnabled(true);
                } else {
                    mAddTaskAddBt.setEnabled(false);
                }
            }
        });
        mAddTaskCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not hide the card itself; the posted ACTION_OVER_ADD comes back
                // through onEventMainThread, which closes the keyboard and calls lockView(false).
                EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_OVER_ADD,null));
            }
        });
        mAddTaskAddBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in mDialog so that any TaskChangeEvent that arrives later dismisses it; the
                // text is sent untrimmed.
                mDialog = DialogFactory.getLoadingDialog(getActivity(), "");
                mDialog.show();
                TaskMgr.getInstance().saveTask(mAddTaskEt.getText().toString(), null);
            }
        });

        // Only the ONGOING tab starts a load; other tab instances depend on the TaskDataEvents
        // that load produces.
        this.goToLoadTaskData();
        return v;
    }

    private void goToLoadTaskData() {
        if (tab == TaskTabFragment.Tab.ONGOING) {
            // Posted to the list's message queue, so the spinner is set after the view is attached
            // rather than during onCreateView.
            mTaskListview.post(new Runnable() {
                @Override
                public void run() {
                    MyLogger.getLogger(TAG).d("TaskTabWorkFragment::onCreateView, tab ONGOING show Swipe");
                    if (!mSwipeLayout.isRefreshing()) {
                        mSwipeLayout.setRefreshing(true);
                    }
                    MyLogger.getLogger(TAG).d("TaskTabFragment::onCreateView, want to GetTaskListFormDb");
                    // The result arrives as a TaskDataEvent, handled in onEventMainThread.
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
        // The keyboard can only be open while the add card is visible.
        if (mCardView.isShown()) {
            KeyBoardUtil.closeKeybord(mAddTaskEt, getActivity());
        }

    }

    public void scrollToTop() {
        // Skips scrolling when the list is empty.
        if (taskTabAdapter.getItemCount() > 0) {
            mTaskListview.scrollToPosition(0);
        }
    }


    @Override
    public boolean handleMessage(Message message) {
        return false;
    }


    @Override
    public void onRefresh() {
       MyLogger.getLogger(TAG).d("TaskTabWorkFragment::onRefresh");
       // The spinner started by the swipe is stopped when the resulting TaskDataEvent arrives and
       // is not marked as a first load.
       TaskMgr.getInstance().getTaskListFormWeb(null, 0L);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for every posted IEventType; each branch changes mTaskDataList
     * before notifying the adapter, so the adapter never sees a stale list.
     */
    public void onEventMainThread(IEventType eventType) {
        //TaskDataEvent 任务列表变化消息
        if (eventType instanceof TaskDataEvent) {
            TaskDataEvent taskDataEvent = (TaskDataEvent) eventType;
            MyLogger.getLogger(TAG).d("TaskTabWorkFragment::onEventMainThread, Result=" + taskDataEvent.getResult());
            // A first load on the ONGOING tab keeps the spinner running and, 1000 ms later, asks
            // for the web list; that later event stops the spinner.
            if (!taskDataEvent.isFirstLoad()) {
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            } else {
                if (tab == TaskTabFragment.Tab.ONGOING) {
                    MyLogger.getLogger(TAG).d("TaskTabWorkFragment::onEventMainThread, tab is ongoing & firstload");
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
            }

            // A result of 1 replaces the list even on a first load, so database rows show while
            // the web request is pending; any other result keeps the old list and shows a toast.
            if (taskDataEvent.getResult() == 1) {
                changeTaskList(taskDataEvent.getTaskList());
                taskTabAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
        //TaskDynamicChangeEvent 任务动态发生变化的消息
        else if (eventType instanceof TaskDynamicChangeEvent) {

            TaskDynamicChangeEvent dynamicChangeEvent = (TaskDynamicChangeEvent) eventType;
            // Returns -1 when the task is not in this tab's filtered list, in which case no row is
            // rebound.
            int position = updateDynamicList(dynamicChangeEvent.taskId);
            MyLogger.getLogger(TAG).d("TaskTabWorkFragment::onEventMainThread, DynamicChange, taskId=" + dynamicChangeEvent.taskId + " || position=" + position);
            if (position >= 0) {
                taskTabAdapter.notifyItemChanged(position);
            }
        }
        // TaskChageEvent 任务操作的消息
        else if (eventType instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
            // Any TaskChangeEvent, whether success or error, dismisses the loading dialog opened
            // by the Add button.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_ADD) {
                MyLogger.getLogger(TAG).d("TaskTabWorkFragment::onEventMainThread, add");
                //如果是新建任务，且当前列表为进行中类型，则在进行中列表最上插入一条新任务
                if (taskChageEvent.getObject() != null && tab == TaskTabFragment.Tab.ONGOING) {
                    addTaskList(0, (Task) taskChageEvent.getObject());
                    taskTabAdapter.notifyItemInserted(0);
                    taskTabAdapter.notifyItemRangeChanged(0, taskTabAdapter.getItemCount());
                    mTaskListview.scrollToPosition(0);
                }
            } else if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_UPDATE) {
                MyLogger.getLogger(TAG).d("TaskTabWorkFragment::onEventMainThread, update");
                //如果是修改任务，则删除原有的内容，再按任务种类来决定是否增加
                updateTaskList((Task) taskChageEvent.getObject());
                taskTabAdapter.notifyDataSetChanged();
            } else if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_DELETE
                    || taskChageEvent.getAction() == TaskChangeEvent.RESULT_DELETE_ME) {
                MyLogger.getLogger(TAG).d("TaskTabWorkFragment::onEventMainThread, delete");
                // For deletes, the event object is the task id as a Long.
                deleteTaskList((Long) taskChageEvent.getObject());
                taskTabAdapter.notifyDataSetChanged();
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_WANT_ADD) {
                // Only the ONGOING tab shows the add card.
                if (tab == TaskTabFragment.Tab.ONGOING) {
                    lockView(true);
                }
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_OVER_ADD) {
                KeyBoardUtil.closeKeybord(mAddTaskEt, getActivity());
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (tab == TaskTabFragment.Tab.ONGOING) {
                    lockView(false);
                }
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_CLOSE_ADD) {
                KeyBoardUtil.closeKeybord(mAddTaskEt, getActivity());
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_LOAD_ADD) {
                // LOAD disables the inputs while the save is in flight; ERROR below re-enables
                // them.
                mAddTaskEt.setEnabled(false);
                mAddTaskCancelBt.setEnabled(false);
                mAddTaskAddBt.setEnabled(false);
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_ERROR_ADD) {
                mAddTaskEt.setEnabled(true);
                mAddTaskCancelBt.setEnabled(true);
                mAddTaskAddBt.setEnabled(true);
                Toast.makeText(getActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }

    }

    boolean isLock = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the task list has this fragment as its touch listener.
        if (v.getId() == R.id.task_rv) {
                if (mCardView.isShown()) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downY = event.getRawY();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // downY is 0 after a previous close has reset it or when no down was
                        // recorded, so this move becomes the new start point.
                        if (downY == 0) {
                            downY = event.getRawY();
                        }
                        // With a 16 px threshold, a down at 500 and a move to 520 differ by 20, so
                        // the keyboard closes and the start point resets.
                        if (Math.abs(downY - event.getRawY()) > mTouchSlop) {
                            downY = 0;
                            KeyBoardUtil.closeKeybord(mAddTaskEt, getActivity());
                        }
                    }
                }
        }
        // Always returns false, so the RecyclerView still receives the touch and scrolls.
        return false;
    }

    /**
     * true opens an empty add card with the keyboard up, Add disabled until text is typed, and
     * pull-to-refresh turned off; false hides the card and turns refresh back on. isLock also
     * blocks row taps from opening details.
     */
    public void lockView(boolean lock) {
        isLock = lock;
        MyLogger.getLogger(TAG).d("TaskTabWorkFragment::lockView, want to show addView is " + lock);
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

    ////////////////////////////////一些内部方法////////////////////////////////////
    private int updateDynamicList(long taskId) {
        // Linear search that stops at the first task with a matching id.
        int len = mTaskDataList.size();
        int i = 0;
        for (i = 0; i < len; i++) {
            Task temptask = mTaskDataList.get(i);
            if (temptask.getTaskId() == taskId) {
                // Clears the task's dynamic list; the caller then rebinds that row with
                // notifyItemChanged.
                temptask.setDynamicList(null);
                return i;
            }
        }
        return -1;
    }

    private void addTaskList(int position, Task task) {
        mTaskDataList.add(position, task);
        setRecyclerViewBg();
    }

    private void updateTaskList(Task task) {
        int len = mTaskDataList.size();
        int i = 0;
        for (i = 0; i < len; i++) {
            Task temptask = mTaskDataList.get(i);
            // Ids are compared with equals because getTaskId returns an object here.
            if (temptask.getTaskId().equals(task.getTaskId())) {
                mTaskDataList.remove(temptask);
                break;
            }
        }
        // Same filters as changeTaskList: ONGOING takes incomplete tasks, IMPORTANT takes starred
        // incomplete tasks, and CLOSED takes completed tasks; a tab adds the task at most once.
        if (tab == TaskTabFragment.Tab.ONGOING
                && (!TaskMgr.getInstance().isComplete(task.getCategory()))) {
            mTaskDataList.add(task);
        }
        if (tab == TaskTabFragment.Tab.IMPORTANT
                && TaskMgr.getInstance().isStar(task.getCategory())
                && (!TaskMgr.getInstance().isComplete(task.getCategory()))) {
            mTaskDataList.add(task);
        }
        if (tab == TaskTabFragment.Tab.CLOSED
                && TaskMgr.getInstance().isComplete(task.getCategory())) {
            mTaskDataList.add(task);
        }
        // The task was appended at the end, so the list is re-sorted with TaskMgr's comparator to
        // put it back in order.
        Collections.sort(mTaskDataList, TaskMgr.getInstance().getComparable());

        setRecyclerViewBg();
    }

    private void deleteTaskList(long taskId) {
        // The loop breaks right after remove, so the iterator never advances over the changed
        // list, which would throw ConcurrentModificationException.
        for (Task temptask : mTaskDataList) {
            if (temptask.getTaskId() == taskId) {
                mTaskDataList.remove(temptask);
                break;
            }
        }
        setRecyclerViewBg();
    }

    private void changeTaskList(List<Task> taskList) {
        // A null list leaves the current contents unchanged.
        if (taskList != null) {
            List<Task> tempTask = new ArrayList<>();
            for (Task task : taskList) {
                if (tab == TaskTabFragment.Tab.ONGOING
                        && (!TaskMgr.getInstance().isComplete(task.getCategory()))) {
                    tempTask.add(task);
                }
                if (tab == TaskTabFragment.Tab.IMPORTANT
                        && TaskMgr.getInstance().isStar(task.getCategory())
                        && (!TaskMgr.getInstance().isComplete(task.getCategory()))) {
                    tempTask.add(task);
                }
                if (tab == TaskTabFragment.Tab.CLOSED
                        && TaskMgr.getInstance().isComplete(task.getCategory())) {
                    tempTask.add(task);
                }
            }
            // clear plus addAll keeps the same list instance that the adapter holds.
            mTaskDataList.clear();
            mTaskDataList.addAll(tempTask);
            setRecyclerViewBg();
        }
    }

    private void setRecyclerViewBg() {
        if (mTaskDataList.size() > 0) {
            // A single entry with id 0 gets no background, the same as an empty list; any other
            // non-empty list gets the bgcor2 colour.
            if (mTaskDataList.size() == 1 && mTaskDataList.get(0).getTaskId() == 0) {
                mTaskListview.setBackgroundResource(0);
            } else {
                mTaskListview.setBackgroundColor(getResources().getColor(R.color.bgcor2));
            }
        } else {
            mTaskListview.setBackgroundResource(0);
        }
    }

}
