/*
 * Builds avatar images for chat lists. A single contact's avatar is loaded through Universal Image
 * Loader, with a text drawable made from the name as placeholder. A group avatar is a composite of
 * up to four member portraits tiled on one square bitmap. Composites are rendered off the UI
 * thread by AsyncTask subclasses, saved in the loader's disk cache under a per-group key kept in
 * shared preferences, and shown from that file on later calls. mAsyncTaskMap and mAsyncTaskLoading
 * form a queue in which each finished task starts the next, and mViewKeyMap lets AvatarGroupBitmap
 * skip views rebound since it was queued.
 */
package com.evrerel.ercs.biz.chat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.sms.entity.SmsMember;
import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.contact.util.TextDrawable;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.util.image.ColorGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * All members are static, so the queue, flag and view bindings are shared by every caller in the
 * process.
 */
public class AvatarUtils {

    /**
     * Compared with the "HEAD_IMG_BUILD" int in preferences. While the stored value is lower, the
     * next avatar call clears the loader's memory and disk caches and then stores this value.
     * Raising the constant therefore forces exactly one full cache wipe.
     */
    public static final int IMG_CACHE_CODE = 1;

    /**
     * One group member for AvatarGroupBitmap. A remote image is tried only when both uid and
     * avatarUri are non-empty; name supplies the text fallback. The constructor takes name before
     * uid, unlike the field order.
     */
    public static class ImgInfo {
        public String uid;
        public String name;
        public String avatarUri;

        public ImgInfo(String name, String uid, String avatarUri) {
            this.uid = uid;
            this.name = name;
            this.avatarUri = avatarUri;
        }
    }

    private static final String TAG = "AvatarUtils";
    /**
     * Set in a group task's onPreExecute, and cleared only by an onPostExecute that finds
     * mAsyncTaskMap empty. While it is true, new tasks are put in mAsyncTaskMap but not executed.
     */
    private static boolean mAsyncTaskLoading = false;

