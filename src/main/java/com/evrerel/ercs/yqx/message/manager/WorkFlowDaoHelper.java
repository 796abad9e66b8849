/*
 * Keeps a local greenDAO cache of workflow data: WorkFlowUnit rows, WorkFlowDay rows linking a
 * workflow id to a year, month and day with a hide flag, and CalendarPoint rows keyed by a
 * year-month number. syncWorkflows turns server WorkflowUnit protos into entities and hands them
 * to updateWorkflowsByDay, which replaces that date's link rows, carries hide flags forward and
 * upserts the units. getWorkflowsByDay reads back the visible units for a date, and hideWorkflow
 * sets the flag. The DAOs are taken from DbManager's session at construction, so the database must
 * be open first; release drops the shared instance so the next getInstance takes fresh DAOs.
 */
package com.evrerel.ercs.yqx.message.manager;

import com.cmcc.selrilin.proto.outer.Workflow;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.CalendarPoint;
import com.evrerel.ercs.tech.db.bean.WorkFlowDay;
import com.evrerel.ercs.tech.db.bean.WorkFlowUnit;
import com.evrerel.ercs.tech.db.dao.CalendarPointDao;
import com.evrerel.ercs.tech.db.dao.WorkFlowDayDao;
import com.evrerel.ercs.tech.db.dao.WorkFlowUnitDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.data.StringUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class WorkFlowDaoHelper extends IDaoHelper {
  private static final String TAG = "WorkFlowDaoHelper";
  private static WorkFlowDaoHelper instance;
  private WorkFlowUnitDao workFlowUnitDao;
  private WorkFlowDayDao workFlowDayDao;
  private CalendarPointDao calendarPointDao;
  /**
   * Produces the year followed by a two-digit month, for example year Y and month 3 give "Y03",
   * which becomes the CalendarPoint key.
   */
  private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMM");


  /**
   * Lazily creates one shared instance behind a class lock, checking for null both outside and
   * inside the lock; release sets it back to null.
   */
  public static WorkFlowDaoHelper getInstance() {
    if (instance == null) {
      synchronized (WorkFlowDaoHelper.class) {
        if (instance == null) {
          instance = new WorkFlowDaoHelper();
        }
      }
    }
    return instance;
  }


  /**
   * Any DAO that comes back null here is tolerated, because each method checks its DAO before use.
   */
  public WorkFlowDaoHelper() {
    workFlowUnitDao = DbManager.getInstance().getDaoSession().getWorkFlowUnitDao();
    workFlowDayDao = DbManager.getInstance().getDaoSession().getWorkFlowDayDao();
    calendarPointDao = DbManager.getInstance().getDaoSession().getCalendarPointDao();
  }

  /**
   * Works in two queries: first the visible link rows for the date, then the units whose workflow
   * ids appear among them, sorted by ascending Time. Returns null when either DAO is missing.
   */
  public List<WorkFlowUnit> getWorkflowsByDay(int year, int month, int day) {
    if (workFlowDayDao != null) {
      QueryBuilder queryDayBuilder = workFlowDayDao.queryBuilder();
      // Separate where calls on a greenDAO QueryBuilder are combined with AND, so this filter plus
      // the date filter select only unhidden links for that exact day.
      queryDayBuilder.where(WorkFlowDayDao.Properties.Hide.eq(0));
      queryDayBuilder.where(WorkFlowDayDao.Properties.Year.eq(year), WorkFlowDayDao.Properties.Month.eq(month),
          WorkFlowDayDao.Properties.Day.eq(day));
      List<WorkFlowDay> days = queryDayBuilder.list();
      if (workFlowUnitDao != null) {
        QueryBuilder<WorkFlowUnit> queryUnitBuilder = workFlowUnitDao.queryBuilder();
        List<Long> workflowIds = new ArrayList<>();
        for (WorkFlowDay workFlowDay : days) {
          workflowIds.add(workFlowDay.getWorkflowId());
        }
        queryUnitBuilder.where(WorkFlowUnitDao.Properties.WorkflowId.in(workflowIds));
        queryUnitBuilder.orderAsc(WorkFlowUnitDao.Properties.Time);
        return queryUnitBuilder.list();
      }
    }
    return null;
  }

  public CalendarPoint getCalendarPoint(int year, int month) {
    if (calendarPointDao != null) {
      Calendar calendar = Calendar.getInstance();
      // Callers pass a 1-based month while Calendar months start at 0, hence the minus one; the
      // day is pinned to 1 because only year and month reach the formatter.
      calendar.set(year, month - 1, 1);
      Date date = new Date(calendar.getTimeInMillis());
      String result = format.format(date);
      MyLogger.getLogger(TAG).d("getCalendarPoint :" + result);
      QueryBuilder queryDayBuilder = calendarPointDao.queryBuilder();
      queryDayBuilder.where(CalendarPointDao.Properties.Date.eq(result));
      // The date is the row key, so at most one row matches; unique returns null when the month
      // has never been stored.
      CalendarPoint point = (CalendarPoint) queryDayBuilder.unique();
      return point;
    }
    return null;
  }

  public void addCalendarPoint(int year, int month, List<Integer> days) {
    if (calendarPointDao != null) {
      Calendar calendar = Calendar.getInstance();
      calendar.set(year, month - 1, 1);
      Date date = new Date(calendar.getTimeInMillis());
      String result = format.format(date);
      MyLogger.getLogger(TAG).d("addCalendarPoint :" + result);
      // The six-digit string is parsed into the numeric key, and the day numbers are joined with
      // commas; insertOrReplace overwrites any earlier list for the same month.
      CalendarPoint calendarPoint = new CalendarPoint(Long.valueOf(result), StringUtils.listToString(days, ","));
      calendarPointDao.insertOrReplace(calendarPoint);
    }
  }

  /**
   * Returns false only when no link row exists for this workflow on that date. When the day DAO is
   * null it does nothing and still returns true.
   */
  public boolean hideWorkflow(WorkFlowUnit workflowUnit, int year, int month, int day) {
    if (workFlowDayDao != null) {
      QueryBuilder queryDayBuilder = workFlowDayDao.queryBuilder();
      queryDayBuilder.where(WorkFlowDayDao.Properties.WorkflowId.eq(workflowUnit.getWorkflowId()));
      queryDayBuilder.where(WorkFlowDayDao.Properties.Year.eq(year), WorkFlowDayDao.Properties.Month.eq(month),
          WorkFlowDayDao.Properties.Day.eq(day));
      List<WorkFlowDay> days = queryDayBuilder.list();

      if (days.isEmpty()) {
        MyLogger.getLogger(TAG).e("view click hide ,however local cannot find ");
        return false;
      }
      for (final WorkFlowDay workFlowDay : days) {
        workFlowDay.setHide(1);
      }
      // All matched link rows are written back in one transaction.
      workFlowDayDao.updateInTx(days);
    }
    return true;
  }

  /**
   * Each server unit yields one WorkFlowUnit and one WorkFlowDay for the given date. The day map
   * is keyed by workflow id, so a repeated id keeps only its last link row. The returned list is
   * the one updateWorkflowsByDay prunes of hidden units.
   */
  public List<WorkFlowUnit> syncWorkflows(int year, int month, int day, List<Workflow.WorkflowUnit> mWorkflows) {
    List<WorkFlowUnit> workFlowUnits = new ArrayList<>();
    HashMap<Long, WorkFlowDay> workFlowDays = new HashMap<>();
    for (final Workflow.WorkflowUnit unit : mWorkflows) {
      workFlowUnits.add(new WorkFlowUnit(unit.getWorkflowId(), unit.getSpecId(), unit.getType(), unit.getTypeName(),
          unit.getTime(), unit.getTitle(), unit.getContent(), unit.getLink()));
      workFlowDays.put(unit.getWorkflowId(), new WorkFlowDay(unit.getWorkflowId(), year, month, day));
    }
    MyLogger.getLogger(TAG).d("getWorkflows sucess insertInTx,size:" + workFlowUnits.size());
    updateWorkflowsByDay(year, month, day, workFlowDays, workFlowUnits);
    MyLogger.getLogger(TAG).d("getWorkflows sucess syncWorkflows,size:" + workFlowUnits.size());
    return workFlowUnits;
  }

  /**
   * mList is copied before any removal so that every unit is stored, including those removed from
   * the caller's list because they are hidden.
   */
  private void updateWorkflowsByDay(int year, int month, int day, HashMap<Long, WorkFlowDay> flowDayHashMap, List<WorkFlowUnit> workFlowUnits) {
    final List<WorkFlowUnit> mList = new ArrayList<>(workFlowUnits);
    if (workFlowDayDao != null) {
      QueryBuilder queryDayBuilder = workFlowDayDao.queryBuilder();
      queryDayBuilder.where(WorkFlowDayDao.Properties.Year.eq(year), WorkFlowDayDao.Properties.Month.eq(month),
          WorkFlowDayDao.Properties.Day.eq(day));
      List<WorkFlowDay> resultDays = queryDayBuilder.list();
      if (!resultDays.isEmpty()) {
        for (WorkFlowDay flowDay : resultDays) {
          // A workflow hidden earlier on this date keeps its hidden flag in the new link row and
          // is dropped from the returned list; removal depends on WorkFlowUnit.equals matching
          // this id-only instance.
          if (flowDay.getHide() == 1) {
            WorkFlowDay temp = flowDayHashMap.get(flowDay.getWorkflowId());
            if (temp != null)
              temp.setHide(1);
            workFlowUnits.remove(new WorkFlowUnit(flowDay.getWorkflowId()));
          }
        }
        // Every old link row for the date is deleted, so a workflow missing from the new server
        // list loses its link for that day, while its unit row stays.
        workFlowDayDao.deleteInTx(resultDays);
      }
      // Inserted after the delete so the date ends up with exactly the links from this sync.
      workFlowDayDao.insertInTx(flowDayHashMap.values());
      if (workFlowUnitDao != null) {
        // Units are upserted by key, so a workflow seen on several days is stored once.
        workFlowUnitDao.insertOrReplaceInTx(mList);
      }
    }

  }


  /**
   * Clears only the shared reference; the DAO fields of an existing instance are left as they are.
   */
  @Override
  public void release() {
    MyLogger.getLogger(TAG).d(" release");
    instance = null;
  }
}
