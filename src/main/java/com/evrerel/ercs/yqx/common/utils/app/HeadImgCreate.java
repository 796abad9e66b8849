/*
 * Produces avatar images. For a single contact it loads the photo through Universal Image Loader
 * and falls back to a colored text tile of the name. For a group it tiles up to four member images
 * on a 40 dp canvas and stores the result in the loader's disk cache. Each group gets a composite
 * key kept in preferences under "MultiImage_" plus its id; the key names the disk cache entry, so
 * dropping it forces a rebuild. View-bound builds run as AsyncTasks one at a time: mAsyncTaskMap
 * holds pending builds, mAsyncTaskLoading marks one in flight, and each finished task starts the
 * next.
 */
package com.evrerel.ercs.yqx.common.utils.app;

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
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.GroupDaoHelper;
import com.evrerel.ercs.yqx.app.event.main.ConvChangeEvent;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.util.image.ColorGenerator;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.biz.contact.util.TextDrawable;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.biz.sms.entity.SmsMember;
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

public class HeadImgCreate {
    public static String TAG = "HeadImgCreate";
    // Compound surnames: when a name starts with one of these, its first two characters are shown
    private static final String TWO_CHARACTER = "\u5b89\u9675 \u5b89\u5e73 \u5b89\u671f \u5b89\u9633 \u767d\u9a6c \u767e\u91cc \u67cf\u4faf \u9c8d\u4fce \u5317\u5bab \u5317\u90ed \u5317\u95e8 \u5317\u5c71 \u5317\u5510 \u5954\u6c34 \u903c\u9633 \u5bbe\u725f \u8584\u595a \u8584\u91ce \u66f9\u725f \u66f9\u4e18 \u5e38\u6d9b \u957f\u9c7c \u8f66\u975e \u6210\u529f \u6210\u9633 \u4e58\u9a6c \u53f1\u5362 \u4e11\u95e8 \u6a17\u91cc \u7a7f\u5c01 \u6df3\u5b50 \u7b54\u7984 \u8fbe\u52c3 \u8fbe\u6b65 \u8fbe\u595a \u6de1\u53f0 \u9093\u9675 \u7b2c\u4e94 \u5730\u8fde \u5730\u4f26 \u4e1c\u65b9 \u4e1c\u91cc \u4e1c\u5357 \u4e1c\u5bab \u4e1c\u95e8 \u4e1c\u4e61 \u4e1c\u4e39 \u4e1c\u90ed \u4e1c\u9675 \u4e1c\u5173 \u4e1c\u95fe \u4e1c\u9633 \u4e1c\u91ce \u4e1c\u83b1 \u8c46\u5362 \u6597\u4e8e \u90fd\u5c09 \u72ec\u5b64 \u7aef\u6728 \u6bb5\u5e72 \u591a\u5b50 \u5c14\u6731 \u65b9\u96f7 \u4e30\u5c06 \u5c01\u4eba \u5c01\u7236 \u592b\u8499 \u592b\u9980 \u6d6e\u4e18 \u5085\u4f59 \u5e72\u5df2 \u9ad8\u8f66 \u9ad8\u9675 \u9ad8\u5802 \u9ad8\u9633 \u9ad8\u8f9b \u768b\u843d \u54e5\u8212 \u76d6\u697c \u5e9a\u6851 \u6897\u9633 \u5bab\u5b59 \u516c\u7f8a \u516c\u826f \u516c\u5b59 \u516c\u7f54 \u516c\u897f \u516c\u51b6 \u516c\u655b \u516c\u6881 \u516c\u8f93 \u516c\u4e0a \u516c\u5c71 \u516c\u6237 \u516c\u7389 \u516c\u4eea \u516c\u4ef2 \u516c\u575a \u516c\u4f2f \u516c\u7956 \u516c\u4e58 \u516c\u6670 \u516c\u65cf \u59d1\u5e03 \u53e4\u53e3 \u53e4\u9f99 \u53e4\u5b59 \u8c37\u6881 \u8c37\u6d51 \u74dc\u7530 \u5173\u9f99 \u9c91\u9633 \u5f52\u6d77 \u51fd\u6cbb \u97e9\u9980 \u7f55\u4e95 \u6d69\u751f \u6d69\u661f \u7ea5\u9aa8 \u7ea5\u595a \u7ea5\u4e8e \u8d3a\u62e8 \u8d3a\u5170 \u8d3a\u697c \u8d6b\u8fde \u9ed1\u9f7f \u9ed1\u80b1 \u4faf\u5188 \u547c\u5ef6 \u58f6\u4e18 \u547c\u884d \u659b\u5f8b \u80e1\u975e \u80e1\u6bcd \u80e1\u6bcb \u7687\u752b \u7687\u7236 \u4e0c\u5b98 \u5409\u767d \u5373\u58a8 \u5b63\u74dc \u5b63\u8fde \u5b63\u5b59 \u8304\u4f17 \u848b\u4e18 \u91d1\u9f7f \u664b\u695a \u4eac\u57ce \u6cfe\u9633 \u4e5d\u767e \u4e5d\u65b9 \u7762\u9e20 \u6cae\u6e20 \u5de8\u6bcd \u52d8\u963b \u6e34\u4faf \u6e34\u5355 \u53ef\u6c57 \u7a7a\u6850 \u7a7a\u76f8 \u6606\u543e \u8001\u9633 \u4e50\u7f8a \u8354\u83f2 \u680e\u9633 \u6881\u4e18 \u6881\u7531 \u6881\u9980 \u6881\u57a3 \u9675\u9633 \u4f36\u821f \u51b7\u6ca6 \u4ee4\u72d0 \u5218\u738b \u67f3\u4e0b \u9f99\u4e18 \u5362\u5983 \u5362\u84b2 \u9c81\u6b65 \u9646\u8d39 \u89d2\u91cc \u95fe\u4e18 \u9a6c\u77e2 \u9ea6\u4e18 \u8305\u5937 \u5f25\u725f \u5bc6\u9769 \u5bc6\u8305 \u58a8\u5937 \u58a8\u53f0 \u4e07\u4fca \u660c\u987f \u6155\u5bb9 \u6728\u95e8 \u6728\u6613 \u5357\u5bab \u5357\u90ed \u5357\u95e8 \u5357\u8363 \u6b27\u4faf \u6b27\u9633 \u9004\u95e8 \u76c6\u6210 \u5f6d\u7956 \u5e73\u9675 \u5e73\u5b81 \u7834\u4e11 \u4ec6\u56fa \u6fee\u9633 \u6f06\u96d5 \u5947\u4ecb \u7da6\u6bcd \u7da6\u6bcb \u7da6\u8fde \u7941\u8fde \u4e5e\u4f0f \u7eee\u91cc \u5343\u4ee3 \u5343\u4e58 \u52e4\u5bbf \u9752\u9633 \u4e18\u4e3d \u4e18\u9675 \u5c48\u4faf \u5c48\u7a81 \u5c48\u7537 \u5c48\u5362 \u5c48\u540c \u5c48\u95e8 \u5c48\u5f15 \u58e4\u56db \u6270\u9f99 \u5bb9\u6210 \u6c5d\u5ae3 \u8428\u5b64 \u4e09\u996d \u4e09\u95fe \u4e09\u5dde \u6851\u4e18 \u5546\u77bf \u4e0a\u5b98 \u5c1a\u65b9 \u5c11\u5e08 \u5c11\u65bd \u5c11\u5ba4 \u5c11\u53d4 \u5c11\u6b63 \u793e\u5357 \u793e\u5317 \u7533\u5c60 \u7533\u5f92 \u6c88\u72b9 \u80dc\u5c60 \u77f3\u4f5c \u77f3\u725b \u4f8d\u5176 \u58eb\u5b63 \u58eb\u5f31 \u58eb\u5b59 \u58eb\u8d1e \u53d4\u5b59 \u53d4\u5148 \u53d4\u4fc3 \u6c34\u4e18 \u53f8\u57ce \u53f8\u7a7a \u53f8\u5bc7 \u53f8\u9e3f \u53f8\u9a6c \u53f8\u5f92 \u53f8\u58eb \u4f3c\u548c \u7d20\u548c\u5919\u6c99 \u5b59\u9633 \u7d22\u9633 \u7d22\u5362 \u6c93\u5362 \u592a\u53f2 \u592a\u53d4 \u592a\u9633 \u6fb9\u53f0 \u5510\u5c71 \u5802\u6eaa \u9676\u4e18 \u540c\u8e44 \u7edf\u595a \u79c3\u53d1 \u6d82\u94a6 \u5410\u706b \u5410\u8d3a \u5410\u4e07 \u5410\u7f57 \u5410\u95e8 \u5410\u96be \u5410\u7f36 \u5410\u6d51 \u5410\u595a \u5410\u548c \u5c6f\u6d51 \u8131\u8131 \u62d3\u62e8 \u5b8c\u989c \u738b\u5b59 \u738b\u5b98 \u738b\u4eba \u5fae\u751f \u5c3e\u52fa \u6e29\u5b64 \u6e29\u7a3d \u95fb\u4eba \u5c4b\u6237 \u5deb\u9a6c \u543e\u4e18 \u65e0\u5eb8 \u65e0\u94a9 \u4e94\u9e7f \u606f\u592b \u897f\u9675 \u897f\u4e5e \u897f\u94a5 \u897f\u4e61 \u897f\u95e8 \u897f\u5468 \u897f\u90ed \u897f\u65b9 \u897f\u91ce \u897f\u5bab \u620f\u9633 \u7455\u5415 \u971e\u9732 \u590f\u4faf \u9c9c\u865e \u9c9c\u4e8e \u9c9c\u9633 \u54b8\u4e18 \u76f8\u91cc \u89e3\u6787 \u8c22\u4e18 \u65b0\u57a3 \u8f9b\u57a3 \u4fe1\u90fd \u4fe1\u5e73 \u4fee\u9c7c \u5f90\u543e \u5ba3\u4e8e \u8f69\u8f95 \u8f69\u4e18 \u960f\u6c0f \u5ef6\u9675 \u7f54\u6cd5 \u94c5\u9675 \u7f8a\u89d2 \u8036\u5f8b \u53f6\u9633 \u4f0a\u7941 \u4f0a\u8006 \u7317\u5362 \u4e49\u6e20 \u9091\u7531 \u56e0\u5b59 \u94f6\u9f7f \u5c39\u6587 \u96cd\u95e8 \u6e38\u6c34 \u7531\u543e \u53f3\u5e08 \u5ba5\u8fde \u65bc\u9675 \u865e\u4e18 \u76c2\u4e18 \u5b87\u6587 \u5c09\u8fdf \u4e50\u7f8a \u4e50\u6b63 \u8fd0\u5944 \u8fd0\u671f \u5bb0\u7236 \u8f97\u8fdf \u6e5b\u5362 \u7ae0\u4ec7 \u4ec9\u7763 \u957f\u5b59 \u957f\u513f \u771f\u9102 \u6b63\u4ee4 \u6267\u5934 \u4e2d\u592e \u4e2d\u957f \u4e2d\u884c \u4e2d\u91ce \u4e2d\u82f1 \u4e2d\u6881 \u4e2d\u5792 \u949f\u79bb \u949f\u543e \u7ec8\u9ece \u7ec8\u8475 \u4ef2\u5b59 \u4ef2\u957f \u5468\u9633 \u5468\u6c0f \u5468\u751f \u6731\u9633 \u8bf8\u845b \u4e3b\u7236 \u989b\u5b59 \u989b\u987c \u8a3e\u8fb1 \u6dc4\u4e18 \u5b50\u8a00 \u5b50\u4eba \u5b50\u670d \u5b50\u5bb6 \u5b50\u6851 \u5b50\u53d4 \u5b50\u8f66 \u5b50\u9633 \u5b97\u4f2f \u5b97\u6b63 \u5b97\u653f \u5c0a\u5362 \u6628\u548c \u5de6\u4eba \u5de6\u4e18 \u5de6\u5e08 \u5de6\u884c \u5218\u6587 \u989d\u5c14 \u8fbe\u529b \u8521\u65af \u6d69\u8d4f \u659b\u65af \u5939\u8c37 \u63ed\u9633 ";
    /**
     * Pending and running composite builds, keyed by composite key. An entry stays until that
     * task's onPostExecute removes it, so while it exists further requests for the same key queue
     * nothing new. Entries whose task has not run yet are started one by one from onPostExecute.
     */
    private static Map<String, AvatarGroupBitmap> mAsyncTaskMap = new HashMap<>();
    /**
     * True from a task's onPreExecute until the last queued build finishes. Callers execute a new
     * task only when this is false. AsyncTask.execute runs onPreExecute on the calling thread
     * before it returns, so the flag is already set when the next request arrives.
     */
    private static boolean mAsyncTaskLoading = false;
    /**
     * The composite key each view was last asked to show, so a finished build only fills a view
     * that still belongs to its group.
     */
    private static Map<ImageView, String> mViewKeyMap = new WeakHashMap<>();
    /**
     * Shared options for every group avatar display. The group placeholder covers loading, failure
     * and an empty URI, so displayImage with an empty string just shows it. Results go to both the
     * memory and disk cache as RGB_565.
     */
    private static final DisplayImageOptions AVATARGROUPOPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.public_avatar_s_group)
            .showImageForEmptyUri(R.drawable.public_avatar_s_group)
            .showImageOnFail(R.drawable.public_avatar_s_group)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Builds the colored text tile used when no photo is available. With needCompress the tile
     * gets the given width and height and a larger font relative to width; otherwise only the font
     * size is set and TextDrawable decides the bounds. The color is picked by ColorGenerator from
     * the whole name, not from the shown text.
     */
    private static TextDrawable getAvatarTextDrawable(String name, int width, int height, boolean needCompress) {
        String nameSub = "";
        // nameSub is the name's first two characters, or the whole name when it has two or fewer.
        if (name.length() > 2) {
            nameSub = name.substring(0, 2);
        } else {
            nameSub = name;
        }
        String showText = "";
        // indexOf is a plain substring search over the space-separated list. An empty name gives
        // nameSub "" and indexOf returns 0, so empty text is shown. Example: a four-character name
        // whose first two characters are not in the list shows its last two characters; one whose
        // first two are listed shows those.
        if (TWO_CHARACTER.indexOf(nameSub) != -1) {
            showText = nameSub;
        } else if (name.length() > 2) {
            showText = name.substring(name.length() - 2);
        } else {
            showText = name;
        }

        // Font size is width / 1.66 for compressed tiles and width / 3.33 otherwise, then scaled
        // by 1.2. A width of zero or below, such as a MATCH_PARENT or WRAP_CONTENT layout width,
        // falls back to 12 dp. Example: an uncompressed 100 px width gives (int)(100 / 3.33) = 30,
        // then 36.
        int textSizePop = 0;
        if (needCompress) {
            if (width > 0) {
                textSizePop = (int) (width / 1.66);
            } else {
                textSizePop = ThemeUtil.dpToPx(RCSApp.getInstance(), 12);
            }
        } else {
            if (width > 0) {
                textSizePop = (int) (width / 3.33);
            } else {
                textSizePop = ThemeUtil.dpToPx(RCSApp.getInstance(), 12);
            }
        }
        textSizePop = (int) (textSizePop * 1.2);
        // Compressed two-character text is halved so it fits the small tile. Example: width 51
        // gives (int)(51 / 1.66) = 30, then 36, then 18. Single-character text keeps 36.
        if (needCompress && showText.length() >= 2) {
            textSizePop /= 2;
        }
        int tempColor = ColorGenerator.DEFAULT.getColor(name);
        TextDrawable textDrawable = null;
        // Only compressed tiles get an explicit size, because BitmapUtil.drawableToBitmap
        // rasterizes them into fixed-size grid cells. The uncompressed tile is only handed to
        // ImageLoader as a placeholder drawable.
        if (needCompress) {
            textDrawable = TextDrawable.builder().beginConfig()
                    .textColor(Color.WHITE)
                    .fontSize(textSizePop)
                    .height(height)
                    .width(width)
                    .endConfig().buildRect(showText, tempColor);
        } else {
            textDrawable = TextDrawable.builder().beginConfig()
                    .textColor(Color.WHITE)
                    .fontSize(textSizePop)
                    .endConfig().buildRect(showText, tempColor);
        }
        return textDrawable;
    }

    /**
     * Shows one contact avatar in the view. The name's text tile, or the default avatar when the
     * name is empty, serves as the loading, empty and failure image. The photo URI is then chosen
     * from uid.
     */
    public static void getAvatarBitmap(ImageView avataImg, String uid, long avatarUpdateTime, String name) {
        // One-time cache wipe. While the HEAD_IMG_BUILD preference is below 1, both ImageLoader
        // caches are cleared and the preference is set to 1, so later calls skip this. The same
        // block opens each group entry point.
        if (RCSApp.getInstance().getPreferences().getInt("HEAD_IMG_BUILD", 0) < 1) {
            MyLogger.getLogger(TAG).d("getAvatarBitmap RCSApp.getInstance().getPreferences().getInt(\"HEAD_IMG_BUILD\", 0) < RCSConfig.IMG_CACHE_CODE)");
            ImageLoader.getInstance().getMemoryCache().clear();
            ImageLoader.getInstance().getDiskCache().clear();
            RCSApp.getInstance().getPreferences().edit().putInt("HEAD_IMG_BUILD", 1).commit();
        }
        // Dropping the view's group key makes any queued group build skip this view when it
        // finishes, since the view now shows a single avatar.
        mViewKeyMap.remove(avataImg);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (!TextUtils.isEmpty(name)) {
            // The layout width, not the measured width, sizes the font, so a view with a
            // non-positive layout width gets the 12 dp fallback.
            TextDrawable textDrawable = HeadImgCreate.getAvatarTextDrawable(name, avataImg.getLayoutParams().width, 0, false);
            builder.showImageOnLoading(textDrawable)
                    .showImageForEmptyUri(textDrawable)
                    .showImageOnFail(textDrawable);
        } else {
            builder.showImageOnLoading(R.drawable.public_avatar_s)
                    .showImageForEmptyUri(R.drawable.public_avatar_s)
                    .showImageOnFail(R.drawable.public_avatar_s);
        }
        builder.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        // An empty uid displays the empty URI, which shows the placeholder chosen above. Strings
        // starting with http:, https: or drawable: are used as the URI unchanged; anything else is
        // treated as a user id.
        if (TextUtils.isEmpty(uid)) {
            ImageLoader.getInstance().displayImage("", avataImg, builder.build());
        } else if (uid.startsWith("http:") || uid.startsWith("https:") || uid.startsWith("drawable:")) {
            ImageLoader.getInstance().displayImage(uid, avataImg, builder.build());
        } else {
            String avatarUrl = "";
            // An update time of 0 yields an empty URL, so only the placeholder tile is shown and
            // nothing is requested. Otherwise HttpEqClient.getUerHeadUrl builds the URL from the
            // uid and the time.
            if (avatarUpdateTime == 0) {
                avatarUrl = "";
            } else {
                avatarUrl = HttpEqClient.getUerHeadUrl(uid, avatarUpdateTime);
            }
            // The null listener means no callback; the placeholders set above cover failure.
            ImageLoader.getInstance().displayImage(avatarUrl, avataImg, builder.build(), null);
        }
    }

    /**
     * Shows a group's composite avatar. It comes from the disk cache when present; otherwise the
     * group placeholder is shown now and a background build fills the view later. groupMembers is
     * resolved to per-member image info by MsgUtils.getImgInfoByMembers.
     */
    public static void getAvatarMultiBitmap(ImageView avatarView, String groupId, String groupMembers) {
        MyLogger.getLogger(TAG).d("getAvatarMultiBitmap groupIde:" + groupId + ",groupMembers:" + groupMembers);
        if (RCSApp.getInstance().getPreferences().getInt("HEAD_IMG_BUILD", 0) < 1) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap RCSApp.getInstance().getPreferences().getInt(\"HEAD_IMG_BUILD\", 0):"
                    + RCSApp.getInstance().getPreferences().getInt("HEAD_IMG_BUILD", 0) + ",RCSConfig.IMG_CACHE_CODE:" + 1);
            ImageLoader.getInstance().getMemoryCache().clear();
            ImageLoader.getInstance().getDiskCache().clear();
            RCSApp.getInstance().getPreferences().edit().putInt("HEAD_IMG_BUILD", 1).commit();
        }
        // No members: clear the view's key so a pending build leaves it alone, and show the
        // placeholder.
        if (TextUtils.isEmpty(groupMembers)) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap TextUtils.isEmpty(groupMembers)");
            mViewKeyMap.remove(avatarView);
            ImageLoader.getInstance().displayImage("", avatarView, AVATARGROUPOPTIONS);
        } else {
            // The composite key is stored per group and minted once as groupId plus "_" plus
            // currentTimeMillis. Example: group g1 first seen at 1000 ms gets key g1_1000. It
            // lasts until clearAvatarMultiBitmap removes it; the next call then mints a new key
            // and therefore a new cache entry.
            String fileKey = RCSApp.getInstance().getPreferences().getString("MultiImage_" + groupId, null);
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap " + "fileKey：" + fileKey);
            if (fileKey == null) {
                fileKey = groupId + "_" + System.currentTimeMillis();
                RCSApp.getInstance().getPreferences().edit().putString("MultiImage_" + groupId, fileKey).commit();
            }
            // Recorded before any build is queued, so onPostExecute can check that the view still
            // wants this key.
            mViewKeyMap.put(avatarView, fileKey);
            File file = ImageLoader.getInstance().getDiskCache().get(fileKey);
            // Cache miss: the placeholder is shown right away and a build may be queued.
            if (file == null || !file.exists()) {
                MyLogger.getLogger(TAG).d("getAvatarMultiBitmap file == null || !file.exists()");
                List<ImgInfo> ImgInfoList = MsgUtils.getImgInfoByMembers(groupMembers);
                //显示默认占位图
                ImageLoader.getInstance().displayImage("", avatarView, AVATARGROUPOPTIONS);

                // When MsgUtils finds no member info, only the placeholder stays and nothing is
                // queued, so the next call tries again.
                if (ImgInfoList != null && ImgInfoList.size() != 0) {
                    // One build per key. If one is already queued, this call only shows the
                    // placeholder, and the queued task fills only the view it was created with.
                    // Another view asking for the same key gets the composite on a later call,
                    // once it is on disk.
                    if (!mAsyncTaskMap.containsKey(fileKey)) {
                        MyLogger.getLogger(TAG).d("getAvatarMultiBitmap !mAsyncTaskMap.containsKey(fileKey)");
                        AvatarGroupBitmap avatarGroupBitmap = new AvatarGroupBitmap(avatarView, fileKey, ImgInfoList);
                        mAsyncTaskMap.put(fileKey, avatarGroupBitmap);
                        // Start now only if no build is running; otherwise the running task's
                        // onPostExecute picks this one up from mAsyncTaskMap.
                        if (!mAsyncTaskLoading)
                            avatarGroupBitmap.execute();
                    }
                } else
                    MyLogger.getLogger(TAG).d("getAvatarMultiBitmap null == ImgInfoList || ImgInfoList.size() == 0");
            } else {
                MyLogger.getLogger(TAG).d("getAvatarMultiBitmap ImageLoader." +
                        "getInstance().displayImage(\"file://\" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS)" + file.getAbsolutePath());
                ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS);
            }
        }
    }

    /**
     * Returns the group composite as a Bitmap instead of filling a view. It shares the key scheme
     * and disk cache with getAvatarMultiBitmap but builds on the calling thread through
     * createGroupAvatar, which loads member photos with loadImageSync and so blocks until they
     * arrive. Returns null when members are empty, no image info is found, or the build fails.
     */
    public static Bitmap getGroupAvatar(String groupId) {
        Bitmap bitmap = null;
        String groupMembers = GroupDaoHelper.getInstance().getGroupByGroupId(groupId).getMembers();
        MyLogger.getLogger(TAG).d("getAvatarMultiBitmap groupIde:" + groupId + ",groupMembers:" + groupMembers);
        if (RCSApp.getInstance().getPreferences().getInt("HEAD_IMG_BUILD", 0) < 1) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap RCSApp.getInstance().getPreferences().getInt(\"HEAD_IMG_BUILD\", 0):"
                    + RCSApp.getInstance().getPreferences().getInt("HEAD_IMG_BUILD", 0) + ",RCSConfig.IMG_CACHE_CODE:" + 1);
            ImageLoader.getInstance().getMemoryCache().clear();
            ImageLoader.getInstance().getDiskCache().clear();
            RCSApp.getInstance().getPreferences().edit().putInt("HEAD_IMG_BUILD", 1).commit();
        }
        if (TextUtils.isEmpty(groupMembers)) {
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap TextUtils.isEmpty(groupMembers)");
        } else {
            String fileKey = RCSApp.getInstance().getPreferences().getString("MultiImage_" + groupId, null);
            MyLogger.getLogger(TAG).d("getAvatarMultiBitmap " + "fileKey：" + fileKey);
            if (fileKey == null) {
                fileKey = groupId + "_" + System.currentTimeMillis();
                RCSApp.getInstance().getPreferences().edit().putString("MultiImage_" + groupId, fileKey).commit();
            }
            File file = ImageLoader.getInstance().getDiskCache().get(fileKey);
            if (file == null || !file.exists()) {
                MyLogger.getLogger(TAG).d("getAvatarMultiBitmap file == null || !file.exists()");
                List<ImgInfo> ImgInfoList = MsgUtils.getImgInfoByMembers(groupMembers);
                if (ImgInfoList != null && ImgInfoList.size() != 0) {
                    // Built and saved in the same call, so the next request for this group hits
                    // the cache.
                    bitmap = createGroupAvatar(fileKey, ImgInfoList);
                } else {
                    MyLogger.getLogger(TAG).d("getAvatarMultiBitmap null == ImgInfoList || ImgInfoList.size() == 0");
                }
            } else {
                MyLogger.getLogger(TAG).d("getAvatarMultiBitmap ImageLoader." +
                        "getInstance().displayImage(\"file://\" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS)" + file.getAbsolutePath());

                bitmap = ImageLoader.getInstance().loadImageSync("file://" + file.getAbsolutePath(), AVATARGROUPOPTIONS);
            }
        }
        return bitmap;
    }


    /**
     * Composite avatar for an SMS conversation identified by key, whose members string is a JSON
     * array of SmsMember. Nothing happens when parsing yields null. Unlike the group path, a cache
     * miss shows no placeholder: the view keeps its current image until the SMSAvatarGroupBitmap
     * build finishes.
     */
    public static void getHhAvatarMulti(ImageView avatarView, String key, String members) {
        List<SmsMember> memberList = JSON.parseArray(members, SmsMember.class);
        if (memberList != null) {
            if (RCSApp.getInstance().getPreferences().getInt("HEAD_IMG_BUILD", 0) < 1) {
                MyLogger.getLogger(TAG).d("getAvatarMultiBitmap RCSApp.getInstance().getPreferences().getInt(\"HEAD_IMG_BUILD\", 0):"
                        + RCSApp.getInstance().getPreferences().getInt("HEAD_IMG_BUILD", 0) + ",RCSConfig.IMG_CACHE_CODE:" + 1);
                ImageLoader.getInstance().getMemoryCache().clear();
                ImageLoader.getInstance().getDiskCache().clear();
                RCSApp.getInstance().getPreferences().edit().putInt("HEAD_IMG_BUILD", 1).commit();
            }
            if (TextUtils.isEmpty(members)) {
                MyLogger.getLogger(TAG).d("getAvatarMultiBitmap TextUtils.isEmpty(groupMembers)");
                mViewKeyMap.remove(avatarView);
                ImageLoader.getInstance().displayImage("", avatarView, AVATARGROUPOPTIONS);
            } else {
                String fileKey = RCSApp.getInstance().getPreferences().getString("MultiImage_" + key, null);
                MyLogger.getLogger(TAG).d("getAvatarMultiBitmap " + "fileKey：" + fileKey);
                if (fileKey == null) {
                    fileKey = key + "_" + System.currentTimeMillis();
                    RCSApp.getInstance().getPreferences().edit().putString("MultiImage_" + key, fileKey).commit();
                }
                // Same view-to-key record and one-build-per-key rule as getAvatarMultiBitmap.
                mViewKeyMap.put(avatarView, fileKey);
                File file = ImageLoader.getInstance().getDiskCache().get(fileKey);
                if (file == null || !file.exists()) {
                    MyLogger.getLogger(TAG).d("getAvatarMultiBitmap file == null || !file.exists()");
                    if (!mAsyncTaskMap.containsKey(fileKey)) {
                        MyLogger.getLogger(TAG).d("getAvatarMultiBitmap !mAsyncTaskMap.containsKey(fileKey)");
                        // The task receives the raw JSON and parses it again on its background
                        // thread, where the contact lookups also run.
                        SMSAvatarGroupBitmap avatarGroupBitmap = new SMSAvatarGroupBitmap(avatarView, fileKey, members);
                        mAsyncTaskMap.put(fileKey, avatarGroupBitmap);
                        if (!mAsyncTaskLoading)
                            avatarGroupBitmap.execute();
                    }
                } else {
                    MyLogger.getLogger(TAG).d("getAvatarMultiBitmap ImageLoader." +
                            "getInstance().displayImage(\"file://\" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS)" + file.getAbsolutePath());
                    ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS);
                }
            }
        }
    }

    public static void clearAvatarMultiBitmap(String groupId) {
        String fileKey = RCSApp.getInstance().getPreferences().getString("MultiImage_" + groupId, null);
        MyLogger.getLogger("HeadImgCreate").d("----clearAvatarMultiBitmap fileKey:" + fileKey + ",groupId:" + groupId);
        if (!TextUtils.isEmpty(fileKey)) {
            File fileUnCompress = ImageLoader.getInstance().getDiskCache().get(fileKey);
            if (fileUnCompress != null && fileUnCompress.exists()) {
                fileUnCompress.delete();
                File file = ImageLoader.getInstance().getDiskCache().get(
                        "file://" + fileUnCompress.getAbsolutePath());
                if (file != null && file.exists()) {
                    file.delete();
                }
                ImageLoader.getInstance().getMemoryCache().remove("file://" + fileUnCompress.getAbsolutePath());
                ImageLoader.getInstance().getDiskCache().remove("file://" + fileUnCompress.getAbsolutePath());
            }
            // These run even when the file is already gone, so entries under the raw key are still
            // dropped.
            ImageLoader.getInstance().getMemoryCache().remove(fileKey);
            ImageLoader.getInstance().getDiskCache().remove(fileKey);
            RCSApp.getInstance().getPreferences().edit().remove("MultiImage_" + groupId).commit();
            EventBus.getDefault().post(new ConvChangeEvent(2));
        }
    }

    /**
     * Shorthand that always asks for a compressed tile; the group builds use it.
     */
    private static Bitmap getAvatarBitmapSync(String imageUrl, String name, int width, int height) {
        return getAvatarBitmapSync(imageUrl, name, width, height, true);
    }

    /**
     * Returns a width x height bitmap for one member. With both url and name empty, the default
     * avatar drawable is cropped to size. Otherwise the text tile is built first as the fallback
     * and the URL is loaded synchronously; a null result or any Exception yields the tile. An
     * OutOfMemoryError is not an Exception and reaches the caller, where the group builders catch
     * it.
     */
    private static Bitmap getAvatarBitmapSync(String imageUrl, String name, int width, int height, boolean needCompress) {
        MyLogger.getLogger().d("HeadImgCreate getAvatarBitmapSync :url:" + imageUrl + ",name:" + name + ",width:" + width + ",height:" + height);
        Bitmap bitmap;
        // Both empty: the default avatar is used and this branch makes no network request.
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(name)) {
            Bitmap src = BitmapUtil.drawableToBitmap(RCSApp.getInstance()
                    .getResources().getDrawable(R.drawable.public_avatar_s));
            // extractThumbnail scales and center-crops the source to exactly width x height.
            bitmap = ThumbnailUtils.extractThumbnail(src, width, height);
        } else {
            TextDrawable textDrawable = HeadImgCreate.getAvatarTextDrawable(name, width, height, needCompress);
            try {
                // loadImageSync blocks this thread until the image is loaded or the load fails.
                Bitmap src = ImageLoader.getInstance().loadImageSync(imageUrl);
                if (src == null) {
                    bitmap = BitmapUtil.drawableToBitmap(textDrawable);
                } else {
                    bitmap = ThumbnailUtils.extractThumbnail(src, width, height);
                }
            } catch (Exception e) {
                bitmap = BitmapUtil.drawableToBitmap(textDrawable);
            }
        }
        return bitmap;
    }

    /**
     * Draws the group composite on the calling thread and saves it to the disk cache under
     * fileKey. Up to four members are used, in list order. Each tile is 17 dp and shows the
     * member's photo or, without a uid or with update time 0, a text tile of the name's last
     * character. Empty names are set to "" in the passed list. Returns null if the bitmap cannot
     * be allocated or saving throws IOException.
     */
    private static Bitmap createGroupAvatar(String fileKey, List<ImgInfo> ImgInfoList) {
        Bitmap bitmap = null;
        try {
            ArrayList<Bitmap> portraitList = new ArrayList<Bitmap>();
            // rectLen is the size of one grid cell in pixels.
            int rectLen = ThemeUtil.dpToPx(RCSApp.getInstance(), 17);
            MyLogger.getLogger().d("HeadImgCreate AvatarGroupBitmap doInbackGround imginfosize:" + ImgInfoList.size());
            for (ImgInfo imgInfo : ImgInfoList) {
                // Stops at four, since the layout holds at most a 2 x 2 grid.
                if (portraitList.size() == 4) {
                    break;
                }
                if (TextUtils.isEmpty(imgInfo.name)) {
                    imgInfo.name = "";
                }
                String nameSub = "";
                // Example: a three-character name shows only its last character; a one-character
                // name is shown whole.
                if (imgInfo.name.length() > 1) {
                    nameSub = imgInfo.name.substring(imgInfo.name.length() - 1);
                } else {
                    nameSub = imgInfo.name;
                }
                Bitmap bitmapSrc;
                MyLogger.getLogger().d("HeadImgCreate: do In backGround: uid:" + imgInfo.uid
                        + ",avatarUpdateTime:" + imgInfo.avatarUpdateTime + ",name:" + imgInfo.name);
                // A missing uid or an update time of 0 skips the photo request and draws only the
                // text tile.
                if (TextUtils.isEmpty(imgInfo.uid) || imgInfo.avatarUpdateTime == 0) {
                    bitmapSrc = getAvatarBitmapSync("", nameSub, rectLen, rectLen);
                } else {
                    bitmapSrc = getAvatarBitmapSync(HttpEqClient.getUerHeadUrl(imgInfo.uid, imgInfo.avatarUpdateTime), nameSub,
                            rectLen, rectLen);
                }
                portraitList.add(bitmapSrc);
            }
            // Layout on a 40 dp canvas filled light grey. firstPos is the 2 dp margin, secondPos
            // starts the second column or row after a 17 dp tile and a 4 dp gap, and centPos
            // centers one tile. At one pixel per dp these are 2, 21 and 11, so a 2 x 2 grid covers
            // 2 to 38 on each axis.
            int rectBigLen = ThemeUtil.dpToPx(RCSApp.getInstance(), 40);
            int padding = ThemeUtil.dpToPx(RCSApp.getInstance(), 2);
            // ARGB_8888 at 40 dp squared; an allocation failure throws OutOfMemoryError, which is
            // caught below.
            bitmap = Bitmap.createBitmap(rectBigLen, rectBigLen,
                    Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ebebeb"));
            Rect rect = new Rect(0, 0, rectBigLen, rectBigLen);
            cv.drawRect(rect, paint);
            int secondPos = rectLen + padding * 2;
            int firstPos = padding;
            int centPos = (rectBigLen - rectLen) / 2;
            // One tile is centered, and two sit side by side on the middle row. Three form one
            // top-centered tile over two bottom tiles. Four fill the grid row by row.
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
                    break;
            }
            cv.save(Canvas.ALL_SAVE_FLAG);
            cv.restore();
            // Saved before returning so later requests read it from the cache instead of
            // rebuilding.
            ImageLoader.getInstance().getDiskCache().save(fileKey, bitmap);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        } catch (IOException e) {
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Member data for one tile of a group composite. The constructor takes name before uid, unlike
     * the field order, so check the argument order at call sites.
     */
    public static class ImgInfo {
        public String uid;
        public String name;
        public long avatarUpdateTime;

        public ImgInfo(String name, String uid, long updateTime) {
            this.uid = uid;
            this.name = name;
            this.avatarUpdateTime = updateTime;
        }
    }

    /**
     * Background build of one group composite for one view. Tasks are queued in mAsyncTaskMap and
     * started from the previous task's onPostExecute, so only one build runs at a time.
     * doInBackground always returns null; onPostExecute checks the disk cache to learn whether the
     * build worked.
     */
    private static class AvatarGroupBitmap extends AsyncTask<String, Integer, String> {
        private ImageView avatarView;
        private String fileKey;
        private List<ImgInfo> ImgInfoList;

        private AvatarGroupBitmap(ImageView avatarView, String fileKey,
                                  List<ImgInfo> ImgInfoList) {
            super();
            this.avatarView = avatarView;
            this.fileKey = fileKey;
            this.ImgInfoList = ImgInfoList;
        }

        /**
         * Leaves all fields null. SMSAvatarGroupBitmap calls it as its super constructor; that
         * subclass keeps its own fields and overrides both methods that read these.
         */
        private AvatarGroupBitmap() {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the thread calling execute, before execute returns, so a request made right
            // after sees the flag set.
            mAsyncTaskLoading = true;
        }

        /**
         * Same drawing as createGroupAvatar, except that text tiles show up to the last two
         * characters of the name. Example: a three-character name shows its last two. The
         * compressed tile halves the font for two-character text so it fits the 17 dp cell.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                ArrayList<Bitmap> portraitList = new ArrayList<Bitmap>();
                int rectLen = ThemeUtil.dpToPx(RCSApp.getInstance(), 17);
                MyLogger.getLogger().d("HeadImgCreate AvatarGroupBitmap doInbackGround imginfosize:" + ImgInfoList.size());
                for (ImgInfo imgInfo : ImgInfoList) {
                    if (portraitList.size() == 4) {
                        break;
                    }
                    if (TextUtils.isEmpty(imgInfo.name)) {
                        imgInfo.name = "";
                    }
                    String nameSub = "";
                    if (imgInfo.name.length() > 2) {
                        nameSub = imgInfo.name.substring(imgInfo.name.length() - 2);
                    } else {
                        nameSub = imgInfo.name;
                    }
                    Bitmap bitmapSrc;
                    MyLogger.getLogger().d("HeadImgCreate: do In backGround: uid:" + imgInfo.uid
                            + ",avatarUpdateTime:" + imgInfo.avatarUpdateTime + ",name:" + imgInfo.name);
                    // A missing uid or an update time of 0 draws the text tile without requesting
                    // a photo.
                    if (TextUtils.isEmpty(imgInfo.uid) || imgInfo.avatarUpdateTime == 0) {
                        bitmapSrc = getAvatarBitmapSync("", nameSub, rectLen, rectLen);
                    } else {
                        bitmapSrc = getAvatarBitmapSync(HttpEqClient.getUerHeadUrl(imgInfo.uid, imgInfo.avatarUpdateTime), nameSub,
                                rectLen, rectLen);
                    }
                    portraitList.add(bitmapSrc);
                }
                // Layout constants as in createGroupAvatar: a 40 dp canvas, a 2 dp margin and 17
                // dp tiles.
                int rectBigLen = ThemeUtil.dpToPx(RCSApp.getInstance(), 40);
                int padding = ThemeUtil.dpToPx(RCSApp.getInstance(), 2);
                Bitmap bitmap = Bitmap.createBitmap(rectBigLen, rectBigLen,
                        Bitmap.Config.ARGB_8888);
                Canvas cv = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#ebebeb"));
                Rect rect = new Rect(0, 0, rectBigLen, rectBigLen);
                cv.drawRect(rect, paint);
                int secondPos = rectLen + padding * 2;
                int firstPos = padding;
                int centPos = (rectBigLen - rectLen) / 2;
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
                        break;
                }
                cv.save(Canvas.ALL_SAVE_FLAG);
                cv.restore();

                // If allocation or saving fails, the key simply stays uncached and onPostExecute
                // shows the placeholder.
                ImageLoader.getInstance().getDiskCache().save(fileKey, bitmap);
                return null;
            } catch (OutOfMemoryError e) {
                return null;
            } catch (IOException e) {
                return null;
            }

        }

        /**
         * Runs on the UI thread. This task is removed from the map first because an AsyncTask may
         * execute only once, and the next task below is taken from the same map.
         */
        @Override
        protected void onPostExecute(String result) {
            mAsyncTaskMap.remove(fileKey);
            // Success is judged by whether the disk cache now holds the key, because
            // doInBackground returns null either way.
            File file = ImageLoader.getInstance().getDiskCache().get(fileKey);

            // A null view still removes the entry and advances the queue. A view reused for
            // another avatar since the build was queued is left alone.
            if (avatarView != null && fileKey.equals(mViewKeyMap.get(avatarView))) {
                // A missing file after the build shows the group placeholder instead.
                if (file != null && file.exists()) {
                    ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS);
                } else {
                    ImageLoader.getInstance().displayImage("", avatarView, AVATARGROUPOPTIONS);
                }
            }
            // An empty map ends the chain and clears the flag. Otherwise the next task, in
            // whatever order the HashMap iterates, is started, keeping one build in flight.
            if (mAsyncTaskMap.size() == 0)
                mAsyncTaskLoading = false;
            else {
                AvatarGroupBitmap avatarBitmap = mAsyncTaskMap.values().iterator()
                        .next();
                avatarBitmap.execute();
            }
        }
    }

    /**
     * Builds the composite for an SMS conversation from raw SmsMember JSON. It declares its own
     * avatarView, fileKey and members fields, and its doInBackground and onPostExecute read only
     * these. It shares the queue and flag with group builds, so SMS and group composites are built
     * one at a time in the same chain.
     */
    private static class SMSAvatarGroupBitmap extends AvatarGroupBitmap {
        private ImageView avatarView;
        private String fileKey;
        private String members;

        private SMSAvatarGroupBitmap(ImageView avatarView, String fileKey,
                                     String members) {
            super();
            this.avatarView = avatarView;
            this.fileKey = fileKey;
            this.members = members;
        }

        @Override
        protected void onPreExecute() {
            mAsyncTaskLoading = true;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                ArrayList<Bitmap> portraitList = new ArrayList<Bitmap>();
                int rectLen = ThemeUtil.dpToPx(RCSApp.getInstance(), 17);
                int rectBigLen = ThemeUtil.dpToPx(RCSApp.getInstance(), 40);
                int width = rectLen;
                int lenth = 1;
                boolean needCompress = true;
                // A null or empty list leaves portraitList empty, and a plain grey canvas is still
                // saved under the key.
                List<SmsMember> memberList = JSON.parseArray(members, SmsMember.class);
                if (memberList != null && !memberList.isEmpty()) {
                    for (SmsMember member : memberList) {
                        if (portraitList.size() == 4) {
                            break;
                        }
                        // The local contact's name takes priority over the name carried in the
                        // JSON.
                        Contact contact = ContactDaoHelper.getInstance().getContactByNum(member.getPhone());
                        String name;
                        if (contact != null) {
                            name = contact.getName();
                        } else {
                            name = member.getName();
                        }
                        if (TextUtils.isEmpty(name)) {
                            name = "";
                        }
                        String nameSub = "";
                        // Example: a three-character name shows only its last character; an empty
                        // name leaves its colored tile without text.
                        if (name.length() > lenth) {
                            nameSub = name.substring(name.length() - lenth);
                        } else {
                            nameSub = name;
                        }
                        Bitmap bitmapSrc;
                        if (contact != null) {
                            if (TextUtils.isEmpty(contact.getUid()) || contact.getAvatarTime() == 0) {
                                bitmapSrc = getAvatarBitmapSync("", nameSub, width, width, needCompress);
                            } else {
                                bitmapSrc = getAvatarBitmapSync(HttpEqClient.getUerHeadUrl(contact.getUid(), contact.getAvatarTime()), nameSub,
                                        width, width, needCompress);
                            }
                        } else {
                            bitmapSrc = getAvatarBitmapSync("", nameSub, width, width, needCompress);
                        }
                        portraitList.add(bitmapSrc);
                    }
                }
                int padding = ThemeUtil.dpToPx(RCSApp.getInstance(), 2);
                Bitmap bitmap = Bitmap.createBitmap(rectBigLen, rectBigLen,
                        Bitmap.Config.ARGB_8888);
                Canvas cv = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#ebebeb"));
                Rect rect = new Rect(0, 0, rectBigLen, rectBigLen);
                cv.drawRect(rect, paint);
                int secondPos = rectLen + padding * 2;
                int firstPos = padding;
                int centPos = (rectBigLen - rectLen) / 2;
                // Same placement as the group builds, except that a single tile is drawn at the
                // top-left corner rather than centered.
                switch (portraitList.size()) {
                    case 0:
                        break;
                    case 1:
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
                        break;
                }
                cv.save(Canvas.ALL_SAVE_FLAG);
                cv.restore();
                ImageLoader.getInstance().getDiskCache().save(fileKey, bitmap);
                // Pauses 100 ms after saving, before onPostExecute advances the queue.
                Thread.sleep(100);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Same queue handling as the parent: this task is removed first, since an AsyncTask
            // runs only once, then the next one is started or the flag is cleared.
            mAsyncTaskMap.remove(fileKey);
            File file = ImageLoader.getInstance().getDiskCache().get(fileKey);
            // A view reused for another avatar since the build was queued is left alone.
            if (!fileKey.equals(mViewKeyMap.get(avatarView))) {
                MyLogger.getLogger(getClass().getName()).d( " avatar view reused");
            } else if (file != null && file.exists()) {
                MyLogger.getLogger(getClass().getName()).d( " avatar file path = " + file.getAbsolutePath());
                ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), avatarView, AVATARGROUPOPTIONS);
            } else {
                MyLogger.getLogger(getClass().getName()).d( " avatar file is not exists!");
                ImageLoader.getInstance().displayImage("", avatarView, AVATARGROUPOPTIONS);
            }
            if (mAsyncTaskMap.size() == 0) {
                mAsyncTaskLoading = false;
            } else {
                AvatarGroupBitmap avatarBitmap = mAsyncTaskMap.values().iterator()
                        .next();
                avatarBitmap.execute();
            }
        }
    }
}
