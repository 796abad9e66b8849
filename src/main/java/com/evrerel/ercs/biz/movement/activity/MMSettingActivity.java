/*
 * Lets the user pick a daily step goal, height, weight and sex on wheel controls, preloaded from
 * shared preferences in the file named by StepConfigManager. Pressing OK reads the current
 * selections and passes them to SportServiceManager.setStepsGoal, but saves nothing yet. A later
 * MovementCommonEvent of type 100 decides the outcome: code 0 writes the four values to
 * preferences, posts a type 104 event and closes the screen, and any other code shows a failure
 * toast. onCreate must run initView before initData, because initData fills the wheels that
 * initView looks up.
 */
package com.evrerel.ercs.biz.movement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.event.MovementCommonEvent;
import com.evrerel.ercs.biz.movement.service.SportServiceManager;
import com.evrerel.ercs.biz.movement.service.StepConfigManager;
import com.evrerel.ercs.biz.movement.widget.LevelWheelView;
import com.evrerel.ercs.biz.movement.widget.VerticalWheelView;
import com.evrerel.ercs.tech.util.app.SharedPrefsUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置目标步数页面
 */
public class MMSettingActivity extends BaseEventActivity implements View.OnClickListener {
    private static final String TAG = MMSettingActivity.class.getName();

    /**
     * Starts this screen from the caller's context with no extras.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, MMSettingActivity.class);
        context.startActivity(intent);
    }


    private LevelWheelView mLevelWheelView_height;
    private LevelWheelView mLevelWheelView_weight;
    private LevelWheelView mLevelWheelView_sex;
    /**
     * These indices double as values: the height and weight lists hold "0", "1", … at index i, so
     * position 160 is "160" cm.
     */
    private int height_selected_position = 160;
    private int weight_selected_position = 60;
    private int sex_selected_position = 0;

    private Button ok_button;

    public static final String HEIGHT = "height";
    public static final String WEIGHT = "weight";
    public static final String DESSTEPNUM = "desstepnum";
    public static final String SEX = "sex";
    /**
     * Strings captured from the wheels in onClick and parsed again when the save event arrives;
     * they stay "0" until the first click.
     */
    private String stepNum = "0";
    private String weightNum = "0";
    private String heightNum = "0";

    /**
     * Defaults used only when preferences hold no stored value; initData overwrites them.
     */
    private int stepNum_value = 5000;
    private int heightNum_value = 160;
    private int weightNum_value = 60;
    private boolean sex_value = true;

    //总步数列表
    private ArrayList<String> stepList;
    //身高列表
    private ArrayList<String> heightItems;
    //体重列表
    private ArrayList<String> weight_items;
    //列表控件
    private VerticalWheelView wva;

