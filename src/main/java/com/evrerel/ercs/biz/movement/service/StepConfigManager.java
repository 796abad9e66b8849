/*
 * Keeps the signed-in user's running step count as a process-wide singleton, saves it to shared
 * preferences as one JSON record tagged with a date, and reloads it for today. A CountDownTimer
 * calls save() at the end of each period and then starts a new timer that reads the current
 * duration, so a new duration only applies from the next cycle. save() either tries to restore
 * today's stored count or writes the in-memory count. The class also caches ranking responses and
 * the user's own like or despise marks per user id, and onDestroy clears the step state and stops
 * the timer.
 */
package com.evrerel.ercs.biz.movement.service;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.SharedPrefsUtil;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StepConfigManager {
    private static final String TAG = "StepConfigManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile StepConfigManager instance = null;

    /**
     * Milliseconds; read only when startTimeCount builds a new timer.
     */
    private int duration = 30000;//sampling period
    private int currentSetp;
    private boolean isInit = false;
    private TimeCount timer;
    /**
     * The date the in-memory count belongs to. It is empty until initTodayData runs and again
     * after onDestroy.
     */
    private static String currentdate = "";
    /**
     * Maps a user id to true for liked or false for despised; a missing id means no mark.
     */
    private Map<Long, Boolean> selfLikeOrDespiseList = new HashMap<>();
    private Map<Long, Sports.GetSpecifiedRankResponse> getSpecifiedRankResponseMap = new HashMap<>();
    private Sports.PersonalStepsRankInfo personalStepsRankInfo;
    private List<Sports.StepsRankInfo> mineStepsRankInfoList;

    private Context context;
    private static final String CURRENT_DATE = "current_date";
    private static final String STEP_NUM = "STEP_NUM";
    private static final String KEY = "step_data";

    private StepConfigManager() {
        // The application context comes from the IMain module, so that module lookup has to
        // succeed before the first getInstance call.
        context = MediatorHelper.getModuleApi(IMain.class).getApplication();
    }

    public static StepConfigManager getInstance() {
        if (instance == null) {
            synchronized (StepConfigManager.class) {
                if (instance == null) {
                    instance = new StepConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean getInitFlag() {
        return isInit;
    }

    public void save() {
        if (TextUtils.isEmpty(DbManager.getDbName())) {
            return;
        }
        // With a zero count and nothing loaded yet, the first step is to restore the stored count.
        // A zero count is never written, so an existing nonzero record is not overwritten with
        // zero.
        if (currentSetp == 0 && !isInit) {
            initTodayData();
        } else if (currentSetp != 0) {
            saveStepData(context, currentSetp);
        }
    }

    public void setCurrentSetp(int current_setp) {
        currentSetp = current_setp;
    }

    public int getCurrentSetp() {
        return currentSetp;
    }

    /**
     * The delta comes from StepService's sensor callback and is added to whatever count was
     * loaded.
     */
    public void setCurrenStepAppend(int plusValue) {
        currentSetp += plusValue;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void initTodayData() {
        currentdate = getTodayDate();
        // getStepData returns 0 when there is no record, the record is for another date, or it
        // fails to parse. In that case isInit stays false, so later saves keep retrying the load.
        // A found value replaces the in-memory count.
        int stepNum = StepConfigManager.getInstance().getStepData(context, currentdate);
        if (stepNum != 0) {
            StepConfigManager.getInstance().setCurrentSetp(stepNum);
            isInit = true;
        }
    }

    private String getTodayDate() {
        Date todayDate = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(todayDate);
        return date;
    }

    /**
     * Reloads when the clock reads 00:00 or the remembered date no longer matches today; a new day
     * starts again from no steps. It is called every minute through TIME_TICK.
     */
    public void isNewDay(){
        String time = "00:00";
        // On a date change the count is reset before loading, so the previous day's steps do not
        // carry over. A later record for today is only picked up if one exists.
        if(time.equals(new SimpleDateFormat("HH:mm").format(new Date())) || !StepConfigManager.getInstance().currentdate.equals(StepConfigManager.getInstance().getTodayDate())){
            if (!currentdate.equals(getTodayDate())) {
                currentSetp = 0;
                isInit = false;
            }
            StepConfigManager.getInstance().initTodayData();
        }
    }

    public void startTimeCount() {
        // The tick interval does nothing because onTick is empty; only onFinish matters.
        timer = new TimeCount(duration, 3000);
        timer.start();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            MyLogger.getLogger(TAG).d("onFinish");
            // The timer is cancelled, the count saved, and a fresh timer started with the current
            // duration.
            timer.cancel();
            save();
            startTimeCount();
        }

        @Override
        public void onTick(long millisUtilFinished) {
        }
    }

    public String getFileName() {
        // One preferences file per uid keeps each user's counts separate.
        return "movement_prefs_" + MediatorHelper.getModuleApi(IMain.class).getUid();
    }

    public Double getCalories(int weight, int distance) {
        // For example, weight 60 and distance 5 give 60 × 5 × 1.036 = 310.8.
        return weight * distance * 1.036;
    }

    public Double getCalories(int weight, float distance) {
        return weight * distance * 1.036;
    }

    public float countDistance(int current_step, int height, boolean sex_value) {
        float argument;
        if (sex_value) {
            argument = 0.415f;
        } else {
            argument = 0.413f;
        }
        // For example, 1000 steps at height 170 with sex_value true gives 0.415 × 1.7 = 0.7055 per
        // step, which is 705.5 in total.
        float stride_num = argument * (height / 100f);
        return current_step * stride_num;
    }

    public void setPersonalStepsRankInfo(Sports.PersonalStepsRankInfo personalStepsRankInfo) {
        this.personalStepsRankInfo = personalStepsRankInfo;
    }

    public Sports.PersonalStepsRankInfo getPersonalStepsRankInfo() {
        return personalStepsRankInfo;
    }

    public void setMineStepsRankInfoList(List<Sports.StepsRankInfo> stepsRankInfoList) {
        this.mineStepsRankInfoList = stepsRankInfoList;
    }

    public List<Sports.StepsRankInfo> getMineStepsRankInfoList() {
        return this.mineStepsRankInfoList;
    }

    public void addSpecifiedRankResponse(long guid, Sports.GetSpecifiedRankResponse getSpecifiedRankResponse){
        // A later response for the same guid replaces the earlier one.
        getSpecifiedRankResponseMap.put(guid, getSpecifiedRankResponse);
    }

    public Sports.GetSpecifiedRankResponse getSpecifiedRankResponse(long guid){
        return getSpecifiedRankResponseMap.get(guid);
    }


    /**
     * 初始化点赞或忽视列表
     */
    public void initSelfLikeOrDespiseList(List<Long> likeVoteInfos, List<Long> despiseInfos){
        // Likes are added first and despises second, so an id that is in both lists ends up false.
        // Entries already in the map are kept.
        if(likeVoteInfos != null){
            for(Long userId : likeVoteInfos){
                selfLikeOrDespiseList.put(userId, true);
            }
        }
        if(despiseInfos != null){
            for(Long userId : despiseInfos){
                selfLikeOrDespiseList.put(userId, false);
            }
        }
    }

    public void cancelComment(long user_id){
        selfLikeOrDespiseList.remove(user_id);
    }

    public void addComment(long user_id, boolean like){
        selfLikeOrDespiseList.put(user_id,like);
    }

    public static enum MatchType{
        LIKEMATCH,
        DESPISEMATCH,
        NONE;
    }

    public MatchType matchRankInfo(long userId){
        Boolean matchType = selfLikeOrDespiseList.get(userId);
        return matchType == null?MatchType.NONE:(matchType?MatchType.LIKEMATCH:MatchType.DESPISEMATCH);
    }


    public String percent(double p1,double p2){
        // For example, 1 and 8 give 0.125, which formats as 12.5%. A zero p2 gives infinity or NaN
        // under double division rather than throwing.
        double p3 = p1 / p2;
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits( 1 );//保留到小数点后几位
        return nf.format(p3);
    }

    /**
     * Overwrites the single record, so only one day's count is kept per user. The count is stored
     * under the day it was counted on (the day loaded last), today before any load.
     */
    private void saveStepData(Context context, int stepNum) {
        String currentDate = TextUtils.isEmpty(currentdate) ? getTodayDate() : currentdate;
        String file_name = getFileName();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CURRENT_DATE, currentDate);
            jsonObject.put(STEP_NUM, stepNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPrefsUtil.putValue(context, file_name, KEY, jsonObject.toString());
    }

    private int getStepData(Context context, String date) {
        String jsonResult = SharedPrefsUtil.getValue(context, getFileName(), KEY, "");
        if (!TextUtils.isEmpty(jsonResult)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonResult);
                String current_date = jsonObject.getString(CURRENT_DATE);
                // A record stored for any other date counts as 0. A missing key throws
                // JSONException, which is caught and also yields 0.
                if (date.equals(current_date)) {
                    return jsonObject.getInt(STEP_NUM);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public void onDestroy() {
        // currentdate is static, so clearing it here also affects any other holder of the class.
        currentSetp = 0;
        currentdate = "";
        isInit = false;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

}
