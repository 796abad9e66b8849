package com.evrerel.ercs.biz.contact;

import com.github.mzule.activityrouter.annotation.Module;

/**
 * 此类的作用:ActivityRouter ------     @Module("contact") 注解
 *
 */
@Module("contact")
// 向外提供的module 供activity router 寻址
public class ContactModule {

}