    // Compound surnames: when a name starts with one of these, its first two characters are shown
    private static final String TWO_CHARACTER ="\u5b89\u9675 \u5b89\u5e73 \u5b89\u671f \u5b89\u9633 \u767d\u9a6c \u767e\u91cc \u67cf\u4faf \u9c8d\u4fce \u5317\u5bab \u5317\u90ed \u5317\u95e8 \u5317\u5c71 \u5317\u5510 \u5954\u6c34 \u903c\u9633 \u5bbe\u725f \u8584\u595a \u8584\u91ce \u66f9\u725f \u66f9\u4e18 \u5e38\u6d9b \u957f\u9c7c \u8f66\u975e \u6210\u529f \u6210\u9633 \u4e58\u9a6c \u53f1\u5362 \u4e11\u95e8 \u6a17\u91cc \u7a7f\u5c01 \u6df3\u5b50 \u7b54\u7984 \u8fbe\u52c3 \u8fbe\u6b65 \u8fbe\u595a \u6de1\u53f0 \u9093\u9675 \u7b2c\u4e94 \u5730\u8fde \u5730\u4f26 \u4e1c\u65b9 \u4e1c\u91cc \u4e1c\u5357 \u4e1c\u5bab \u4e1c\u95e8 \u4e1c\u4e61 \u4e1c\u4e39 \u4e1c\u90ed \u4e1c\u9675 \u4e1c\u5173 \u4e1c\u95fe \u4e1c\u9633 \u4e1c\u91ce \u4e1c\u83b1 \u8c46\u5362 \u6597\u4e8e \u90fd\u5c09 \u72ec\u5b64 \u7aef\u6728 \u6bb5\u5e72 \u591a\u5b50 \u5c14\u6731 \u65b9\u96f7 \u4e30\u5c06 \u5c01\u4eba \u5c01\u7236 \u592b\u8499 \u592b\u9980 \u6d6e\u4e18 \u5085\u4f59 \u5e72\u5df2 \u9ad8\u8f66 \u9ad8\u9675 \u9ad8\u5802 \u9ad8\u9633 \u9ad8\u8f9b \u768b\u843d \u54e5\u8212 \u76d6\u697c \u5e9a\u6851 \u6897\u9633 \u5bab\u5b59 \u516c\u7f8a \u516c\u826f \u516c\u5b59 \u516c\u7f54 \u516c\u897f \u516c\u51b6 \u516c\u655b \u516c\u6881 \u516c\u8f93 \u516c\u4e0a \u516c\u5c71 \u516c\u6237 \u516c\u7389 \u516c\u4eea \u516c\u4ef2 \u516c\u575a \u516c\u4f2f \u516c\u7956 \u516c\u4e58 \u516c\u6670 \u516c\u65cf \u59d1\u5e03 \u53e4\u53e3 \u53e4\u9f99 \u53e4\u5b59 \u8c37\u6881 \u8c37\u6d51 \u74dc\u7530 \u5173\u9f99 \u9c91\u9633 \u5f52\u6d77 \u51fd\u6cbb \u97e9\u9980 \u7f55\u4e95 \u6d69\u751f \u6d69\u661f \u7ea5\u9aa8 \u7ea5\u595a \u7ea5\u4e8e \u8d3a\u62e8 \u8d3a\u5170 \u8d3a\u697c \u8d6b\u8fde \u9ed1\u9f7f \u9ed1\u80b1 \u4faf\u5188 \u547c\u5ef6 \u58f6\u4e18 \u547c\u884d \u659b\u5f8b \u80e1\u975e \u80e1\u6bcd \u80e1\u6bcb \u7687\u752b \u7687\u7236 \u4e0c\u5b98 \u5409\u767d \u5373\u58a8 \u5b63\u74dc \u5b63\u8fde \u5b63\u5b59 \u8304\u4f17 \u848b\u4e18 \u91d1\u9f7f \u664b\u695a \u4eac\u57ce \u6cfe\u9633 \u4e5d\u767e \u4e5d\u65b9 \u7762\u9e20 \u6cae\u6e20 \u5de8\u6bcd \u52d8\u963b \u6e34\u4faf \u6e34\u5355 \u53ef\u6c57 \u7a7a\u6850 \u7a7a\u76f8 \u6606\u543e \u8001\u9633 \u4e50\u7f8a \u8354\u83f2 \u680e\u9633 \u6881\u4e18 \u6881\u7531 \u6881\u9980 \u6881\u57a3 \u9675\u9633 \u4f36\u821f \u51b7\u6ca6 \u4ee4\u72d0 \u5218\u738b \u67f3\u4e0b \u9f99\u4e18 \u5362\u5983 \u5362\u84b2 \u9c81\u6b65 \u9646\u8d39 \u89d2\u91cc \u95fe\u4e18 \u9a6c\u77e2 \u9ea6\u4e18 \u8305\u5937 \u5f25\u725f \u5bc6\u9769 \u5bc6\u8305 \u58a8\u5937 \u58a8\u53f0 \u4e07\u4fca \u660c\u987f \u6155\u5bb9 \u6728\u95e8 \u6728\u6613 \u5357\u5bab \u5357\u90ed \u5357\u95e8 \u5357\u8363 \u6b27\u4faf \u6b27\u9633 \u9004\u95e8 \u76c6\u6210 \u5f6d\u7956 \u5e73\u9675 \u5e73\u5b81 \u7834\u4e11 \u4ec6\u56fa \u6fee\u9633 \u6f06\u96d5 \u5947\u4ecb \u7da6\u6bcd \u7da6\u6bcb \u7da6\u8fde \u7941\u8fde \u4e5e\u4f0f \u7eee\u91cc \u5343\u4ee3 \u5343\u4e58 \u52e4\u5bbf \u9752\u9633 \u4e18\u4e3d \u4e18\u9675 \u5c48\u4faf \u5c48\u7a81 \u5c48\u7537 \u5c48\u5362 \u5c48\u540c \u5c48\u95e8 \u5c48\u5f15 \u58e4\u56db \u6270\u9f99 \u5bb9\u6210 \u6c5d\u5ae3 \u8428\u5b64 \u4e09\u996d \u4e09\u95fe \u4e09\u5dde \u6851\u4e18 \u5546\u77bf \u4e0a\u5b98 \u5c1a\u65b9 \u5c11\u5e08 \u5c11\u65bd \u5c11\u5ba4 \u5c11\u53d4 \u5c11\u6b63 \u793e\u5357 \u793e\u5317 \u7533\u5c60 \u7533\u5f92 \u6c88\u72b9 \u80dc\u5c60 \u77f3\u4f5c \u77f3\u725b \u4f8d\u5176 \u58eb\u5b63 \u58eb\u5f31 \u58eb\u5b59 \u58eb\u8d1e \u53d4\u5b59 \u53d4\u5148 \u53d4\u4fc3 \u6c34\u4e18 \u53f8\u57ce \u53f8\u7a7a \u53f8\u5bc7 \u53f8\u9e3f \u53f8\u9a6c \u53f8\u5f92 \u53f8\u58eb \u4f3c\u548c \u7d20\u548c\u5919\u6c99 \u5b59\u9633 \u7d22\u9633 \u7d22\u5362 \u6c93\u5362 \u592a\u53f2 \u592a\u53d4 \u592a\u9633 \u6fb9\u53f0 \u5510\u5c71 \u5802\u6eaa \u9676\u4e18 \u540c\u8e44 \u7edf\u595a \u79c3\u53d1 \u6d82\u94a6 \u5410\u706b \u5410\u8d3a \u5410\u4e07 \u5410\u7f57 \u5410\u95e8 \u5410\u96be \u5410\u7f36 \u5410\u6d51 \u5410\u595a \u5410\u548c \u5c6f\u6d51 \u8131\u8131 \u62d3\u62e8 \u5b8c\u989c \u738b\u5b59 \u738b\u5b98 \u738b\u4eba \u5fae\u751f \u5c3e\u52fa \u6e29\u5b64 \u6e29\u7a3d \u95fb\u4eba \u5c4b\u6237 \u5deb\u9a6c \u543e\u4e18 \u65e0\u5eb8 \u65e0\u94a9 \u4e94\u9e7f \u606f\u592b \u897f\u9675 \u897f\u4e5e \u897f\u94a5 \u897f\u4e61 \u897f\u95e8 \u897f\u5468 \u897f\u90ed \u897f\u65b9 \u897f\u91ce \u897f\u5bab \u620f\u9633 \u7455\u5415 \u971e\u9732 \u590f\u4faf \u9c9c\u865e \u9c9c\u4e8e \u9c9c\u9633 \u54b8\u4e18 \u76f8\u91cc \u89e3\u6787 \u8c22\u4e18 \u65b0\u57a3 \u8f9b\u57a3 \u4fe1\u90fd \u4fe1\u5e73 \u4fee\u9c7c \u5f90\u543e \u5ba3\u4e8e \u8f69\u8f95 \u8f69\u4e18 \u960f\u6c0f \u5ef6\u9675 \u7f54\u6cd5 \u94c5\u9675 \u7f8a\u89d2 \u8036\u5f8b \u53f6\u9633 \u4f0a\u7941 \u4f0a\u8006 \u7317\u5362 \u4e49\u6e20 \u9091\u7531 \u56e0\u5b59 \u94f6\u9f7f \u5c39\u6587 \u96cd\u95e8 \u6e38\u6c34 \u7531\u543e \u53f3\u5e08 \u5ba5\u8fde \u65bc\u9675 \u865e\u4e18 \u76c2\u4e18 \u5b87\u6587 \u5c09\u8fdf \u4e50\u7f8a \u4e50\u6b63 \u8fd0\u5944 \u8fd0\u671f \u5bb0\u7236 \u8f97\u8fdf \u6e5b\u5362 \u7ae0\u4ec7 \u4ec9\u7763 \u957f\u5b59 \u957f\u513f \u771f\u9102 \u6b63\u4ee4 \u6267\u5934 \u4e2d\u592e \u4e2d\u957f \u4e2d\u884c \u4e2d\u91ce \u4e2d\u82f1 \u4e2d\u6881 \u4e2d\u5792 \u949f\u79bb \u949f\u543e \u7ec8\u9ece \u7ec8\u8475 \u4ef2\u5b59 \u4ef2\u957f \u5468\u9633 \u5468\u6c0f \u5468\u751f \u6731\u9633 \u8bf8\u845b \u4e3b\u7236 \u989b\u5b59 \u989b\u987c \u8a3e\u8fb1 \u6dc4\u4e18 \u5b50\u8a00 \u5b50\u4eba \u5b50\u670d \u5b50\u5bb6 \u5b50\u6851 \u5b50\u53d4 \u5b50\u8f66 \u5b50\u9633 \u5b97\u4f2f \u5b97\u6b63 \u5b97\u653f \u5c0a\u5362 \u6628\u548c \u5de6\u4eba \u5de6\u4e18 \u5de6\u5e08 \u5de6\u884c \u5218\u6587 \u989d\u5c14 \u8fbe\u529b \u8521\u65af \u6d69\u8d4f \u659b\u65af \u5939\u8c37 \u63ed\u9633 ";
    /**
     * Tasks that are queued or running, by fileKey; a present key stops a second task being made
     * for the same group. HashMap keeps no order, so the next task started is whichever the
     * iterator yields first.
     */
    private static Map<String, AvatarGroupBitmap> mAsyncTaskMap = new HashMap<>();

