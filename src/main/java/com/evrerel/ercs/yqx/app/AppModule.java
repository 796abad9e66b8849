/*
 * Registers an ActivityRouter module named app; the class has no members.
 */
package com.evrerel.ercs.yqx.app;

import com.github.mzule.activityrouter.annotation.Module;

@Module("app")
public class AppModule {

}
