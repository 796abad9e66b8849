/*
 * Finds, caches and shows contact avatar bitmaps that are stored as files under one base
 * directory, picked once at construction: external storage when it is mounted, otherwise the app's
 * files directory. A caller's number is first reduced with PhoneNumUtilsEx.getMinMatchNumber.
 * Lookup then tries an access-ordered soft-reference cache, then the disk file, then optionally a
 * public fallback image, and finally queues an AsyncDownloadRunnable on a single-thread executor.
 * ImageView results are posted through a Handler and applied only if the view's avatar key tag
 * still names the same number, so a view rebound to another contact is not overwritten. The
 * singleton instance is the lock for the cache and the no-query set. The static path helpers
 * depend on getInstance having run first.
 */
package com.chinamobile.rcsdailer.contacts.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chinamobile.rcsdailer.contacts.App;
import com.welravio.rcsdailer.R;
import com.welravio.rcsdailer.util.LogF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ProfilePhotoLoader {
    private static final String TAG="ProfilePhotoLoader";

    /**
     * Empty until the first getInstance call runs the constructor. Any static path helper called
     * before that builds a relative path such as "/rcs/contacts/circleLogo/N.rcsprofile".
     */
    private static String mBasePath="";
    private MyNumberChangedCallback profileUserChangedCallback;
    /**
     * Numbers for which getIsNeedDown reports that no download is needed. Entries are removed by
     * deleteCachePhoto, deleteNumNeedQuery and reloadPhoto, and after an hour through the
     * timestamps in noBitmapMap.
     */
    private Set<String> noNeedQuery = new HashSet<String>();
    /**
     * Runnables held back until executeAllTasks submits them all to the single executor and clears
     * the list.
     */
    private static final ArrayList<Runnable> mThingsToLoad = new ArrayList<Runnable>();
    private static Long queringTime = Long.valueOf(0);
    /**
     * A Handler built with no argument binds to the looper of the thread that creates it, which is
     * the first thread to call getInstance. showBitmap and setDefaultRes post their view updates
     * through it.
     */
    private Handler handler = new Handler();
    /**
     * Created lazily. It is also the monitor for favBitmaps and noNeedQuery.
     */
    private static ProfilePhotoLoader instance;
    private int lastError = 0;
    /**
     * Has one worker thread, so download tasks run one at a time in the order they were submitted.
     */
    private static ExecutorService mSingleExecutor = Executors.newSingleThreadExecutor();
    /**
     * Directory for the small (head) images. A file there is named "<number>.rcsprofile", and its
     * sidecar tag file is "<number>.etag".
     */
    private static String profilePath = "/rcs/contacts/circleLogo/";
    /**
     * Directory for the big images, which use the same file naming as the small ones.
     */
    private static String bigProfilePath = "/rcs/contacts/circleBigLogo/";
    /**
     * Futures of the tasks submitted through executeTask. All access synchronizes on the list
     * itself.
     */
    private ArrayList<Future<?>> executedFutures = new ArrayList<Future<?>>();
    private static String public_file_path = "/rcs/contacts/publics/";
    public static final  String GROUP_LOGO_PATH = "/RCS/contacts/groupLogo/";
    private String profileToken;
    private static String fileExtention = ".rcsprofile";
    /**
     * Used by getDataPath in the constructor, so a later setContext does not move mBasePath. It is
     * still used afterwards for the asset and public-bitmap lookups.
     */
    private Context mContext = App.getApplication();


    /**
     * Resolves the storage base path once for the process. All disk paths built later reuse it.
     */
    private ProfilePhotoLoader() {
        getDataPath();
    }

    /**
     * Not synchronized. The first caller creates the instance, and through it the Handler and the
     * base path.
     */
    public static ProfilePhotoLoader getInstance() {
        if (instance == null) {
            instance = new ProfilePhotoLoader();
        }
        return instance;
    }

    /**
     * Affects only later asset and public-image lookups, not the base path that was already
     * chosen.
     */
    public void setContext(Context ctx) {
        mContext = ctx;
    }

    public void initSSO() {
    }

    /**
     * Can be passed as the "view" object of AsyncDownloadRunnable. It is then called on the
     * executor's worker thread rather than through the Handler.
     */
    public interface PhotoLoadListener {

        void notifyPhotoDownloadFinish(ImageView view, String number,
                                       Bitmap bitmap);

        ImageView getImageView();
    }

    public interface MyNumberChangedCallback {
        void notifyMyNumber(String myNumber);
    }

    public void setProfileUserChangedNotify(MyNumberChangedCallback cb) {
        profileUserChangedCallback = cb;
    }

    public static String profileUser;

    /**
     * Checks whether external storage is mounted and stores the matching root in the static
     * mBasePath that every path helper prefixes.
     */
    private void getDataPath() {
        String path;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            path=Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        } else {
            path=mContext.getFilesDir().getAbsolutePath();
        }
        mBasePath=path;
    }

    /**
     * Returns the stored tag text for a number's image. It returns "" when there is no tag file or
     * the read fails. When a tag file exists but its image file does not, it deletes the tag and
     * returns null through the early return, which skips the "" default.
     */
    private String getETag(String account, boolean isSmall) {

        String ret = null;
        try {
            // getNumTagPath also creates the small or big directory when it is missing.
            File tagFile=new File(getNumTagPath(account, isSmall));
            if (tagFile.exists()) {
                File imgFile=new File(ProfilePhotoLoader.getNumPhotoPath(account, isSmall));
                // A tag without its image is stale, so it is removed.
                if (!imgFile.exists()) {
                    tagFile.delete();
                    return null;
                }
                FileInputStream fis = new FileInputStream(tagFile);
                // For a local file, available() gives the remaining length, so the buffer holds
                // the whole tag in one read.
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                fis.close();
                // Decodes the bytes with the platform default charset, the same charset saveETag
                // uses to encode them.
                String tag = new String(buffer);
                ret = tag;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ret==null) ret="";
        LogF.d(TAG, "old Tag: "+ret);
        return ret;
    }

    /**
     * Replaces any existing tag file with the new text. Any exception is printed and swallowed, so
     * the caller cannot tell whether the write failed.
     */
    private void saveETag(String account, String tag, boolean isSmall) {
        try {
            FileOutputStream iFos = null;
            File file = new File(getNumTagPath(account, isSmall));
            if (file.exists()) {
                file.delete();
            }
            iFos = new FileOutputStream(file);
            byte[] buffer = tag.getBytes();
            if (buffer!=null) {
                iFos.write(buffer, 0, buffer.length);

            }iFos.flush();
            if (iFos!=null) iFos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the stored profile token when no token is passed. With no token from either source it
     * returns null and reads nothing from disk. Otherwise it calls downloadPhone and then returns
     * the display bitmap from getShowingProfileBitmap, which tries the cache for head images and
     * then the disk with the public fallback.
     */
    public Bitmap downloadProfilePhoto(String account ,
                                       String AccessToken, boolean isSmall, boolean isHeadProfileBit) {
        Bitmap ret = null;
        String token = AccessToken;
        if(TextUtils.isEmpty(token)){
            token = getProfileToken();
        }
        if (TextUtils.isEmpty(token)) {
            LogF.e(TAG, "token: 为空");
        } else {
            boolean status = downloadPhone(account, token, isSmall);
            LogF.e(TAG, "phone: "+account+"---status:"+status);
            ret = getShowingProfileBitmap(account, isHeadProfileBit);
            LogF.e(TAG, "phone:"+account+"--bitmap:"+ret);
        }
        return ret;
    }

    /**
     * Queues the big-image task and returns at once with whatever big image is on disk now. The
     * result therefore reflects the state before the queued task runs.
     */
    public Bitmap downloadBigProfilePhoto(String phone, View view, String token){

                executeTask(new DownloadBigPhotoRunnable(phone, view, true));

        return getBigProfileBitmapFromDisk(phone, true);
    }

    public boolean downloadImagesByPhones(String strAccessToken,
                                          String[] aryPhones) {

        boolean bRet = false;
        return bRet;
    }

    public boolean downloadPhone(String phone, String token, boolean isSmall) {
        boolean bRet = false;
        return bRet;
    }

    /**
     * For head images the memory cache is tried first through getCroppedBitmapByNumber. That
     * method calls back here with isHeadProfileBit false, which skips this branch, so the two
     * cannot recurse into each other. A miss falls through to the disk read with the public
     * fallback enabled.
     */
    private Bitmap getShowingProfileBitmap(String phone, boolean isHeadProfileBit) {
        Bitmap ret = null;
        if (isHeadProfileBit) {
            ret=getCroppedBitmapByNumber(phone);
        }
        LogF.e(TAG, "number:"+phone+"----getShowingProfileBitmap:" +ret);

        if (ret == null) {
            ret = getProfileBitmapFromDisk(phone, isHeadProfileBit, true);
        }
        return ret;
    }

    /**
     * Reads the small-directory file for both head and large requests, only bounding the decode at
     * 96 for head images and 512 otherwise. A head result is cached. A file that exists but yields
     * no bitmap is deleted and its cache entry dropped, so a broken file is not decoded again on
     * later lookups.
     */
    public Bitmap getProfileBitmapFromDisk(String phone, boolean isHeadProfileBit,
                                                  boolean isPublic) {
        Bitmap ret = null;
        String cropNumber = phone;
        // Cache keys and file names use the min-match form, while cropNumber keeps the raw input
        // for the public fallback lookup.
        String num = PhoneNumUtilsEx.getMinMatchNumber(phone);// format phone number
        phone = num;
        String imagepath = ProfilePhotoLoader.getNumPhotoPath(num,true);
        LogF.e(TAG, "number:"+phone+"----Imgpath:"+imagepath);

        File pic=new File(imagepath);
        LogF.e(TAG, "number:"+phone+"----file Exists:"+pic.exists());

        Bitmap temp=null;
        if (pic.exists()) {
            temp = ApplicationUtils.getBitmapFromSdcard(imagepath,
                    isHeadProfileBit?96:512);
            LogF.e(TAG, "number:"+phone+"----getBitmapFromSdcard:" +temp);
        }
        if (temp==null && isPublic) {
            temp = ApplicationUtils.getPublicBitmap(mContext, cropNumber, true);
        }
        if (temp!=null) {
            // Scales to the target edge. When zoomBitmap returns a new bitmap, the decoded
            // intermediate is recycled to free its memory right away.
            ret=ApplicationUtils.zoomBitmap(temp,
                    isHeadProfileBit?96f:512f, false);
            if (temp!=null && temp!=ret && !temp.isRecycled()) temp.recycle();
        }
        // Only head-sized bitmaps enter favBitmaps. The instance lock matches every other access
        // to the map.
        if (ret!=null && isHeadProfileBit) {
            synchronized (instance) {
                favBitmaps.put(phone, new SoftReference<Bitmap>(ret));
            }
        }
        LogF.e(TAG, "number:"+phone+"----return bitmap:" +ret);

        // Reached when there is no file, or when the file could not be turned into a bitmap.
        if (ret==null) {
            if (pic.exists()) pic.delete();
            synchronized (instance) {
                favBitmaps.remove(phone);
            }
        }
        if (temp!=ret && temp!=null) temp.recycle();
        temp = null;
        return ret;
    }


    /**
     * Same flow as getProfileBitmapFromDisk, but it reads the big-image directory at a 512 bound
     * and never touches the memory cache.
     */
    public Bitmap getBigProfileBitmapFromDisk(String phone,
                                              boolean isPublic) {
        Bitmap ret = null;
        String cropNumber = phone;
        String num = PhoneNumUtilsEx.getMinMatchNumber(phone);// format phone number
        phone = num;
        String imagepath = ProfilePhotoLoader.getNumPhotoPath(num, false);

        File pic=new File(imagepath);
        Bitmap temp=null;
        if (pic.exists()) {
            temp = ApplicationUtils.getBitmapFromSdcard(imagepath, 512);
        }
        if (temp==null && isPublic) {
            temp = ApplicationUtils.getPublicBitmap(mContext, cropNumber, false);
        }
        if (temp!=null) {
            ret=ApplicationUtils.zoomBitmap(temp, 512f, false);
            if (temp!=null && temp!=ret && !temp.isRecycled()) temp.recycle();
        }
        // Removes a big-image file that could not be decoded into a bitmap.
        if (ret==null && pic.exists()) pic.delete();
        if (temp!=ret && temp!=null) temp.recycle();
        temp = null;
        return ret;
    }

    /**
     * True only when the view's avatar key tag is a non-empty String equal to num. A missing tag,
     * or one that is not a String, makes the cast fail inside the catch and leaves "" in place,
     * which gives false. For example, tag "N" with num "N" gives true.
     */
    private boolean checkValidView(String num, ImageView view) {
        String newNum = "";
        try {
            newNum = (String) view.getTag(R.integer.avatart_key_id);
        } catch (Throwable e) {
        }
        return !TextUtils.isEmpty(newNum) && newNum.equals(num);
    }

    /**
     * Posts the update to the Handler thread and rechecks the view's key tag there, at display
     * time, because the view may have been rebound while the bitmap was being loaded. The old
     * bitmap is released first. A null or recycled bitmap shows the default resource, but only
     * when the id is greater than zero.
     */
    private void showBitmap(final Bitmap bmp, final String number,
                            final ImageView view, final int defaultResID,
                            final boolean isHeadProfileBit) {
        try {
            handler.post(new Runnable() {
                public void run() {
                    try {
                        if (checkValidView(number, view)) {
                            ApplicationUtils
                                    .releaseImageViewBitmap(view);
                            if (bmp != null && !bmp.isRecycled()) {
                                // Large images go through ApplicationUtils.setImageBitmap, while
                                // head images are set on the view directly.
                                if(!isHeadProfileBit) {
                                    ApplicationUtils.setImageBitmap(view, bmp);
                                }else{
                                    view.setImageBitmap(bmp);
                                }
                            } else {
                                if (defaultResID > 0) {
                                    view.setImageResource(defaultResID);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the plain view tag, not the avatar key tag, with number. An empty number always
     * gets the default image.
     */
    private void setDefaultRes(final ImageView view, final int defaultResID,
                               final String number) {
        if(handler!=null) {
            handler.post(new Runnable() {
                public void run() {
                    try {
                        ApplicationUtils
                                .releaseImageViewBitmap(view);
                        String newNum = (String) view.getTag();
                        if (TextUtils.isEmpty(number) || number.equals(newNum)) {
                            view.setImageResource(defaultResID);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Skips the cache and disk check and queues a download straight away. The listener is notified
     * from the executor's worker thread.
     */
    public void getCommonAvatar(String num, int defaultResID, boolean isHeadProfileBit, PhotoLoadListener photoLoadListener) {
        // 直接通过线程获取当前信息
        String number = PhoneNumUtilsEx.getMinMatchNumber(num);

        if (number != null) {
            number = number.replace(" ", "");
        }
        if (!TextUtils.isEmpty(number)) {
            executeTask(new AsyncDownloadRunnable(number, photoLoadListener, defaultResID, isHeadProfileBit, true));
        }
    }

    /**
     * 获取号码对应的头像，先读取本地文件，没有则异步下载
     */
    public void getCommonAvatarNotUseCache(String num,final ImageView view, int defaultResID, boolean isHeadProfileBit) {

        String number = PhoneNumUtilsEx.getMinMatchNumber(num);

        if (number != null) {
            number = number.replace(" ", "");
        }
        if (!TextUtils.isEmpty(number)) {
            // Reads the disk on the caller's thread without the public fallback. A hit is set on
            // the view directly, with no tag check.
            Bitmap mBitmap = getProfileBitmapFromDisk(number, isHeadProfileBit, false);
            if (mBitmap!=null){
                view.setImageBitmap(mBitmap);
            }else{
                executeTask(new AsyncDownloadRunnable(number, view, defaultResID,
                        isHeadProfileBit, true));
            }

        }
    }


    /**
     * Returns true when a lookup was started, and false for a null view or an empty number. The
     * key tag and default image are reset only when the view is not already bound to this number,
     * so rebinding the same contact keeps the current picture. The cache and disk lookup runs on
     * App.mExecutor. A miss then queues a download on the single executor.
     */
    public boolean getCommonAvatar(String num, final ImageView view,
                                   final int defaultResID, final boolean isHeadProfileBit) {
        boolean bRet = false;
        if (view != null) {
            // 直接通过线程获取当前信息
            String minMatchNumber = PhoneNumUtilsEx.getMinMatchNumber(num);

            view.setTag(R.integer.avatart_view_id, 1L);

            // Raw input kept for the public-image fallback inside getShowingProfileBitmap.
            final String cropNumber = num;
            if (minMatchNumber != null) {
                minMatchNumber = minMatchNumber.replace(" ", "");
            }
            if (TextUtils.isEmpty(minMatchNumber)) {
                // Clearing the key tag makes any pending result for the view's previous number
                // fail checkValidView.
                view.setTag(R.integer.avatart_key_id, "");
                if (defaultResID > 0) {
                    setDefaultRes(view, defaultResID, minMatchNumber);
                }
            } else {
                if (!checkValidView(minMatchNumber, view)) {
                    Log.e(TAG, "getCommonAvatar checkValidView num："+minMatchNumber);
                    view.setTag(R.integer.avatart_key_id, minMatchNumber);
                    if (defaultResID > 0) {
                        setDefaultRes(view, defaultResID, minMatchNumber);
                    }
                }
                final String number = minMatchNumber;
                Runnable run = new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Bitmap bmp = getShowingProfileBitmap(cropNumber, isHeadProfileBit);
                            // The plain tag is a second filter: if it is set, it must contain the
                            // number (for example "Alice N" contains "N"). If it is unset, the
                            // result is shown. showBitmap still applies the key-tag check.
                            String tmpNum = (String) view.getTag();
                            Log.e(TAG, "getCommonAvatar number:"+number+",tag:"+tmpNum+",bitmap:"+(bmp==null));
                            if (!TextUtils.isEmpty(tmpNum)) {
                                if (tmpNum.contains(number)) {
                                    showBitmap(bmp, number, view, defaultResID,
                                            isHeadProfileBit);
                                }
                            } else {
                                showBitmap(bmp, number, view, defaultResID, isHeadProfileBit);
                            }
                            // Nothing in the cache or on disk, so the image is fetched on the
                            // single executor.
                            if (bmp == null) {

                                Log.e(TAG, "start AsyncDownloadRunnable number===============:"+number+","+noNeedQuery.contains(number));
                                Log.e(TAG, "start AsyncDownloadRunnable number:"+number);

                                executeTask(new AsyncDownloadRunnable(number, view,
                                        defaultResID, isHeadProfileBit, true));
                            }else{
                                Log.e(TAG, "号码:"+number+"获取到缓存，头像");
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                };
                App.mExecutor.execute(run);
                bRet = true;
            }
        }
        return bRet;
    }

    /**
     * Binds the view exactly as getCommonAvatar does, but always queues a download without reading
     * the cache or the disk. The App.mExecutor task only hands the work to the single executor.
     */
    public boolean getUpdatePhoto(String num, final ImageView view,
                                   final int defaultResID, final boolean isHeadProfileBit) {
        boolean bRet = false;
        if (view != null) {
            // 直接通过线程获取当前信息
            String minMatchNumber = PhoneNumUtilsEx.getMinMatchNumber(num);

            view.setTag(R.integer.avatart_view_id, 1L);


            if (minMatchNumber != null) {
                minMatchNumber = minMatchNumber.replace(" ", "");
            }
            if (TextUtils.isEmpty(minMatchNumber)) {
                view.setTag(R.integer.avatart_key_id, "");
                if (defaultResID > 0) {
                    setDefaultRes(view, defaultResID, minMatchNumber);
                }
            } else {
                if (!checkValidView(minMatchNumber, view)) {
                    view.setTag(R.integer.avatart_key_id, minMatchNumber);
                    if (defaultResID > 0) {
                        setDefaultRes(view, defaultResID, minMatchNumber);
                    }
                }
                final String number = minMatchNumber;
                Runnable run = new Runnable() {

                    @Override
                    public void run() {
                        try {
                            executeTask(new AsyncDownloadRunnable(number, view,
                                       defaultResID, isHeadProfileBit, true));
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                };
                App.mExecutor.execute(run);
                bRet = true;
            }
        }
        return bRet;
    }


    public String getProfileToken() {
        return profileToken;
    }

    public void setProfileToken(String token) {
        profileToken = token;
    }

    public int getLastError() {
        return lastError;
    }

    /**
     * Resets queringTime, submits each held runnable in list order and then empties the list, all
     * inside one synchronized block.
     */
    private void executeAllTasks() {
        LogF.d("Forest", "executeAllTasks");
        try {
            synchronized (queringTime) {
                queringTime = Long.valueOf(0);
                for (Runnable r : mThingsToLoad) {
                    executeTask(r);
                }
                mThingsToLoad.clear();
                LogF.d("Forest", "executeAllTasks mThingsToLoad:"+mThingsToLoad.size());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void queryTokenTask(Runnable task) {
    }


    public String getLine1Number() {
        return "";
    }

    /**
     * For each asset under "pulic_logo" that has no file yet in the public directory, writes a
     * cropped PNG copy there. Each asset is decoded even when its file already exists. The method
     * returns null, so its effect is the files it writes.
     */
    public Bitmap getPublicBitmap(String num) {
        Log.e("rcs", "pulic_logo: getPublicBitmap");
        try {
            String item[] = mContext.getAssets().list("pulic_logo");
            for (int i = 0; i < item.length; i++) {
                Log.e("rcs", "pulic_logo:" + item[i]);
                InputStream is = mContext.getAssets().open(
                        "pulic_logo/" + item[i]);
                if (is != null) {
                    Bitmap bm = BitmapFactory.decodeStream(is);
                    File path = new File(ProfilePhotoLoader
                            .getPublickNumPhotoPath(item[i]));
                    if (!path.exists()) {
                        Bitmap bitmap = ApplicationUtils.getCroppedBitmap(bm,
                                true);
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument of 100 does not change the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        FileOutputStream iFos = new FileOutputStream(path);
                        output.writeTo(iFos);
                        output.flush();
                        output.close();
                        iFos.close();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }



    /**
     * Creates the public directory, including any missing parent directories.
     */
    public static String getPublickNumPhotoPath(String num) {
        // The name is appended as given, with no number normalization and no extension, because
        // the public files are named after the asset files.
        String path = mBasePath + public_file_path;
        path += num;
        File outDir = new File(mBasePath + public_file_path);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        return path;
    }

    /**
     * Normalizes the number but does not create the directory. Example: normalized "N" with
     * isSmall true gives mBasePath + "/rcs/contacts/circleLogo/N.rcsprofile".
     */
    public static String getNumPhotoPath(String num, boolean isSmall) {
        num = PhoneNumUtilsEx.getMinMatchNumber(num);
        String path = mBasePath + profilePath;
        if (!isSmall) {
            path = mBasePath + bigProfilePath;
        }
        path += num + fileExtention;
        return path;
    }

    /**
     * Creates the local-logo directory on first use and returns it with a trailing slash, so
     * callers can append a file name.
     */
    public String getLocalPhotoPath() {
        String path = mBasePath + "/rcs/contacts/locallogo/";
        File outDir = new File(path);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        return path;
    }

    /**
     * Creates the profile-edit directory on first use and returns it with a trailing slash.
     */
    public String getPrfoileEditPhotoPath() {
        String path = mBasePath + "/rcs/contacts/editprofile/";
        File outDir = new File(path);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        return path;
    }

    /**
     * Creates the two-dimension-code directory on first use and returns it with a trailing slash.
     */
    public String getTwoDimensionPath() {
        String path =  mBasePath + "/rcs/contacts/twodimensioncode/";
        File outDir = new File(path);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        return path;
    }

    /**
     * Deletes only the small image file. The big image, the tag file and the memory cache entry
     * stay.
     */
    public void deletePhotoFromDisk(String phone) {
        File image = new File(getNumPhotoPath(phone, true));
        if(image!=null && image.exists()){
            image.delete();
        }
    }

    /**
     * The third constructor argument, true, puts the map in access order, so every get moves its
     * entry to the end, and removeEldestEntry drops the least recently used entry once the size
     * exceeds 500. The soft references can be cleared by the garbage collector under memory
     * pressure, so readers must handle a null get.
     */
    private LinkedHashMap<String, SoftReference<Bitmap>> favBitmaps = new LinkedHashMap<String, SoftReference<Bitmap>>(
            10, 1.0f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > 500;
        }
    };

    /**
     * Drops the memory-cache entry and the no-query mark. The disk file stays, so the next lookup
     * reads it again.
     */
    public void deleteCachePhoto(String phone) {
        String num = PhoneNumUtilsEx.getMinMatchNumber(phone);// format phone number
        phone = num;
        synchronized (instance) {
            favBitmaps.remove(phone);
            noNeedQuery.remove(phone);
        }
    }

    public void deleteNumNeedQuery(String phone) {
        String num = PhoneNumUtilsEx.getMinMatchNumber(phone);// format phone number
        phone = num;
        synchronized (instance) {
            noNeedQuery.remove(phone);
        }
    }

    /**
     * Timestamps per number. getIsNeedDown lifts the no-query mark for a number once its entry is
     * more than an hour old.
     */
    private HashMap<String, Long> noBitmapMap = new HashMap<String, Long>();

    /**
     * Holds the instance lock across the disk read, so concurrent lookups wait on each other. A
     * cleared or recycled reference is treated like a miss: the bitmap is read through
     * getShowingProfileBitmap with isHeadProfileBit false, which decodes at the 512 bound, and is
     * cached here under the normalized key.
     */
    public Bitmap getCroppedBitmapByNumber(String number) {
        Bitmap bitmap;
        String num = PhoneNumUtilsEx.getMinMatchNumber(number);// format phone number
        synchronized (instance) {
            SoftReference<Bitmap> ref = favBitmaps.get(num);
            if (ref != null) {
                bitmap = ref.get();
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = getShowingProfileBitmap(number, false);
                    if(bitmap!=null) {
                        favBitmaps.put(num, new SoftReference<Bitmap>(
                                bitmap));
                    }
                }
            } else {
                bitmap = getShowingProfileBitmap(number, false);
                if(bitmap!=null) {
                    favBitmaps.put(num, new SoftReference<Bitmap>(bitmap));
                }
            }
            return bitmap;
        }
    }


    /**
     * Looks up the device's own number. An empty number, or any exception, gives null without
     * touching the disk.
     */
    public Bitmap getMyProfileBitmap(boolean isHeadProfileBit) {
        try {
            String number = getLine1Number();
            Bitmap bm = null;
            if (TextUtils.isEmpty(number)) {
                bm = null;
            } else {
                bm = getProfileBitmapFromDisk(number, isHeadProfileBit, false);
            }

            return bm;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void reloadPhoto(String number) {
        String num = PhoneNumUtilsEx.getMinMatchNumber(number);// format phone number
        number = num;

        // this is the singleton, so this is the same monitor the other methods take through
        // instance.
        synchronized (this) {
            noNeedQuery.remove(number);
        }
    }

    /**
     * Unlike getNumPhotoPath, it uses num as given, without normalization, and it creates the
     * directory.
     */
    private static String getNumTagPath(String num, boolean isSmall) {
        String path = mBasePath + profilePath;
        if (!isSmall) {
            path = mBasePath + bigProfilePath;
        }
        File outDir = new File(path);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        path += num + ".etag";
        return path;
    }

    /**
     * Example: an entry stored at time t and checked at t + 3,600,001 ms is older than 3,600,000
     * ms, so it and the no-query mark are removed and the method returns true.
     */
    public boolean getIsNeedDown(String phone) {
        Long time = noBitmapMap.get(phone);
        if (time != null && (System.currentTimeMillis() - time) > 3600000) {
            noBitmapMap.remove(phone);
            noNeedQuery.remove(phone);
        }
        return !noNeedQuery.contains(phone);
    }

    /**
     * cancel(false) does not interrupt a task that is already running, so only tasks still waiting
     * in the queue are stopped. The list is then cleared.
     */
    public void cancelFutures() {

        synchronized (executedFutures) {
            for (Future<?> f : executedFutures) {
                if (f != null && !f.isDone()) {
                    f.cancel(false);
                }
            }
            executedFutures.clear();
        }

    }

    /**
     * Prunes finished futures before adding the new one, walking backwards so that removing by
     * index does not skip elements. The list thus holds only outstanding work.
     */
    private void addFuture(Future<?> f) {
        synchronized (executedFutures) {
            int size = executedFutures.size();
            for (int i = size - 1; i >= 0; i--) {
                Future<?> fu = executedFutures.get(i);
                if (fu == null || fu.isDone()) {
                    executedFutures.remove(i);
                }
            }
            executedFutures.add(f);
        }
    }

    /**
     * submit can reject the task, for example once the executor is shut down. The exception is
     * printed, and the task is dropped.
     */
    public void executeTask(Runnable r) {
        try {
            Future<?> f = mSingleExecutor.submit(r);
            addFuture(f);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * view holds either an ImageView or a PhotoLoadListener. bContinue allows at most one retry
     * through queryTokenTask, because the re-queued copy is built with bContinue false.
     */
    private class AsyncDownloadRunnable implements Runnable {
        private String number;

        private Object view;

        private int defaultResID;

        private boolean isHeadProfileBit;

        private boolean bContinue = false;

        public AsyncDownloadRunnable(String number, Object view, int defaultResID,
                                     boolean isHeadProfileBit, boolean bContinue) {
            this.number = number;
            this.view = view;
            this.defaultResID = defaultResID;
            this.isHeadProfileBit = isHeadProfileBit;
            this.bContinue = bContinue;
        }

        /**
         * With a token, it downloads, reads the display bitmap and delivers it. An ImageView is
         * updated through showBitmap on the Handler thread, while a listener is called directly on
         * this worker thread.
         */
        public void run() {
            try {
                LogF.e(TAG, "bContinue:"+bContinue+"; number:"+number);
                String token = getProfileToken();
                if (!TextUtils.isEmpty(token)) {
                    downloadPhone(number, token, isHeadProfileBit);
                    Bitmap bitmap = getShowingProfileBitmap(number,
                            isHeadProfileBit);
                    if (view != null) {
                        if (view instanceof ImageView) {
                            String tmpNum = (String) ((ImageView)view).getTag();
                            Log.e(TAG, "AsyncDownloadRunnable downloadPhone complete tag:"+tmpNum+",number:"+number);
                            // Same plain-tag filter as in getCommonAvatar: a set tag must contain
                            // the number, and an unset tag lets the result through.
                            if (!TextUtils.isEmpty(tmpNum)) {
                                if (tmpNum.contains(number)) {
                                    Log.e(TAG, "下载图片后 showBitmap:"+number+",view:"+view.toString());
                                    showBitmap(bitmap, number, (ImageView) view,
                                            defaultResID, isHeadProfileBit);
                                }else{
                                    Log.e(TAG, "tag.contains(number) = false");
                                }
                            } else {
                                showBitmap(bitmap, number, (ImageView) view,
                                        defaultResID, isHeadProfileBit);
                            }
                        } else if (view instanceof PhotoLoadListener) {
                            ((PhotoLoadListener) view)
                                    .notifyPhotoDownloadFinish(
                                            ((PhotoLoadListener) view)
                                                    .getImageView(),
                                            number, bitmap);
                        }
                    }
                } else {
                    if (bContinue){
                        queryTokenTask(new AsyncDownloadRunnable(number, view,
                                defaultResID, isHeadProfileBit, false));
                    }
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Downloads the big image only. A listener receives a null bitmap in every case, including
     * when there is no token, so it gets only a completion signal and has to read the big image
     * from disk itself.
     */
    private class DownloadBigPhotoRunnable implements Runnable {
        private String number;

        private Object view;


        private boolean bContinue = false;

        public DownloadBigPhotoRunnable(String number, Object view,
                                     boolean bContinue) {
            this.number = number;
            this.view = view;
            this.bContinue = bContinue;
        }

        public void run() {
            try {
                LogF.d("AsyncDownloadRunnable", "bContinue:"+bContinue+"; number:"+number);
                String token = getProfileToken();
                if (!TextUtils.isEmpty(token)) {
                    downloadPhone(number, token, false);
                } else {
                    if (bContinue){
                        queryTokenTask(new DownloadBigPhotoRunnable(number, view, false));
                    }
                }
                // Reached after the download and after the no-token branch alike. A plain
                // ImageView passed as view gets no callback.
                if (view instanceof PhotoLoadListener) {
                    ((PhotoLoadListener) view)
                            .notifyPhotoDownloadFinish(
                                    ((PhotoLoadListener) view)
                                            .getImageView(),
                                    number, null);
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

}