    /**
     * The group fileKey each view was last bound to through getAvatarMultiBitmap. A finished task
     * shows its composite only on a view still bound to its key.
     */
    private static final Map<ImageView, String> mViewKeyMap = new WeakHashMap<>();

    /**
     * Every state uses the group placeholder drawable, so displayImage("") with these options just
     * shows that placeholder.
     */
    private static final DisplayImageOptions AVATARGROUPOPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.public_avatar_s_group).showImageForEmptyUri(R.drawable.public_avatar_s_group)
            .showImageOnFail(R.drawable.public_avatar_s_group).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Picks at most two characters. For a name longer than two, the first two are kept when they
     * occur in TWO_CHARACTER, otherwise the last two: a four-character name whose first two are
     * not listed yields its last two. For names of two characters or fewer both branches give the
     * whole name. An empty name gives "", and a null name throws.
     */
    private static TextDrawable getAvatarTextDrawable(Context context, String name, int w, int h, boolean avatarCorner) {

        String tmp = "";
        if (name.length() > 2) {
            tmp = name.substring(0, 2);
        } else {
            tmp = name;
        }
        String bitMapName = "";
        if (TWO_CHARACTER.indexOf(tmp) != -1) {
            bitMapName = tmp;
        } else {
            if (name.length() > 2) {
                bitMapName = name.substring(name.length() - 2);
            } else {
                bitMapName = name;
            }
        }
        // Worked sizes for w = 60: plain gives 60 / 3.33 = 18, then 18 * 1.2 = 21; corner gives 60
        // / 1.66 = 36, then 43, halved to 21 when two characters are shown. A width of zero or
        // less uses 12dp as the base before the 1.2 factor.
        int textSize = 0;
        if (avatarCorner) {
            textSize = w > 0 ? (int) (w / 1.66) : ThemeUtil.dpToPx(context, 12);
        } else {
            textSize = w > 0 ? (int) (w / 3.33) : ThemeUtil.dpToPx(context, 12);
        }
        textSize = (int) (textSize * 1.2);
        if(avatarCorner && bitMapName.length() >= 2) {
            textSize = textSize / 2;
        }
        // The colour is chosen from the full name, not from the characters shown.
        int color = ColorGenerator.DEFAULT.getColor(name);
        // The corner variant fixes the drawable's size to w by h; the other sets no size and takes
        // its bounds from where it is drawn.
        TextDrawable drawable = (avatarCorner ?//角标
                TextDrawable.builder().beginConfig().textColor(Color.WHITE).fontSize(textSize).height(h).width(w).endConfig() :
                TextDrawable.builder().beginConfig().textColor(Color.WHITE).fontSize(textSize).endConfig())
                .buildRect(bitMapName, color);
        return drawable;
    }

    /**
     * Turns a stored avatar reference into a full link through CommonUtils.
     */
    private static String getUerHeadUrl(String avatarUri) {
        return CommonUtils.getFullLink(avatarUri);
    }

    /**
     * Shows one avatar on avatarView. An empty uid shows only the placeholder. A uid starting with
     * http:, https: or drawable: is itself the image URI. Otherwise the URI is built from
     * avatarUrlTime alone, and 0 means an empty URI, so the placeholder stays. The placeholder is
     * the name's text drawable when fullName is set, else the default avatar.
     */
    public static void getAvatarBitmap(Context context, ImageView avatarView, String uid, long avatarUrlTime, String fullName) {
        // Unbinds the view so a group task still pending for a group this view last showed won't
        // paint over the single avatar.
        mViewKeyMap.remove(avatarView);
        // One-time cache wipe tied to IMG_CACHE_CODE; commit writes synchronously, so the next
        // call already sees the new value and doesn't wipe again.
        if (context.getSharedPreferences("eq",0).getInt("HEAD_IMG_BUILD", 0) < IMG_CACHE_CODE) {
            MyLogger.getLogger(TAG).d("getAvatarBitmap RCSApp.getInstance().getPreferences().getInt(\"HEAD_IMG_BUILD\", 0) < RCSConfig.IMG_CACHE_CODE)");
            ImageLoader.getInstance().getMemoryCache().clear();
            ImageLoader.getInstance().getDiskCache().clear();
            context.getSharedPreferences("eq",0).edit().putInt("HEAD_IMG_BUILD", IMG_CACHE_CODE).commit();
        }

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (!TextUtils.isEmpty(fullName)) { //显示名字头像
            // Layout width MATCH_PARENT or WRAP_CONTENT is negative, so the text size then falls
            // back to the 12dp base.
            TextDrawable drawable = getAvatarTextDrawable(context, fullName, avatarView.getLayoutParams().width, 0, false);
            builder.showImageOnLoading(drawable)
                    .showImageForEmptyUri(drawable)
                    .showImageOnFail(drawable);
        } else {
            builder.showImageOnLoading(R.drawable.public_avatar_s)
                    .showImageForEmptyUri(R.drawable.public_avatar_s)
                    .showImageOnFail(R.drawable.public_avatar_s);
        }
        builder.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (TextUtils.isEmpty(uid)) {
            // An empty URI makes the loader show the showImageForEmptyUri drawable set above.
            ImageLoader.getInstance().displayImage("", avatarView, builder.build());
        } else {
            //系统头像&name头像, uri为http:等
            if (uid.startsWith("http:") || uid.startsWith("https:") || uid.startsWith("drawable:")) {
                ImageLoader.getInstance().displayImage(uid, avatarView, builder.build());
                return;
            }

            // Zero means no avatar has been set; the empty URI then shows the placeholder.
            String avatarUri = avatarUrlTime == 0 ? "" : getUerHeadUrl("" + avatarUrlTime);
            ImageLoader.getInstance().displayImage(avatarUri, avatarView, builder.build(), null);
        }
    }

    /**
     * Shows a group avatar. The group's fileKey comes from "MultiImage_" + groupID in preferences.
     * If the disk cache holds a file for it, that file is shown; otherwise the placeholder is
     * shown and a render task is queued. Empty member strings and member lists that yield no
     * ImgInfo end with only the placeholder.
     */
    public static void getAvatarMultiBitmap(Context context, ImageView avatarView, String groupID, String groupMemeber) {
        MyLogger.getLogger(TAG).d("getAvatarMultiBitmap groupId:" + groupID + ",groupMembers:" + groupMemeber);
        // Unbinding first means every early return below leaves the view unbound, so an older task
        // won't repaint it.
        mViewKeyMap.remove(avatarView);
        if (context.getSharedPreferences("eq",0).getInt("HEAD_IMG_BUILD", 0) < IMG_CACHE_CODE) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap RCSApp.getInstance().getPreferences().getInt(\"HEAD_IMG_BUILD\", 0):" + context.getSharedPreferences("eq",0).getInt("HEAD_IMG_BUILD", 0) + ",RCSConfig.IMG_CACHE_CODE:" + IMG_CACHE_CODE);
            ImageLoader.getInstance().getMemoryCache().clear();
            ImageLoader.getInstance().getDiskCache().clear();
            context.getSharedPreferences("eq",0).edit().putInt("HEAD_IMG_BUILD", IMG_CACHE_CODE).commit();
        }
        if (TextUtils.isEmpty(groupMemeber)) {
            MyLogger.getLogger(TAG).e("getAvatarMultiBitmap groupMembers is empty");
            ImageLoader.getInstance().displayImage("", avatarView, AVATARGROUPOPTIONS);
            return;
        }
        // The key is created once per group and embeds the creation time. After
        // clearAvatarMultiBitmap removes it, a fresh key is made, so a stale cache entry or
        // in-flight task under the old key no longer matches.
        String fileKey = context.getSharedPreferences("eq",0).getString("MultiImage_" + groupID, null);
        MyLogger.getLogger(TAG).d("getAvatarMultiBitmap fileKey：" + fileKey);
        if (fileKey == null) {
            fileKey = groupID + "_" + System.currentTimeMillis();
            context.getSharedPreferences("eq",0).edit().putString("MultiImage_" + groupID, fileKey).commit();
        }

        // A file here means the composite was rendered and saved earlier under this key.
        File file = ImageLoader.getInstance().getDiskCache().get(fileKey);

        if (file != null && file.exists()) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap ImageLoader.getInstance().displayImage(\"file://\" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS)" + file.getAbsolutePath());
            ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS);
            return;
        }
        MyLogger.getLogger(TAG).e("getAvatarMultiBitmap file == null || !file.exists()");
        // Member string to ImgInfo entries; a null or empty result leaves only the placeholder.
        List<ImgInfo> ImgInfoList = MsgUtils.getImgInfoByMembers(groupMemeber);
        // Placeholder is shown at once so a recycled view does not keep another row's image while
        // the task runs.
        ImageLoader.getInstance().displayImage("", avatarView, AVATARGROUPOPTIONS);
        if (null == ImgInfoList || ImgInfoList.size() == 0) {
            MyLogger.getLogger(TAG).e("getAvatarMultiBitmap null == ImgInfoList || ImgInfoList.size() == 0");
            return;
        }
        // The view is bound only once there is something to render; onPostExecute checks this
        // binding.
        mViewKeyMap.put(avatarView, fileKey);
        // With a task already queued or running for this key, only its target view is swapped,
        // since the latest view for the group may differ from the one it was created with.
        if (!mAsyncTaskMap.containsKey(fileKey)) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap !mAsyncTaskMap.containsKey(fileKey)");
            AvatarGroupBitmap avatarGroupBitmap = new AvatarGroupBitmap(avatarView, fileKey, ImgInfoList, context);
            mAsyncTaskMap.put(fileKey, avatarGroupBitmap);
            // execute() throws IllegalStateException if this instance has already been run; any
            // exception here is only printed.
            try {
                // Only one group task runs at a time. onPreExecute sets the flag during execute()
                // itself, so a second call sees it at once. A task queued here is started later by
                // the running task's onPostExecute, and it holds the view last bound to its group.
                if (!mAsyncTaskLoading) {
                    avatarGroupBitmap.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mAsyncTaskMap.get(fileKey).avatarView = avatarView;
        }
    }


    /**
     * SMS-group variant: groupMembers is a JSON array of SmsMember. Preferences come from IMain's
     * getPerfer rather than the "eq" file, and no view binding is recorded in mViewKeyMap.
     */
    public static void getHhAvatarMulti(ImageView avatarView, String groupID, String groupMembers) {
        List<SmsMember> tmp = JSON.parseArray(groupMembers, SmsMember.class);
        // A null parse result returns before anything is touched, so the view keeps whatever it
        // shows.
        if (tmp == null) {
            return;
        }
        mViewKeyMap.remove(avatarView);
        int imgCode = MediatorHelper.getModuleApi(IMain.class).getPerfer().getInt("HEAD_IMG_BUILD", 0);
        if (imgCode < IMG_CACHE_CODE) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap RCSApp.getInstance().getPreferences().getInt(\"HEAD_IMG_BUILD\", 0):" + imgCode + ",RCSConfig.IMG_CACHE_CODE:" + IMG_CACHE_CODE);
            ImageLoader.getInstance().getMemoryCache().clear();
            ImageLoader.getInstance().getDiskCache().clear();
            MediatorHelper.getModuleApi(IMain.class).getPerfer().edit().putInt("HEAD_IMG_BUILD", IMG_CACHE_CODE).commit();
        }
        if (TextUtils.isEmpty(groupMembers)) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap TextUtils.isEmpty(groupMembers)");
            ImageLoader.getInstance().displayImage("", avatarView, AVATARGROUPOPTIONS);
            return;
        }
        String fileKey = MediatorHelper.getModuleApi(IMain.class).getPerfer().getString("MultiImage_" + groupID, null);
        MyLogger.getLogger(TAG).d("getAvatarMultiBitmap fileKey：" + fileKey);
        if (fileKey == null) {
            fileKey = groupID + "_" + System.currentTimeMillis();
            MediatorHelper.getModuleApi(IMain.class).getPerfer().edit().putString("MultiImage_" + groupID, fileKey).commit();
        }

        File file = ImageLoader.getInstance().getDiskCache().get(fileKey);
        if (file != null && file.exists()) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap ImageLoader.getInstance().displayImage(\"file://\" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS)" + file.getAbsolutePath());
            ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS);
            return;
        }
        MyLogger.getLogger(TAG).d("getAvatarMultiBitmap file == null || !file.exists()");
        // When a task already exists for the key, nothing changes; that task keeps the view it was
        // created with.
        if (!mAsyncTaskMap.containsKey(fileKey)) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap !mAsyncTaskMap.containsKey(fileKey)");
            SMSAvatarGroupBitmap avatarGroupBitmap = new SMSAvatarGroupBitmap(avatarView, fileKey, groupMembers);
            mAsyncTaskMap.put(fileKey, avatarGroupBitmap);
            if (!mAsyncTaskLoading) {
                avatarGroupBitmap.execute();
            }
        }
    }

    /**
     * Renders one group's composite, saves it in the disk cache under fileKey, paints the bound
     * view and then starts the next queued task. The AsyncTask params and result are unused;
     * onPostExecute rereads the disk cache instead.
     */
    private static class AvatarGroupBitmap extends AsyncTask<String, Integer, String> {

        /**
         * Not final: getAvatarMultiBitmap replaces it when the same group is requested again while
         * this task is queued.
         */
        private ImageView avatarView;
        private String fileKey;
        private Context context;
        private List<ImgInfo> ImgInfoList;

        private AvatarGroupBitmap(ImageView avatarView, String fileKey, List<ImgInfo> ImgInfos, Context context) {
            this.avatarView = avatarView;
            this.fileKey = fileKey;
            this.ImgInfoList = ImgInfos;
            this.context = context;
        }

        /**
         * Used by SMSAvatarGroupBitmap, which keeps its own fields; these stay null there.
         */
        private AvatarGroupBitmap() {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread inside execute(), before doInBackground, so callers see the
            // flag as soon as execute() returns.
            mAsyncTaskLoading = true;
        }


        /**
         * Builds each portrait as a 17dp square via getAvatarBitmapSync, blocking on network
         * loads, which is why this runs in the background.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                List<Bitmap> portraitList = new ArrayList<Bitmap>();
                int rectLen = ThemeUtil.dpToPx(context, 17);
                MyLogger.getLogger(TAG).d("HeadImgCreate AvatarGroupBitmap doInbackGround imginfosize:" + ImgInfoList.size());
                for (ImgInfo imgInfo : ImgInfoList) {
                    // At most four portraits are used; extra members are ignored.
                    if (portraitList.size() == 4) {
                        break;
                    }
                    Bitmap portraitBitmap;


                    String name = "";
                    // Null names become "" so the length check works; this writes back into the
                    // shared ImgInfo.
                    if (TextUtils.isEmpty(imgInfo.name)) {
                        imgInfo.name = "";
                    }
                    // Keeps the last two characters, e.g. "ABCD" gives "CD"; getAvatarTextDrawable
                    // then sees only this suffix.
                    if (imgInfo.name.length() > 2) {
                        name = imgInfo.name.substring(imgInfo.name.length()-2);
                    } else {
                        name = imgInfo.name;
                    }
                    MyLogger.getLogger(TAG).d("HeadImgCreate: do In backGround: uid:" + imgInfo.uid +",avatarUpdateTime:" + imgInfo.avatarUri +
                            ",name:" + imgInfo.name);
                    // Both uid and avatarUri are needed to try a remote image; otherwise the tile
                    // is a text drawable, or the default avatar when the name is empty too.
                    if (TextUtils.isEmpty(imgInfo.uid) || TextUtils.isEmpty(imgInfo.avatarUri)) {
                        portraitBitmap = getAvatarBitmapSync(context, "",name, rectLen, rectLen);
                    } else {
                        portraitBitmap = getAvatarBitmapSync(context, AvatarUtils.getUerHeadUrl(imgInfo.avatarUri),name, rectLen, rectLen);
                    }

                    portraitList.add(portraitBitmap);
                }

                // Layout example, if dpToPx gives 34, 80 and 4: firstPos = 4, secondPos = 34 + 8 =
                // 42, centPos = (80 - 34) / 2 = 23. Tiles then span 4 to 38 and 42 to 76, leaving
                // a 4px gap between them and at each edge.
                int rectBigLen = ThemeUtil.dpToPx(context, 40);
                int padding = ThemeUtil.dpToPx(context, 2);

                Bitmap resultBitmap = Bitmap.createBitmap(rectBigLen, rectBigLen, Bitmap.Config.ARGB_8888);
                Canvas cv = new Canvas(resultBitmap);

                Paint paint = new Paint();
                // The whole square is filled with a fixed background colour first, so zero
                // portraits still produce a composite.
                paint.setColor(Color.parseColor("#ebebeb"));
                cv.drawRect(new Rect(0, 0, rectBigLen, rectBigLen), paint);

                int firstPos = padding;
                int secondPos = rectLen + 2 * padding;
                int centPos = (rectBigLen - rectLen) / 2;
                // 0 portraits: background only; 1: centred; 2: side by side, centred vertically;
                // 3: one centred on top, two below; 4: a 2 by 2 grid.
                switch (portraitList.size()) {
                    case 0:
                        break;
                    case 1:
                        cv.drawBitmap(portraitList.get(0), centPos, centPos, null);
                        break;
                    case 2:
                        cv.drawBitmap(portraitList.get(0), firstPos, centPos, null);
                        cv.drawBitmap(portraitList.get(1), secondPos, centPos, null);
                        break;
                    case 3:
                        cv.drawBitmap(portraitList.get(0), centPos, firstPos, null);
                        cv.drawBitmap(portraitList.get(1), firstPos, secondPos, null);
                        cv.drawBitmap(portraitList.get(2), secondPos, secondPos, null);
                        break;
                    default:
                        cv.drawBitmap(portraitList.get(0), firstPos, firstPos, null);
                        cv.drawBitmap(portraitList.get(1), secondPos, firstPos, null);
                        cv.drawBitmap(portraitList.get(2), firstPos, secondPos, null);
                        cv.drawBitmap(portraitList.get(3), secondPos, secondPos, null);
                }
                cv.save(Canvas.ALL_SAVE_FLAG);
                cv.restore();

                    // Saving under fileKey is what later calls find via
                    // getDiskCache().get(fileKey). An OutOfMemoryError or IOException above is
                    // caught silently; then no file exists and onPostExecute shows the
                    // placeholder.
                    ImageLoader.getInstance().getDiskCache().save(fileKey, resultBitmap);
            } catch (OutOfMemoryError error) {
            } catch (IOException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String path) {
            // Removed first so the size check below counts only tasks still waiting.
            mAsyncTaskMap.remove(fileKey);

            File file = ImageLoader.getInstance().getDiskCache().get(fileKey);
            // Paints only if the view is still bound to this key. If it was rebound to another
            // group, or unbound by getAvatarBitmap, the composite stays in the cache for the next
            // call.
            if (avatarView != null && fileKey.equals(mViewKeyMap.get(avatarView))) {
                if (file != null && file.exists()) {
                    ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS);
                } else {
                    ImageLoader.getInstance().displayImage("", avatarView, AVATARGROUPOPTIONS);
                }
            }

            // Drains the queue one task at a time: empty clears the flag, else the next task's
            // execute() runs here on the UI thread and its onPreExecute keeps the flag set.
            if (mAsyncTaskMap.size() == 0) {
                mAsyncTaskLoading = false;
            } else {
                try {
                    mAsyncTaskMap.values().iterator().next().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * SMS-group task on the same queue. Names come from the local contact found by phone number,
     * and the context comes from IMain's application. Its own avatarView, fileKey and members
     * fields hide the parent's, which stay null; every inherited method is overridden, so only
     * these are read.
     */
    private static class SMSAvatarGroupBitmap extends AvatarGroupBitmap {

        private ImageView avatarView;
        private String fileKey;
        private String members;

        private SMSAvatarGroupBitmap(ImageView avatarView, String fileKey, String members) {
            this.avatarView = avatarView;
            this.fileKey = fileKey;
            this.members = members;
        }

        @Override
        protected void onPreExecute() {
            // Same flag as the parent, set inside execute() on the UI thread.
            mAsyncTaskLoading = true;
        }


        @Override
        protected String doInBackground(String... params) {
            try {
                List<Bitmap> portraitList = new ArrayList<Bitmap>();
                int rectLen = ThemeUtil.dpToPx(MediatorHelper.getModuleApi(IMain.class).getApplication(), 17);
                List<SmsMember> tmp = JSON.parseArray(members, SmsMember.class);
                // A null or empty list gives zero portraits, and a background-only composite is
                // still saved.
                if (tmp != null && !tmp.isEmpty()) {
                    for (SmsMember member : tmp) {
                        if (portraitList.size() == 4) {
                            break;
                        }
                        // When a contact matches the phone number, its name is used instead of the
                        // SMS member's.
                        Contact contact = ContactDaoHelper.getInstance().getContactByNum(member.getPhone());
                        String name = contact == null ? member.getName() : contact.getName();
                        if ("".equals(name) || null == name) {
                            name = "";
                        }

                        String bitMapName = "";
                        // SMS tiles show one character, the last, e.g. "ABC" gives "C", unlike the
                        // two in AvatarGroupBitmap.
                        if (name.length() > 1) {
                            bitMapName = name.substring(name.length() - 1);
                        } else {
                            bitMapName = name;
                        }
                        Context context = MediatorHelper.getModuleApi(IMain.class).getApplication();
                        Bitmap headImgBitmap = null;
                        // A matched contact with uid 0, or no match, gets a text tile only; any
                        // other contact's thumbnail link is tried.
                        if(contact != null) {
                            if (contact.getUid() == 0) {
                                headImgBitmap = HeadImgCreate.getAvatarBitmapSync(context, "", bitMapName, rectLen, rectLen, true);
                            } else {
                                headImgBitmap = HeadImgCreate.getAvatarBitmapSync(context, CommonUtils.getFullLink(contact.getThumb()), bitMapName,
                                        rectLen, rectLen, true);
                            }
                        } else {
                            headImgBitmap = HeadImgCreate.getAvatarBitmapSync(context, "", bitMapName, rectLen, rectLen, true);
                        }
                        portraitList.add(headImgBitmap);
                    }
                }

                int rectBigLen = ThemeUtil.dpToPx(MediatorHelper.getModuleApi(IMain.class).getApplication(), 40);
                int padding = ThemeUtil.dpToPx(MediatorHelper.getModuleApi(IMain.class).getApplication(), 2);

                Bitmap resultBitmap = Bitmap.createBitmap(rectBigLen, rectBigLen, Bitmap.Config.ARGB_8888);
                Canvas cv = new Canvas(resultBitmap);

                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#ebebeb"));
                cv.drawRect(new Rect(0, 0, rectBigLen, rectBigLen), paint);

                int firstPos = padding;
                int secondPos = rectLen + 2 * padding;
                int centPos = (rectBigLen - rectLen) / 2;

                switch (portraitList.size()) {
                    case 0:
                        break;
                    case 1:
                        // A single portrait is drawn at the top-left corner, not centred as in
                        // AvatarGroupBitmap.
                        cv.drawBitmap(portraitList.get(0), 0, 0, null);
                        break;
                    case 2:
                        cv.drawBitmap(portraitList.get(0), firstPos, centPos, null);
                        cv.drawBitmap(portraitList.get(1), secondPos, centPos, null);
                        break;
                    case 3:
                        cv.drawBitmap(portraitList.get(0), centPos, firstPos, null);
                        cv.drawBitmap(portraitList.get(1), firstPos, secondPos, null);
                        cv.drawBitmap(portraitList.get(2), secondPos, secondPos, null);
                        break;
                    default:
                        cv.drawBitmap(portraitList.get(0), firstPos, firstPos, null);
                        cv.drawBitmap(portraitList.get(1), secondPos, firstPos, null);
                        cv.drawBitmap(portraitList.get(2), firstPos, secondPos, null);
                        cv.drawBitmap(portraitList.get(3), secondPos, secondPos, null);
                }
                cv.save(Canvas.ALL_SAVE_FLAG);
                cv.restore();

                    ImageLoader.getInstance().getDiskCache().save(fileKey, resultBitmap);
                // Waits 100 ms after saving before returning; an interrupt is caught and printed
                // with the other errors.
                Thread.sleep(100);
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String path) {
            // Paints its own avatarView with no mViewKeyMap check, showing the saved file, or the
            // placeholder when none exists.
            mAsyncTaskMap.remove(fileKey);
            File file = ImageLoader.getInstance().getDiskCache().get(fileKey);
            if (file != null && file.exists()) {
                MyLogger.getLogger(getClass().getName()).d(" avatar file path = " + file.getAbsolutePath());
                ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS);
            } else {
                MyLogger.getLogger(getClass().getName()).d(" avatar file is not exists!");
                ImageLoader.getInstance().displayImage("", avatarView, AVATARGROUPOPTIONS);
            }

            // Same queue draining as the parent, without the try/catch around execute().
            if (mAsyncTaskMap.size() == 0) {
                mAsyncTaskLoading = false;
            } else {
                mAsyncTaskMap.values().iterator().next().execute();
            }
        }
    }

    /**
     * Drops a group's composite so the next request renders it again. Works only on keys stored in
     * the "eq" preferences and does nothing when none is stored. Removes the key from preferences,
     * so the next getAvatarMultiBitmap makes a new timestamped key, and posts ConvChangeEvent
     * TYPE_UPDATE for listeners to refresh.
     */
    public static void clearAvatarMultiBitmap(Context context, String groupID) {
        String fileKey = context.getSharedPreferences("eq",0).getString("MultiImage_" + groupID, null);
        MyLogger.getLogger("HeadImgCreate").d("----clearAvatarMultiBitmap fileKey:" + fileKey + ",groupId:" + groupID);
        if (!TextUtils.isEmpty(fileKey)) {
            File avatarFile = ImageLoader.getInstance().getDiskCache().get(fileKey);
            if (avatarFile != null && avatarFile.exists()) {
                avatarFile.delete();
                File tmp = ImageLoader.getInstance().getDiskCache().get("file://" + avatarFile.getAbsolutePath());
                if (tmp != null && tmp.exists()) {
                    tmp.delete();
                }
                ImageLoader.getInstance().getMemoryCache().remove("file://" + avatarFile.getAbsolutePath());
                ImageLoader.getInstance().getDiskCache().remove("file://" + avatarFile.getAbsolutePath());
            }
            // Runs even when no file was found, so memory entries under the key are cleared as
            // well.
            ImageLoader.getInstance().getMemoryCache().remove(fileKey);
            ImageLoader.getInstance().getDiskCache().remove(fileKey);
            context.getSharedPreferences("eq",0).edit().remove("MultiImage_" + groupID).commit();
            EventBus.getDefault().post(new ConvChangeEvent(ConvChangeEvent.TYPE_UPDATE));
        }
    }

    /**
     * needCompress defaults to true, giving the corner-style text size with a fixed w by h.
     */
    private static Bitmap getAvatarBitmapSync(Context context, String url, String name, int w, int h) {
        return getAvatarBitmapSync(context, url, name, w, h, true);
    }
    /**
     * Blocking, since loadImageSync waits for the image. With both url and name empty it returns
     * the default avatar cropped to w by h. Otherwise it tries the url: a loaded bitmap is scaled
     * and centre-cropped to w by h by extractThumbnail, and a null result or any exception falls
     * back to the name's text drawable. needCompress is passed through as avatarCorner.
     */
    private static Bitmap getAvatarBitmapSync(Context context, String url, String name, int w, int h, boolean needCompress) {
        MyLogger.getLogger(TAG).d("HeadImgCreate getAvatarBitmapSync :" + "url:" + url + ",name:" + name
                + ",width:" + w + ",height:" + h);
        TextDrawable drawable;
        Bitmap headImgBitmap = null;
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(name)) {
            //没有名字也没有url地址
            headImgBitmap = BitmapUtil.drawableToBitmap(context.getResources().getDrawable(R.drawable.public_avatar_s));
            headImgBitmap = ThumbnailUtils.extractThumbnail(headImgBitmap, w, h);
        } else {
            // Built before loading so both the null and the exception paths can fall back to it.
            drawable = getAvatarTextDrawable(context, name, w, h, needCompress);//生成名字头像
            try {
                headImgBitmap = ImageLoader.getInstance().loadImageSync(url);
                if (headImgBitmap == null) {
                    headImgBitmap = BitmapUtil.drawableToBitmap(drawable);
                } else {
                    headImgBitmap = ThumbnailUtils.extractThumbnail(headImgBitmap, w, h);
                }
            } catch (Exception e) {
                headImgBitmap = BitmapUtil.drawableToBitmap(drawable);
            }
        }
        return headImgBitmap;
    }

}
