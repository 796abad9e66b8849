package com.evrerel.ercs.biz.conferencenotice;

import com.github.mzule.activityrouter.annotation.Module;

/**
 * 会议助手模块
 */
@Module("confassistant")
public class ConfAssistantModule {
}
