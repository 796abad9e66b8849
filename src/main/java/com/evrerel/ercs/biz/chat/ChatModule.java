/*
 * Declares the activity-router module named chat, with no members.
 */
package com.evrerel.ercs.biz.chat;

import com.github.mzule.activityrouter.annotation.Module;

@Module("chat")
public class ChatModule {
}