    /**
     * Resolved once at construction, and every read and write on this screen uses this preference
     * file.
     */
    private String file_name = StepConfigManager.getInstance().getFileName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_setting_layout);
        initToolBar();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.mmm_setting));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.mm_ranking_text_color));
    }

    /**
     * 初始化导航栏
     */
    private void initToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.mmm_setting_toolbar);
        setSupportActionBar(mToolbar);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        //初始化高度滚动控件
        mLevelWheelView_height = (LevelWheelView) findViewById(R.id.wheel_view_height);
        //初始化体重滚动控件
        mLevelWheelView_weight = (LevelWheelView) findViewById(R.id.wheel_view_weight);
        //初始化性别滚动控件
        mLevelWheelView_sex = (LevelWheelView) findViewById(R.id.wheel_view_sex);

        //设置滚动监听
        mLevelWheelView_height.setOnWheelItemSelectedListener(new LevelWheelListener());
        mLevelWheelView_weight.setOnWheelItemSelectedListener(new LevelWheelListener());
        mLevelWheelView_sex.setOnWheelItemSelectedListener(new LevelWheelListener());

        ok_button = (Button) findViewById(R.id.ok_btn_setting);
        ok_button.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Each read passes the field's current value as the default, so a missing key keeps 5000,
        // 60, 160 or true.
        stepNum_value = SharedPrefsUtil.getValue(getApplicationContext(),
                file_name, DESSTEPNUM, stepNum_value);

        weightNum_value = SharedPrefsUtil.getValue(getApplicationContext(),
                file_name, WEIGHT, weightNum_value);
        heightNum_value = SharedPrefsUtil.getValue(getApplicationContext(),
                file_name, HEIGHT, heightNum_value);
        sex_value = SharedPrefsUtil.getValue(getApplicationContext(),
                file_name, SEX, sex_value);

        heightItems = new ArrayList<>();
        // 301 entries from 0 to 300, so a stored height in that range selects its own index
        // directly.
        for (int i = 0; i <= 300; i++) {
            heightItems.add(String.valueOf(i));
        }
        height_selected_position = heightNum_value;
        mLevelWheelView_height.setItems(heightItems);
        mLevelWheelView_height.setUnitName("cm");
        mLevelWheelView_height.selectIndex(heightNum_value);

        weight_items = new ArrayList<>();
        // 201 entries from 0 to 200 kg, with the index equal to the weight.
        for (int i = 0; i <= 200; i++) {
            weight_items.add(String.valueOf(i));
        }
        mLevelWheelView_weight.setItems(weight_items);
        mLevelWheelView_weight.setUnitName("kg");
        weight_selected_position = weightNum_value;
        mLevelWheelView_weight.selectIndex(weightNum_value);

        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        mLevelWheelView_sex.setItems(sexList);
        // true maps to index 0 ("男") and false to index 1 ("女"); onClick applies the reverse
        // mapping.
        sex_selected_position = sex_value == true ? 0 : 1;
        mLevelWheelView_sex.selectIndex(sex_selected_position);



        wva = (VerticalWheelView) findViewById(R.id.main_wv);
        stepList = new ArrayList<>();
        // 50 entries from 1000 to 50000 in steps of 1000.
        for (int i = 1000; i <= 50000; i += 1000) {
            stepList.add(String.valueOf(i));
        }
        wva.setOffset(1);
        wva.setItems(stepList);
        // Turns the goal into an index: 5000 / 1000 - 1 = 4, which holds "5000". Integer division
        // rounds a goal such as 5500 down to the same index.
        wva.setSeletion((stepNum_value / 1000) - 1);

        wva.setOnWheelViewListener(new VerticalWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Only logs the selection; the goal itself is read through getSeletedIndex when OK
                // is clicked.
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);
            }
        });
    }

    /**
     * 设置完身高、体重信息，保存并关闭页面
     *
     * @param o
     */
    @Override
    public void onEventMainThread(Object o) {
        // Other event classes and other types are ignored. For type 100, code 0 means success.
        if (o instanceof MovementCommonEvent) {
            MovementCommonEvent event = (MovementCommonEvent) o;
            if (event.getType() == 100) {
                if (event.getCode() == 0) {
                    // Parses the strings captured in onClick, stores all four values, then posts
                    // type 104 with code 0 and closes the screen.
                    SharedPrefsUtil.putValue(this, file_name, WEIGHT, Integer.parseInt(weightNum));
                    SharedPrefsUtil.putValue(this, file_name, HEIGHT, Integer.parseInt(heightNum));
                    SharedPrefsUtil.putValue(this, file_name, DESSTEPNUM, Integer.parseInt(stepNum));
                    SharedPrefsUtil.putValue(this, file_name, SEX, sex_value);
                    EventBus.getDefault().post(new MovementCommonEvent
                            (104, 0));
                    this.finish();
                } else {
                    Toast.makeText(this, "设置失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 点击完成按钮，设置步数、身高、体重信息
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok_btn_setting) {
            // Reads every selection at click time, e.g. height position 175 gives "175" and step
            // index 9 gives "10000".
            stepNum = stepList.get(wva.getSeletedIndex());
            heightNum = heightItems.get(height_selected_position);
            weightNum = weight_items.get(weight_selected_position);
            // Index 0 becomes true, matching the mapping used in initData.
            sex_value = sex_selected_position == 0 ? true : false;

            // Only requests the change; preferences are updated when the type 100 event reaches
            // onEventMainThread.
            SportServiceManager.getInstance().setStepsGoal(Integer.parseInt(stepNum), Integer.parseInt(heightNum)
                    , Integer.parseInt(weightNum), sex_value);
        }
    }

    /**
     * 滚轮监听器
     */
    class LevelWheelListener implements LevelWheelView.OnWheelItemSelectedListener {

        /**
         * Each wheel gets its own listener instance, and an identity comparison decides which
         * position field to update.
         */
        @Override
        public void onWheelItemChanged(LevelWheelView levelWheelView, int position) {
            if (levelWheelView == mLevelWheelView_height) {
                height_selected_position = position;
            } else if (levelWheelView == mLevelWheelView_weight) {
                weight_selected_position = position;
            } else if (levelWheelView == mLevelWheelView_sex) {
                sex_selected_position = position;
            }
        }

        /**
         * Records the same field as onWheelItemChanged, so the position is current whether the
         * wheel is still moving or has settled.
         */
        @Override
        public void onWheelItemSelected(LevelWheelView levelWheelView, int position) {
            if (levelWheelView == mLevelWheelView_height) {
                height_selected_position = position;
            } else if (levelWheelView == mLevelWheelView_weight) {
                weight_selected_position = position;
            } else if (levelWheelView == mLevelWheelView_sex) {
                sex_selected_position = position;
            }
        }
    }

}
