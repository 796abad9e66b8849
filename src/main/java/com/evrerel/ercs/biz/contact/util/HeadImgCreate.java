/*
 * Puts contact avatars into image views and bitmaps. When a picture URL is usable, it is loaded
 * through Universal Image Loader. Otherwise a colored rectangle showing two characters of the
 * person's name stands in, and a stock drawable is used when there is no name either. The
 * asynchronous path builds per-call display options whose loading, empty and failure images are
 * all that fallback, then turns the thumb path into a URI before handing it to the loader. The
 * synchronous path loads on the calling thread and turns the same name drawable into a bitmap when
 * loading returns nothing or throws. Group icons are handed off to the chat module.
 */
package com.evrerel.ercs.biz.contact.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evrerel.ercs.biz.contact.R;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.util.image.ColorGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class HeadImgCreate {
    public static final String TAG = "HeadImgCreate";
    /**
     * common used chinese two character family name
     */
    private static final String TWO_CHARACTER = "\u5b89\u9675 \u5b89\u5e73 \u5b89\u671f \u5b89\u9633 \u767d\u9a6c \u767e\u91cc \u67cf\u4faf \u9c8d\u4fce \u5317\u5bab \u5317\u90ed \u5317\u95e8 \u5317\u5c71 \u5317\u5510 \u5954\u6c34 \u903c\u9633 \u5bbe\u725f \u8584\u595a \u8584\u91ce \u66f9\u725f \u66f9\u4e18 \u5e38\u6d9b \u957f\u9c7c \u8f66\u975e \u6210\u529f \u6210\u9633 \u4e58\u9a6c \u53f1\u5362 \u4e11\u95e8 \u6a17\u91cc \u7a7f\u5c01 \u6df3\u5b50 \u7b54\u7984 \u8fbe\u52c3 \u8fbe\u6b65 \u8fbe\u595a \u6de1\u53f0 \u9093\u9675 \u7b2c\u4e94 \u5730\u8fde \u5730\u4f26 \u4e1c\u65b9 \u4e1c\u91cc \u4e1c\u5357 \u4e1c\u5bab \u4e1c\u95e8 \u4e1c\u4e61 \u4e1c\u4e39 \u4e1c\u90ed \u4e1c\u9675 \u4e1c\u5173 \u4e1c\u95fe \u4e1c\u9633 \u4e1c\u91ce \u4e1c\u83b1 \u8c46\u5362 \u6597\u4e8e \u90fd\u5c09 \u72ec\u5b64 \u7aef\u6728 \u6bb5\u5e72 \u591a\u5b50 \u5c14\u6731 \u65b9\u96f7 \u4e30\u5c06 \u5c01\u4eba \u5c01\u7236 \u592b\u8499 \u592b\u9980 \u6d6e\u4e18 \u5085\u4f59 \u5e72\u5df2 \u9ad8\u8f66 \u9ad8\u9675 \u9ad8\u5802 \u9ad8\u9633 \u9ad8\u8f9b \u768b\u843d \u54e5\u8212 \u76d6\u697c \u5e9a\u6851 \u6897\u9633 \u5bab\u5b59 \u516c\u7f8a \u516c\u826f \u516c\u5b59 \u516c\u7f54 \u516c\u897f \u516c\u51b6 \u516c\u655b \u516c\u6881 \u516c\u8f93 \u516c\u4e0a \u516c\u5c71 \u516c\u6237 \u516c\u7389 \u516c\u4eea \u516c\u4ef2 \u516c\u575a \u516c\u4f2f \u516c\u7956 \u516c\u4e58 \u516c\u6670 \u516c\u65cf \u59d1\u5e03 \u53e4\u53e3 \u53e4\u9f99 \u53e4\u5b59 \u8c37\u6881 \u8c37\u6d51 \u74dc\u7530 \u5173\u9f99 \u9c91\u9633 \u5f52\u6d77 \u51fd\u6cbb \u97e9\u9980 \u7f55\u4e95 \u6d69\u751f \u6d69\u661f \u7ea5\u9aa8 \u7ea5\u595a \u7ea5\u4e8e \u8d3a\u62e8 \u8d3a\u5170 \u8d3a\u697c \u8d6b\u8fde \u9ed1\u9f7f \u9ed1\u80b1 \u4faf\u5188 \u547c\u5ef6 \u58f6\u4e18 \u547c\u884d \u659b\u5f8b \u80e1\u975e \u80e1\u6bcd \u80e1\u6bcb \u7687\u752b \u7687\u7236 \u4e0c\u5b98 \u5409\u767d \u5373\u58a8 \u5b63\u74dc \u5b63\u8fde \u5b63\u5b59 \u8304\u4f17 \u848b\u4e18 \u91d1\u9f7f \u664b\u695a \u4eac\u57ce \u6cfe\u9633 \u4e5d\u767e \u4e5d\u65b9 \u7762\u9e20 \u6cae\u6e20 \u5de8\u6bcd \u52d8\u963b \u6e34\u4faf \u6e34\u5355 \u53ef\u6c57 \u7a7a\u6850 \u7a7a\u76f8 \u6606\u543e \u8001\u9633 \u4e50\u7f8a \u8354\u83f2 \u680e\u9633 \u6881\u4e18 \u6881\u7531 \u6881\u9980 \u6881\u57a3 \u9675\u9633 \u4f36\u821f \u51b7\u6ca6 \u4ee4\u72d0 \u5218\u738b \u67f3\u4e0b \u9f99\u4e18 \u5362\u5983 \u5362\u84b2 \u9c81\u6b65 \u9646\u8d39 \u89d2\u91cc \u95fe\u4e18 \u9a6c\u77e2 \u9ea6\u4e18 \u8305\u5937 \u5f25\u725f \u5bc6\u9769 \u5bc6\u8305 \u58a8\u5937 \u58a8\u53f0 \u4e07\u4fca \u660c\u987f \u6155\u5bb9 \u6728\u95e8 \u6728\u6613 \u5357\u5bab \u5357\u90ed \u5357\u95e8 \u5357\u8363 \u6b27\u4faf \u6b27\u9633 \u9004\u95e8 \u76c6\u6210 \u5f6d\u7956 \u5e73\u9675 \u5e73\u5b81 \u7834\u4e11 \u4ec6\u56fa \u6fee\u9633 \u6f06\u96d5 \u5947\u4ecb \u7da6\u6bcd \u7da6\u6bcb \u7da6\u8fde \u7941\u8fde \u4e5e\u4f0f \u7eee\u91cc \u5343\u4ee3 \u5343\u4e58 \u52e4\u5bbf \u9752\u9633 \u4e18\u4e3d \u4e18\u9675 \u5c48\u4faf \u5c48\u7a81 \u5c48\u7537 \u5c48\u5362 \u5c48\u540c \u5c48\u95e8 \u5c48\u5f15 \u58e4\u56db \u6270\u9f99 \u5bb9\u6210 \u6c5d\u5ae3 \u8428\u5b64 \u4e09\u996d \u4e09\u95fe \u4e09\u5dde \u6851\u4e18 \u5546\u77bf \u4e0a\u5b98 \u5c1a\u65b9 \u5c11\u5e08 \u5c11\u65bd \u5c11\u5ba4 \u5c11\u53d4 \u5c11\u6b63 \u793e\u5357 \u793e\u5317 \u7533\u5c60 \u7533\u5f92 \u6c88\u72b9 \u80dc\u5c60 \u77f3\u4f5c \u77f3\u725b \u4f8d\u5176 \u58eb\u5b63 \u58eb\u5f31 \u58eb\u5b59 \u58eb\u8d1e \u53d4\u5b59 \u53d4\u5148 \u53d4\u4fc3 \u6c34\u4e18 \u53f8\u57ce \u53f8\u7a7a \u53f8\u5bc7 \u53f8\u9e3f \u53f8\u9a6c \u53f8\u5f92 \u53f8\u58eb \u4f3c\u548c \u7d20\u548c\u5919\u6c99 \u5b59\u9633 \u7d22\u9633 \u7d22\u5362 \u6c93\u5362 \u592a\u53f2 \u592a\u53d4 \u592a\u9633 \u6fb9\u53f0 \u5510\u5c71 \u5802\u6eaa \u9676\u4e18 \u540c\u8e44 \u7edf\u595a \u79c3\u53d1 \u6d82\u94a6 \u5410\u706b \u5410\u8d3a \u5410\u4e07 \u5410\u7f57 \u5410\u95e8 \u5410\u96be \u5410\u7f36 \u5410\u6d51 \u5410\u595a \u5410\u548c \u5c6f\u6d51 \u8131\u8131 \u62d3\u62e8 \u5b8c\u989c \u738b\u5b59 \u738b\u5b98 \u738b\u4eba \u5fae\u751f \u5c3e\u52fa \u6e29\u5b64 \u6e29\u7a3d \u95fb\u4eba \u5c4b\u6237 \u5deb\u9a6c \u543e\u4e18 \u65e0\u5eb8 \u65e0\u94a9 \u4e94\u9e7f \u606f\u592b \u897f\u9675 \u897f\u4e5e \u897f\u94a5 \u897f\u4e61 \u897f\u95e8 \u897f\u5468 \u897f\u90ed \u897f\u65b9 \u897f\u91ce \u897f\u5bab \u620f\u9633 \u7455\u5415 \u971e\u9732 \u590f\u4faf \u9c9c\u865e \u9c9c\u4e8e \u9c9c\u9633 \u54b8\u4e18 \u76f8\u91cc \u89e3\u6787 \u8c22\u4e18 \u65b0\u57a3 \u8f9b\u57a3 \u4fe1\u90fd \u4fe1\u5e73 \u4fee\u9c7c \u5f90\u543e \u5ba3\u4e8e \u8f69\u8f95 \u8f69\u4e18 \u960f\u6c0f \u5ef6\u9675 \u7f54\u6cd5 \u94c5\u9675 \u7f8a\u89d2 \u8036\u5f8b \u53f6\u9633 \u4f0a\u7941 \u4f0a\u8006 \u7317\u5362 \u4e49\u6e20 \u9091\u7531 \u56e0\u5b59 \u94f6\u9f7f \u5c39\u6587 \u96cd\u95e8 \u6e38\u6c34 \u7531\u543e \u53f3\u5e08 \u5ba5\u8fde \u65bc\u9675 \u865e\u4e18 \u76c2\u4e18 \u5b87\u6587 \u5c09\u8fdf \u4e50\u7f8a \u4e50\u6b63 \u8fd0\u5944 \u8fd0\u671f \u5bb0\u7236 \u8f97\u8fdf \u6e5b\u5362 \u7ae0\u4ec7 \u4ec9\u7763 \u957f\u5b59 \u957f\u513f \u771f\u9102 \u6b63\u4ee4 \u6267\u5934 \u4e2d\u592e \u4e2d\u957f \u4e2d\u884c \u4e2d\u91ce \u4e2d\u82f1 \u4e2d\u6881 \u4e2d\u5792 \u949f\u79bb \u949f\u543e \u7ec8\u9ece \u7ec8\u8475 \u4ef2\u5b59 \u4ef2\u957f \u5468\u9633 \u5468\u6c0f \u5468\u751f \u6731\u9633 \u8bf8\u845b \u4e3b\u7236 \u989b\u5b59 \u989b\u987c \u8a3e\u8fb1 \u6dc4\u4e18 \u5b50\u8a00 \u5b50\u4eba \u5b50\u670d \u5b50\u5bb6 \u5b50\u6851 \u5b50\u53d4 \u5b50\u8f66 \u5b50\u9633 \u5b97\u4f2f \u5b97\u6b63 \u5b97\u653f \u5c0a\u5362 \u6628\u548c \u5de6\u4eba \u5de6\u4e18 \u5de6\u5e08 \u5de6\u884c \u5218\u6587 \u989d\u5c14 \u8fbe\u529b \u8521\u65af \u6d69\u8d4f \u659b\u65af \u5939\u8c37 \u63ed\u9633 ";
    /**
     * Shows the group placeholder while loading, for an empty URI and on failure, and decodes in
     * RGB_565 with memory and disk caching.
     */
    private static final DisplayImageOptions AVATARGROUPOPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.public_avatar_s_group) // resource or drawable
            .showImageForEmptyUri(R.drawable.public_avatar_s_group) // resource or drawable
            .showImageOnFail(R.drawable.public_avatar_s_group) // resource or drawable
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * @param userName user name
     * @param imageWeight image width, font size falls back to 12dp if not positive
     * @param imageHeight image height, only used when isSquare
     */
    private static TextDrawable getAvatarTextDrawable(Context context, String userName, int imageWeight, int imageHeight, boolean isSquare) {
        int fontSize;
        // Holds the first two characters, or the whole name when it has two or fewer.
        String firstChar = userName;
        if (userName.length() > 2) {
            firstChar = userName.substring(0, 2);
        }
        String chat;
        // A leading pair found in the list is shown as it is. Otherwise the last two characters
        // are used: a three-character name whose first two are not listed shows its last two, and
        // a name of one or two characters is shown whole.
        if (TWO_CHARACTER.indexOf(firstChar) != -1) {
            chat = firstChar;
        } else if (userName.length() > 2) {
            chat = userName.substring(userName.length() - 2);
        } else {
            chat = userName;
        }
        // Font size grows with width. A square 80 px image gives 80/1.66 = 48.19, truncated to 48,
        // and a non-square 100 px image gives 100/3.33 = 30. A width of zero or less, including
        // layout-param constants such as MATCH_PARENT, falls back to 12dp, which needs a non-null
        // context.
        if (isSquare) {
            if (imageWeight > 0) {
                fontSize = (int) (imageWeight / 1.66); // 80/48 = 1.666667
            } else {
                fontSize = ThemeUtil.dpToPx(context, 12);
            }
        } else {
            if (imageWeight > 0) {
                fontSize = (int) (imageWeight / 3.33); // 100/30 = 3.33334
            } else {
                fontSize = ThemeUtil.dpToPx(context, 12);
            }
        }
        // The 1.2 boost is applied before the halving below, so 48 becomes 57 and a square
        // two-character label then gets 28.
        fontSize = (int) (fontSize * 1.2);
        if (isSquare && chat.length() >= 2) {// 姓名两个字
            fontSize = fontSize / 2;
        }

        TextDrawable.IConfigBuilder builder;
        // Only the square builder is given an explicit width and height. The non-square builder
        // sets neither.
        if (isSquare) {
            builder = TextDrawable.builder().beginConfig().textColor(Color.WHITE).fontSize(fontSize)
                    .height(imageHeight).width(imageWeight);
        } else {
            builder = TextDrawable.builder().beginConfig().textColor(Color.WHITE).fontSize(fontSize);
        }
        // The background color comes from the full name through ColorGenerator.DEFAULT, not from
        // the two characters shown, so the color follows the whole name.
        TextDrawable drawable = builder.endConfig().buildRect(chat, ColorGenerator.DEFAULT.getColor(userName));
        return drawable;
    }

    public static void getAvatarBitmap(Context context, ImageView imageView, Contact contact) {
        String userName = null;
        String thumb = null;
        // A null contact leaves the view untouched, and no placeholder is set.
        if (contact != null) {
            thumb = contact.getThumb();
            userName = contact.getName();
            getAvatarBitmap(context, imageView, thumb, userName);
        }
    }

    public static void getAvatarBitmap(Context context, ImageView imageView, String thumb, String userName) {
        DisplayImageOptions.Builder optionsBuild = new DisplayImageOptions.Builder();
        // The width is read from the view's layout params, so the view must already have them. The
        // name drawable is used as the loading, empty-URI and failure image.
        if (!TextUtils.isEmpty(userName)) {
            TextDrawable textDrawable = getAvatarTextDrawable(context, userName, imageView.getLayoutParams().width, 0, false);
            optionsBuild.showImageOnLoading(textDrawable)
                    .showImageForEmptyUri(textDrawable)
                    .showImageOnFail(textDrawable);
        } else {
            // This branch never touches the context, which is what lets the two-argument overload
            // pass null.
            optionsBuild.showImageOnLoading(R.drawable.public_avatar_s)
                    .showImageForEmptyUri(R.drawable.public_avatar_s)
                    .showImageOnFail(R.drawable.public_avatar_s);
        }
        optionsBuild.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);

        // With an empty URI the loader shows the empty-URI image, which is the name drawable or
        // stock avatar chosen above.
        if (TextUtils.isEmpty(thumb)) {
            ImageLoader.getInstance().displayImage("", imageView, optionsBuild.build());
        } else if (thumb.startsWith("http:") || thumb.startsWith("https:") || thumb.startsWith("drawable:")) {
            ImageLoader.getInstance().displayImage(thumb, imageView, optionsBuild.build());
        } else if (thumb.startsWith("/upload/avatar")) {
            ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(thumb), imageView,
                    optionsBuild.build());
        } else if (thumb.startsWith("/upload/picture")) {
            ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(thumb), imageView,
                    optionsBuild.build());
        } else {
            ImageLoader.getInstance().displayImage("", imageView, optionsBuild.build());
        }
    }

    /**
     * 内部调用,不用传入Context
     */
    public static void getAvatarBitmap(ImageView imageView, String thumb) {
        // A null name sends the call into the stock-avatar branch, so the null context is never
        // used.
        getAvatarBitmap(null, imageView, thumb, null);
    }

    public static Bitmap getAvatarBitmapSync(Context context, String imgUrl, String userName, int imageWeight, int imageHeight, boolean isSquare) {
        // Logs the URL, name and requested size on every call.
        MyLogger.getLogger(TAG).d("HeadImgCreate getAvatarBitmapSync :url:" + imgUrl + " ,name:" + userName + ",width:" + imageWeight + ",height:" + imageHeight);
        Bitmap bitmap;
        // The stock avatar is used only when both URL and name are empty. extractThumbnail
        // center-crops and scales it to the requested size, and the context must be non-null here.
        if (TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(userName)) {
            Bitmap defaultIcon = BitmapUtil.drawableToBitmap(context.getResources().getDrawable(R.drawable.public_avatar_s));
            bitmap = ThumbnailUtils.extractThumbnail(defaultIcon, imageWeight, imageHeight);
        } else {
            // The name drawable is built before loading so it is ready as the fallback. A null
            // name becomes an empty label, and the context must be non-null whenever the width is
            // not positive.
            TextDrawable defaultTextDrawable = getAvatarTextDrawable(context, userName == null ? "" : userName, imageWeight, imageHeight, isSquare);
            try {
                // Loads on the calling thread and blocks until loading finishes or fails.
                bitmap = ImageLoader.getInstance().loadImageSync(imgUrl);
                if (bitmap == null) {
                    // A null result or any exception falls back to the name drawable as a bitmap.
                    // This fallback does not go through extractThumbnail, so its size comes from
                    // the drawable, which is given width and height only in the square case.
                    bitmap = BitmapUtil.drawableToBitmap(defaultTextDrawable);
                } else {
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, imageWeight, imageHeight);
                }
            } catch (Exception e) {
                bitmap = BitmapUtil.drawableToBitmap(defaultTextDrawable);
            }
        }
        return bitmap;
    }


    public static void getAvatarMultiBitmap(Context context, ImageView imageView, GroupEQ groupEQ) {
        // The chat module, looked up through MediatorHelper, draws the group icon into the view.
        MediatorHelper.getModuleApi(IChat.class).showGroupIcon(context,imageView, groupEQ);
    }
}
