/*
 * Settings screen whose switches save their on/off state in the multi-process SharedPreferences
 * file named by SWITCHSTATE, each under the switch's view tag as key. onCheckedChanged writes each
 * change at once with commit, and onResume reads the stored values back into the switches, so
 * states survive restarts and are shared across processes.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SoundEffectConstants;
import android.widget.CompoundButton;

import com.evrerel.ercs.biz.dialpad.R;
import com.evrerel.ercs.biz.simcontact.activity.BaseActivity;
import com.evrerel.ercs.tech.log.MyLogger;

public class SettingNumpad extends BaseActivity implements CompoundButton.OnCheckedChangeListener{


    /**
     * Name of the preferences file that holds every switch state.
     */
    public static final String SWITCHSTATE = "switchstate";
    private static final String TAG = "RcsAppSettings dev " + "   SettingNumpad";

    private CompoundButton mCallInfoWindow;
    private CompoundButton mCbNumpadVoice;
    private CompoundButton mCbNumpadVibrate;
    private CompoundButton mNumberMark;
    private SharedPreferences mSharedPreferences;
    @Override
    public void initData(Bundle savedInstanceState) {
        // Stores the screen title as a "title" extra on this activity's own intent.
        getIntent().putExtra("title", "通话设置");
    }

    @Override
    public int getContentViewId() {
        return R.layout.settings_numpad;
    }


    @Override
    public void initView() {
        mCbNumpadVoice = (CompoundButton) findViewById(R.id.cb_settings_numpad);
        mCbNumpadVoice.setOnCheckedChangeListener(this);
        mCbNumpadVibrate = (CompoundButton) findViewById(R.id.cb_settings_numpad_switch);
        mCbNumpadVibrate.setOnCheckedChangeListener(this);
        mNumberMark = (CompoundButton) findViewById(R.id.number_mark_info_switch);
        mNumberMark.setOnCheckedChangeListener(this);
    }

    @Override
    public void registerObserver() {

    }

    @Override
    public void onReceiverNotify(int action, Object object, int stateCode) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every switch must carry a tag: a null tag throws here before anything is saved, and an
        // empty tag is logged but not stored.
        String tag = buttonView.getTag().toString();
        int id = buttonView.getId();
        MyLogger.getLogger(TAG).d(TAG + isChecked + " onCheckedChanged " + tag);
        // Plays the click sound on every state change, including changes applied from code by
        // initSwitchState.
        buttonView.playSoundEffect(SoundEffectConstants.CLICK);
        if (!TextUtils.isEmpty(tag)) {
            // The preferences handle is opened lazily, either here or in initSwitchState,
            // whichever runs first.
            if (mSharedPreferences == null)
                mSharedPreferences = getSharedPreferences(SWITCHSTATE, MODE_MULTI_PROCESS);
            // commit writes synchronously, so the value is stored before the callback returns.
            mSharedPreferences.edit().putBoolean(tag, isChecked).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the saved states each time the screen returns to the front. Because setChecked
        // fires onCheckedChanged when a value differs, this also rewrites those keys and plays the
        // click sound.
        initSwitchState();
    }

    private void initSwitchState() {
        if (mSharedPreferences == null)
            mSharedPreferences = getSharedPreferences(SWITCHSTATE, MODE_MULTI_PROCESS);

        // The keys must match the tags on these switches in the layout. Voice and vibrate default
        // to on when nothing has been saved yet; the number mark keeps its layout state.
        mCbNumpadVoice.setChecked(mSharedPreferences.getBoolean("cb_voice", true));
        mCbNumpadVibrate.setChecked(mSharedPreferences.getBoolean("cb_vibrate", true));
        mNumberMark.setChecked(mSharedPreferences.getBoolean(mNumberMark.getTag().toString(), mNumberMark.isChecked()));
    }

}
