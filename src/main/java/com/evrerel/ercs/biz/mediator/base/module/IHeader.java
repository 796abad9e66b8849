/*
 * Contact header API declaring lookups of a contact's name or object by uid, and avatar loading
 * into an ImageView keyed by uid, by a contact object, or by a URL plus a name.
 */
package com.evrerel.ercs.biz.mediator.base.module;

import android.content.Context;
import android.widget.ImageView;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

public interface IHeader extends BaseModuleApi{

    String getContactName(long uid);

    void getAvatarBitmap(Context mContext, ImageView imageView, long uid);

    void getAvatarBitmap(Context context, ImageView imageView, Object contact);

    void getAvatarBitmap(Context context, ImageView imageView, String avatarUrl, String name);

    Object getContact(long uid);

}
