/*
 * Supplies avatar bitmaps for contacts and unknown numbers, either straight to a caller or into an
 * ImageView. Photos keyed by contact raw id are cached in mBitmapCache as soft references, with a
 * NEEDED, LOADING or LOADED state per id. The asynchronous path runs in a loop: loadPhoto queues
 * the view in mPendingRequests, and requestLoading posts to mMainThreadHandler, which starts the
 * LoaderThread. That thread fills the cache for NEEDED ids and posts back, and processLoadedImages
 * applies the results, requeueing until no view is left pending. When no contact photo exists, the
 * code falls back to ProfilePhotoLoader and then to drawable resources, and view tags record which
 * kind of image a view shows.
 */
package com.chinamobile.rcsdailer.contacts.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.welravio.rcsdailer.R;
import com.welravio.rcsdailer.util.LogF;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Used to load contact photos.
 */
public class ContactPhotoLoader implements Handler.Callback {
    private static final String TAG = "ContactPhotoLoader";
    private static final String LOADER_THREAD_NAME = "ContactPhotoLoader";
    private Context mContext;
    /**
     * Lazily created singleton. The first getInstance binds it to the application context.
     */
    private static ContactPhotoLoader sContactPhotoLoader;
    private static final int MESSAGE_REQUEST_LOADING = 1;
    private static final int MESSAGE_PHOTOS_LOADED = 2;
    /**
     * Values stored under the avatart_image_type view tag. A higher number marks a more specific
     * image: default resource, profile photo by number, then contact photo.
     */
    private static final int PHOTO_TYPE_DEFAULT = 1;
    private static final int PHOTO_TYPE_PROFILE = 2;
    private static final int PHOTO_TYPE_CONTACT = 3;

    /**
     * Raw contact id to cache entry. An entry in LOADED state with a null bitmapRef means the
     * database had no photo for that id.
     */
    private final ConcurrentHashMap<Long, BitmapHolder> mBitmapCache = new ConcurrentHashMap<Long, BitmapHolder>();
    /**
     * Views still waiting for a contact photo, keyed by the view. A newer request for a reused
     * view replaces the older one. It is read by the loader thread while the caller's thread edits
     * it, so a concurrent map is used.
     */
    private final ConcurrentHashMap<ImageView, loadBitInfo> mPendingRequests = new ConcurrentHashMap<ImageView, loadBitInfo>();
    /**
     * Created with Handler(Callback), so it runs handleMessage on the looper of the thread that
     * first builds the singleton.
     */
    private final Handler mMainThreadHandler = new Handler(this);
    private LoaderThread mLoaderThread;
    /**
     * Coalesces requests so at most one MESSAGE_REQUEST_LOADING waits in the queue. handleMessage
     * clears it before starting a pass.
     */
    private boolean mLoadingRequested;
    /**
     * While true, no loader pass is started and cacheBitmap drops results. Queued views wait until
     * resume.
     */
    private boolean mPaused;
    private boolean isScrolling = false;

    private ContactPhotoLoader(Context context, int defaultResourceId) {
        mContext = context;
    }

    private static void init(Context context) {
        if (sContactPhotoLoader == null) {
            sContactPhotoLoader = new ContactPhotoLoader(context, R.drawable.asp_details_default_avatar);
        }
    }

    /**
     * Lazily builds the singleton on first use with App.getApplication() as its context.
     */
    public static ContactPhotoLoader getInstance() {
        if (sContactPhotoLoader == null) {
            init(App.getApplication());
        }
        return sContactPhotoLoader;
    }

    /**
     * 加载由号码为nunber的联系人头像，会根据iconDefaultResId设置默认的图像
     *
     * @param imageView
     * @param iconDefaultResId
     * @param number
     */
    public void loadPhoto(ImageView imageView, int iconDefaultResId, String number) {
        // Stays 0 when the number matches no cached contact, which sends the five-argument
        // loadPhoto down its no-contact path.
        long rId = 0;
        SimpleContact simpleContact = ContactsCache.getInstance().searchContactByNumber(number);
        if (simpleContact != null) {
            rId = simpleContact.getRawId();
        }
        loadPhoto(imageView, rId, iconDefaultResId, number,0);
    }
    
    /**
     * 获取默认头像
     * @param ctx
     * @param rawID
     * @param defaultResID
     * @param number
     * @param seed
     * @return
     */
    public Bitmap loadDefaultPhoto(Context ctx, long rawID, int defaultResID, String number,long seed){
    	Bitmap bitmap=null;
    	try {
	        // 获取随机默认头像
	        if (defaultResID == 0) {
	            // The resource id is chosen from the first positive value among seed and rawID,
	            // else from the number's digits. getRandomRes ignores its argument, so every
	            // branch yields the same drawable.
	            if(seed>0){
	              defaultResID = getRandomRes(seed);
	            }else if (rawID > 0) {
	                defaultResID = getRandomRes(rawID);
	            } else {
	                try {
	                    String numberDigits = PhoneNumUtilsEx.onlyKeepDigits(number, true);
	                    if (numberDigits != null) {
	                        // An empty digit string is parsed as 0 instead of failing. A digit
	                        // string too long for a long, for example 20 digits, throws inside
	                        // Long.parseLong; the Throwable is swallowed and defaultResID stays 0.
	                        if ("".equals(numberDigits)) {
	                            numberDigits = "0";
	                        }
	                        long phoneNumber = Long.parseLong(numberDigits);
	                        defaultResID = getRandomRes(phoneNumber);
	                    }
	                } catch (Throwable tr) {
	                }
	            }
	        }
	        // With defaultResID still 0, getDrawable throws. The outer catch then returns null,
	        // and it also catches a drawable that is not a BitmapDrawable.
	        BitmapDrawable dr = (BitmapDrawable) ctx.getResources().getDrawable(defaultResID);
	        bitmap=dr.getBitmap();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return bitmap;
    }
    /**
     * 加载号码为number的联系人头像
     * @param ctx
     * @param rawID
     * @param defaultResID
     * @param number
     * @param seed
     */

    public Bitmap loadPhoto(Context ctx, long rawID, int defaultResID, String number,long seed) {
    	return loadPhoto(ctx, rawID,  defaultResID,  number, seed,false);
    }
    public void loadPhoto(Context ctx, long rawID, String number,ImageView imageview) {
    	// Reads the contact photo synchronously on the calling thread. It is not stored in
    	// mBitmapCache.
    	Bitmap mBitmap=ContactAccessor.getInstance().loadContactPhoto(rawID,false,true,true);
    	if(mBitmap!=null){
    		imageview.setImageBitmap(mBitmap);
     	}else{
     		 // The number is stored as the view tag so the callback below can tell whether the
     		 // view has since been bound to another number.
     		 imageview.setTag(number);
         	//意味着联系人没有头像，那么就需要去获取通用头像
         	ProfilePhotoLoader.getInstance().getCommonAvatar(number,0,true,new ProfilePhotoLoader.PhotoLoadListener() {
     			@Override
     			public void notifyPhotoDownloadFinish(ImageView imageView, String number, Bitmap bitmap) {
     				// Applies the downloaded avatar only if the view passed to the callback still
     				// carries the tag of the requested number. This keeps a slow reply from
     				// overwriting a reused view.
     				String imagenumber=(String)imageView.getTag();
     				if(number.equals(imagenumber)){
     					imageView.setImageBitmap(bitmap);
     				}
     			}
     			@Override
     			public ImageView getImageView() {
     				return null;
     			}
     		});
     	}
    }
    /**
     * 加载图片，如果有头像用头像，没有就用普通头像
     * @param ctx
     * @param rawID
     * @param number
     * @param imageview
     */
    public void loadPhotoUseCache(Context ctx, long rawID, String number,ImageView imageview) {
    	// Same lookup as the method above, except that the fallback is handed directly to
    	// getCommonAvatar with the view and the default avatar resource.
    	Bitmap mBitmap=ContactAccessor.getInstance().loadContactPhoto(rawID,false,true,true);
    	if(mBitmap!=null){
    		imageview.setImageBitmap(mBitmap);
     	}else {
			ProfilePhotoLoader.getInstance().getCommonAvatar(number,imageview,R.drawable.asp_details_default_avatar,true);
		}
    }
    /**
     * 加载图片，如果有头像用头像，没有就用普通头像
     * @param ctx
     * @param rawID
     * @param defaultResID
     * @param number
     * @param seed
     * @param isOnlyCache 是否仅仅使用缓存，不要从数据库中去加载头像
     */
	public Bitmap loadPhoto(Context ctx, long rawID, int defaultResID, String number, long seed, boolean isOnlyCache) {
		Bitmap bitmap = null;
		Log.e("rcs", "loadPhoto getBitmap:" + rawID+" number:"+number+" isOnlyCache"+isOnlyCache);
		try {
			// 获取随机默认头像
			if (defaultResID == 0) {
				if (seed > 0) {
					defaultResID = getRandomRes(seed);
				} else if (rawID > 0) {
					defaultResID = getRandomRes(rawID);
				} else {
					try {
						String numberDigits = PhoneNumUtilsEx.onlyKeepDigits(number, true);
						if (numberDigits != null) {
							if ("".equals(numberDigits)) {
								numberDigits = "0";
							}
							long phoneNumber = Long.parseLong(numberDigits);
							defaultResID = getRandomRes(phoneNumber);
						}
					} catch (Throwable tr) {
					}
				}
			}
			Log.e("rcs", "loadPhoto getBitmap:" + rawID+" default");
			// Raw id 0 means no contact, so the cropped profile bitmap for the number is returned
			// without touching the cache.
			if(rawID==0){
				bitmap=ProfilePhotoLoader.getInstance().getCroppedBitmapByNumber(number);
				Log.e("rcs", "loadPhoto getBitmap:" + rawID+" rawId ==0");
			}else{
				Log.e("rcs", "loadPhoto getBitmap:" + rawID+" BitmapHolder");
				BitmapHolder holder = mBitmapCache.get(rawID);
				// First request for this id. A NEEDED holder is stored before the load, so a later
				// call finds the entry even when the database has no photo.
				if (holder == null) {
					holder = new BitmapHolder();
					holder.state = BitmapHolder.NEEDED;
					mBitmapCache.put(rawID, holder);
					bitmap=null;
					// With isOnlyCache the database is not queried, so the holder stays NEEDED and
					// the result comes only from the number's cropped profile bitmap.
					if(!isOnlyCache){
						bitmap=ContactAccessor.getInstance().loadContactPhoto(rawID,false,true,true);
					}
					if (bitmap != null) {
						holder.state = BitmapHolder.LOADED;
						holder.bitmapRef = new SoftReference<Bitmap>(bitmap);
					}else{
						// No contact photo was found, so the holder remains NEEDED and the
						// number's profile bitmap, which may be null, is returned instead.
						bitmap=ProfilePhotoLoader.getInstance().getCroppedBitmapByNumber(number);
						Log.e("rcs", "loadPhoto getBitmap:" + rawID+" BitmapHolder.NEEDED holder is null");
					}
					return bitmap;
				} else if (holder.state == BitmapHolder.LOADED) {
					// The soft reference may have been cleared by the collector, or the bitmap
					// recycled elsewhere. Either case is handled below.
					Bitmap bitmpLoad=holder.bitmapRef.get();
					if (bitmpLoad!=null&&!bitmpLoad.isRecycled()) {
						bitmap=bitmpLoad;
					}else{
						// Resetting to NEEDED lets the next non-cache call, or a loader pass,
						// fetch the photo again.
						holder.bitmapRef = null;
						holder.state = BitmapHolder.NEEDED;
						bitmap=ProfilePhotoLoader.getInstance().getCroppedBitmapByNumber(number);
					}
					Log.e("rcs", "loadPhoto getBitmap:" + rawID+" BitmapHolder.LOADED");
				} else {
					// A NEEDED or LOADING holder is marked LOADED only by a database load, whose
					// result is stored even when it is null. With isOnlyCache it keeps its state,
					// so a later load still queries the database.
					holder.bitmapRef = null;
					if(!isOnlyCache){
						holder.state = BitmapHolder.LOADED;
						bitmap=ContactAccessor.getInstance().loadContactPhoto(rawID,false,true,true);
						holder.bitmapRef = new SoftReference<Bitmap>(bitmap);
					}
					mBitmapCache.put(rawID, holder);
					if(bitmap==null){
						bitmap=ProfilePhotoLoader.getInstance().getCroppedBitmapByNumber(number);
					}
					Log.e("rcs", "loadPhoto getBitmap:" + rawID+" BitmapHolder.NEEDED holder not null");
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "loadPhoto::" + e.getMessage());
		}
		return bitmap;
	}
    /**
     * 加载大图
     * @param imageView
     * @param rawID
     * @param number
     * @param where 为1时优先使用联系人原图
     */
    public void loadBigPhoto(ImageView imageView,long rawID, String number,int where){
    	// Does nothing for a null view or a raw id that is not positive.
    	if(imageView!=null&&rawID>0){
    		// The original contact photo is used only when where is 1. Otherwise the chain below
    		// runs: disk copy of the large profile photo, download, cropped profile bitmap, then
    		// the people_me resource.
    		Bitmap mBitmap=ContactAccessor.getInstance().loadContactOriginalPhoto(rawID, mContext);
    		if(mBitmap!=null&&where==1){
    			imageView.setImageBitmap(mBitmap);
    		}else{
    			// A disk hit is shown at once. A download is still attempted, and its result
    			// replaces the disk image only when it is non-null and not equal to it.
    			mBitmap=ProfilePhotoLoader.getInstance().getBigProfileBitmapFromDisk(number,true);
    			if(mBitmap!=null){
    				imageView.setImageBitmap(mBitmap);
    				Bitmap bitmpNew=ProfilePhotoLoader.getInstance().downloadBigProfilePhoto(number,imageView,null);
    				if(bitmpNew!=null&&!bitmpNew.equals(mBitmap)){
    					imageView.setImageBitmap(bitmpNew);
    				}
    			}else{
    				mBitmap=ProfilePhotoLoader.getInstance().downloadBigProfilePhoto(number, imageView,null);
    				if(mBitmap!=null){
    					imageView.setImageBitmap(mBitmap);
    				}else{
    					mBitmap=ProfilePhotoLoader.getInstance().getCroppedBitmapByNumber(number);
    					if(mBitmap!=null){
    						imageView.setImageBitmap(mBitmap); 
    					}else{
    						// Last resort when neither a profile photo nor a cropped number bitmap
    						// exists.
    						imageView.setImageResource(R.drawable.asp_ic_people_me);
    					}
    				}
    			}
    		}
    	}
    }
    
    /**
     * 大图只使用网络头像、或者网络头像本地缓存，当都没有的时候，使用默认头像
     * @param imageView
     * @param number
     */
    public void loadBigPhotoForStranger(ImageView imageView, String number) {
    	// 当都没有的时候，使用默认头像
		Bitmap mBitmap = ProfilePhotoLoader.getInstance().getBigProfileBitmapFromDisk(number,
				true);
		// Same fallback chain as loadBigPhoto without the contact-photo step. The view is not
		// null-checked here.
		if (mBitmap != null) {
			imageView.setImageBitmap(mBitmap);
			Bitmap bitmpNew = ProfilePhotoLoader.getInstance().downloadBigProfilePhoto(
					number, imageView, null);
			if (bitmpNew != null && !bitmpNew.equals(mBitmap)) {
				imageView.setImageBitmap(bitmpNew);
			}
		} else {
			mBitmap = ProfilePhotoLoader.getInstance().downloadBigProfilePhoto(number,imageView, null);
			if (mBitmap != null) {
				imageView.setImageBitmap(mBitmap);
			} else {
				mBitmap = ProfilePhotoLoader.getInstance().getCroppedBitmapByNumber(number);
				if (mBitmap != null) {
					imageView.setImageBitmap(mBitmap);
				} else {
					imageView.setImageResource(R.drawable.asp_ic_people_me);
				}
			}
		}
    }
    /**
     * 加载由号码为nunber的联系人头像，会根据iconDefaultResId设置默认的图像
     *
     * @param imageView
     * @param rawId
     * @param iconDefaultResId
     * @param number
     */
    public void loadPhoto(ImageView imageView, long rawId, int iconDefaultResId, String number,
                          long seed) {
        // Entry point of the asynchronous path. Cached photos are set at once, and misses are
        // queued for the loader thread.
        if (imageView == null) {
            return;
        }
        // Resets the view's tags before binding. The view-id tag stays 1 for raw id 0 and is
        // overwritten with the real raw id below otherwise, which checkViewValid later compares
        // against.
        imageView.setTag(R.integer.avatart_key_id, "");
        imageView.setTag(R.integer.avatart_view_id, (Long) 1L);

        // 获取随机默认头像
        if (iconDefaultResId == 0) {
            // Picks a placeholder only when the caller passed 0. If the number equals the device's
            // own line number, the people_me drawable is used. In all other cases getRandomRes
            // returns the same default avatar.
            if(seed>0){
            	iconDefaultResId = getRandomRes(seed);
            }else  if (rawId > 0) {
       
                // 若是自己，显示自己头像
                String pphone = ProfilePhotoLoader.getInstance().getLine1Number();
                if (!TextUtils.isEmpty(pphone) && pphone.equals(number)) {
                    iconDefaultResId = R.drawable.asp_ic_people_me;
                } else {
                    iconDefaultResId = getRandomRes(rawId);
                }
            } else {
                try {
                    String numberDigits = PhoneNumUtilsEx.onlyKeepDigits(number, true);
                    if (numberDigits != null) {
                        // 若是自己，显示自己头像
                        String pphone = ProfilePhotoLoader.getInstance().getLine1Number();
                        if (!TextUtils.isEmpty(pphone) && pphone.equals(number)) {
                            iconDefaultResId = R.drawable.asp_ic_people_me;
                        } else {
                            // Example: a number with no digits gives "" and parses as 0. A parse
                            // failure is swallowed and leaves the id at 0, which loadProfilePhoto
                            // turns into people_me.
                            if ("".equals(numberDigits)) {
                                numberDigits = "0";
                            }
                            long phoneNumber = Long.parseLong(numberDigits);
                            iconDefaultResId = getRandomRes(phoneNumber);
                        }
                    } else {
                        // A null digit string is treated like an own-number case and gets the
                        // people_me drawable.
                        iconDefaultResId = R.drawable.asp_ic_people_me;
                    }

                    LogF.d(TAG, "numberDigits: " + numberDigits + "  number: " + number);
                } catch (Throwable tr) {
                }
            }
        }

        // Dropping any queued request for this view keeps a later loader pass from writing an old
        // contact's photo over the profile image set here.
        if (rawId == 0l) { // 没有联系人的情况
            mPendingRequests.remove(imageView);
            loadProfilePhoto(imageView, rawId, iconDefaultResId, number);
        } else {
        	// Tags the view with the requested raw id. If the view is rebound before the load
        	// finishes, checkViewValid sees the mismatch and skips applying the stale photo.
        	imageView.setTag(R.integer.avatart_view_id, (Long) rawId);
            boolean loaded = loadCachedPhoto(imageView, rawId, iconDefaultResId, number);
            LogF.e(TAG,"number:"+number+TAG + "-loaded:" + loaded);
            if (loaded) {
                mPendingRequests.remove(imageView);
            } else {
                loadBitInfo loadInfo = new loadBitInfo();
                loadInfo.rawID = rawId;
                loadInfo.number = number;
                loadInfo.defaultResID = iconDefaultResId;
                Integer photoType = (Integer) imageView.getTag(R.integer.avatart_image_type);
                // The placeholder is shown only if the view is not already marked as showing a
                // profile or contact photo. A marked view keeps its current image while the load
                // runs.
                if (photoType == null || photoType <= PHOTO_TYPE_DEFAULT) {
                	imageView.setImageResource(iconDefaultResId);
                    imageView.setTag(R.integer.avatart_image_type, PHOTO_TYPE_DEFAULT);
                }
                // put replaces any earlier pending request for the same view, so only the latest
                // raw id is applied to it.
                mPendingRequests.put(imageView, loadInfo);
                // While paused, the request just waits in the map. resume starts the loading pass
                // for it.
                if (!mPaused) {
                    requestLoading();
                }
            }

        }
    }

    /**
     * 加载用户头像仅在转发消息的时候使用
     * @param imageView
     * @param rawId
     * @param iconDefaultResId
     * @param number
     * @param seed
     */
    public void loadPhotoForMsgForward(ImageView imageView, long rawId, int iconDefaultResId,
            String number, long seed) {
        if (imageView == null) {
            return;
        }
        imageView.setTag(R.integer.avatart_key_id, "");
        imageView.setTag(R.integer.avatart_view_id, (Long) 1L);

        // 获取随机默认头像
        if (iconDefaultResId == 0) {
            if(seed>0){
                  iconDefaultResId = getRandomRes(seed);
            }else  if (rawId > 0) {
                // 若是自己，显示自己头像
                String pphone = ProfilePhotoLoader.getInstance().getLine1Number();
                if (!TextUtils.isEmpty(pphone) && pphone.equals(number)) {
                    iconDefaultResId = R.drawable.asp_ic_people_me;
                } else {
                    iconDefaultResId = getRandomRes(rawId);
                }
            } else {
                try {
                    String numberDigits = PhoneNumUtilsEx.onlyKeepDigits(number, true);
                    if (numberDigits != null) {
                        // 若是自己，显示自己头像
                        String pphone = ProfilePhotoLoader.getInstance().getLine1Number();
                        if (!TextUtils.isEmpty(pphone) && pphone.equals(number)) {
                            iconDefaultResId = R.drawable.asp_ic_people_me;
                        } else {
                            if ("".equals(numberDigits)) {
                                numberDigits = "0";
                            }
                            long phoneNumber = Long.parseLong(numberDigits);
                            iconDefaultResId = getRandomRes(phoneNumber);
                        }
                    } else {
                        iconDefaultResId = R.drawable.asp_ic_people_me;
                    }

                    LogF.d(TAG, "numberDigits: " + numberDigits + "  number: " + number);
                } catch (Throwable tr) {
                }
            }
        }

        if (rawId == 0l) { // 没有联系人的情况
            mPendingRequests.remove(imageView);
            loadProfilePhoto(imageView, rawId, iconDefaultResId, number);
        } else {
            imageView.setTag(R.integer.avatart_view_id, (Long) rawId);
            boolean loaded = loadCachedPhoto(imageView, rawId, iconDefaultResId, number);
            Log.e("photodbg", TAG + "-loaded:" + loaded);
            if (loaded) {
                mPendingRequests.remove(imageView);
            } else {
                loadBitInfo loadInfo = new loadBitInfo();
                loadInfo.rawID = rawId;
                loadInfo.number = number;
                loadInfo.defaultResID = iconDefaultResId;
                Integer photoType = (Integer) imageView.getTag(R.integer.avatart_image_type);
                if (photoType == null || photoType <= PHOTO_TYPE_DEFAULT) {
                    imageView.setImageResource(iconDefaultResId);
                    imageView.setTag(R.integer.avatart_image_type, PHOTO_TYPE_DEFAULT);
                }
                mPendingRequests.put(imageView, loadInfo);
                // Unlike loadPhoto, this does not call requestLoading. The view gets the number's
                // profile image now, and its queued entry is handled only by a loader pass started
                // by another call or by resume.
                loadProfilePhoto(imageView, rawId, iconDefaultResId, number);
            }

        }
    }

    /**
     * 获取默认头像资源，目前总是返回默认头像
     */
    public int getRandomRes(long ranNum) {
        // Ignores ranNum and always returns the same default avatar id.
        int mIconId = R.drawable.asp_details_default_avatar;
        return mIconId;
    }

    // 检查联系人是否改变
    private boolean checkViewValid(ImageView imageView, long rawId) {
        // Negative raw ids are never applied to a view.
        if (imageView == null || rawId < 0) {
            return false;
        }
        // A view with no view-id tag, or with a tag that is not a Long (the cast failure is
        // caught), is treated as still valid. Only a Long tag with a different raw id rejects the
        // photo.
        Object cPhotoId = imageView.getTag(R.integer.avatart_view_id);
        if (cPhotoId != null) {
            try {
                if (rawId != (Long) cPhotoId) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void loadUnContactPhoto(ImageView imageView, String number) {
        int iconDefaultResId = 0;
        try {
            String numberDigits = PhoneNumUtilsEx.onlyKeepDigits(number, true);
            if (numberDigits != null) {
                // Unlike loadPhoto, an empty digit string is not mapped to "0". Long.parseLong("")
                // throws, and getCommonAvatar then receives 0 as the default resource.
                long phoneNumber = Long.parseLong(numberDigits);
                iconDefaultResId = getRandomRes(phoneNumber);
            }
        } catch (Throwable tr) {
        }
        ProfilePhotoLoader.getInstance().getCommonAvatar(number, imageView, iconDefaultResId, true);
    }

    private void loadProfilePhoto(ImageView imageView, long rawId, int iconDefaultResId,
            String number) {
        // The cropped bitmap for the number is preferred. A recycled bitmap counts as missing.
        Bitmap bitmap = ProfilePhotoLoader.getInstance().getCroppedBitmapByNumber(number);
        String tag = (String) imageView.getTag();
        if (bitmap != null && !bitmap.isRecycled()) { // number->Bitmap图片
            imageView.setTag(R.integer.avatart_image_type, PHOTO_TYPE_PROFILE);
            Log.e(TAG,
                    "bitmap != null msg forward tag:" + tag + "drawable:" + iconDefaultResId
                            + "imageview:" + imageView.toString());
            imageView.setImageBitmap(bitmap);
        } else {
            Log.e(TAG,
                    "bitmap == null msg forward tag:" + tag + "drawable:" + iconDefaultResId
                            + "imageview:" + imageView.toString());
            // Marks the view as showing only a default. Id 0 becomes people_me, and that
            // placeholder is shown while getCommonAvatar looks for a common avatar for the number.
            imageView.setTag(R.integer.avatart_image_type, PHOTO_TYPE_DEFAULT);
            if (iconDefaultResId == 0) {
                iconDefaultResId = R.drawable.asp_ic_people_me;
            }
            imageView.setImageResource(iconDefaultResId); // ResourchID->Bitmap图片
            // This runs on every miss, so the view may be updated again later by
            // ProfilePhotoLoader.
            ProfilePhotoLoader.getInstance().getCommonAvatar(number, imageView, iconDefaultResId,
                    true);
        }
    }

    public void onScrolling() {
        isScrolling = true;
    }

    public void onScrollingEnd() {
        isScrolling = false;
    }

    private boolean loadCachedPhoto(ImageView imageView, long rawId, int iconDefaultResId,
            String number) {
        // Returns true when the request needs no more loading: a live photo was applied, or the
        // database has none and the profile fallback was used. It returns false when the loader
        // thread still has to fetch the photo.
        BitmapHolder holder = mBitmapCache.get(rawId);
        if (holder == null) {
            holder = new BitmapHolder();
            mBitmapCache.put(rawId, holder);
        } else if (holder.state == BitmapHolder.LOADED) {
            // LOADED with no reference is the "database has no photo" marker written by
            // cacheBitmap. The view falls back to the number's profile photo, and the request
            // counts as done.
            if (holder.bitmapRef == null) {
                if (checkViewValid(imageView, rawId)) {
                    loadProfilePhoto(imageView, rawId, iconDefaultResId, number);
                }
                return true;
            }
            Bitmap photo = holder.bitmapRef.get();
            // The cached photo was collected or recycled, so the id is marked NEEDED and the
            // request stays pending for the next loader pass.
            if (photo == null || photo.isRecycled()) {
                holder.bitmapRef = null;
                holder.state = BitmapHolder.NEEDED;
                return false;
            } else {
                if (checkViewValid(imageView, rawId)) {
                    imageView.setTag(R.integer.avatart_image_type, PHOTO_TYPE_CONTACT);
                    LogF.e(TAG, "loadPhotosFromDatabase--id:" + rawId + "--bitmap is null:"
                            + (photo == null));
                    imageView.setImageBitmap(photo);
                }
                return true;
            }
        }
        // Reached for a new holder and for NEEDED or LOADING ones. A LOADING holder left behind
        // when cacheBitmap skipped a result during a pause is turned back to NEEDED here, so it
        // gets reloaded.
        holder.state = BitmapHolder.NEEDED;
        return false;
    }

    public void stop() {
        // Pausing first makes a loader pass that is still running drop its results in cacheBitmap.
        // mPaused stays true after stop, so loading restarts only after resume.
        pause();
        if (mLoaderThread != null) {
            mLoaderThread.quit();
            mLoaderThread = null;
        }
        // Both maps are emptied, so views queued before stop will never be updated.
        mPendingRequests.clear();
        mBitmapCache.clear();
    }

    public void clear(long rawID) {
        // The next request for this raw id finds no entry and queries the database again.
        mBitmapCache.remove(rawID);
    }

    public void clear() {
        mBitmapCache.clear();
    }

    /**
     * Temporarily stops loading of pausing.
     */
    public void pause() {
        mPaused = true;
    }

    /**
     * Resumes loading of profile photos.
     */
    public void resume() {
        mPaused = false;
        // Only starts a pass when views are waiting. Views queued while paused are handled from
        // here.
        if (!mPendingRequests.isEmpty()) {
            requestLoading();
        }
    }

    /**
     * Requests the loading of profile photos.
     */
    private void requestLoading() {
        // Repeated calls before the handler runs collapse into one message.
        if (!mLoadingRequested) {
            mLoadingRequested = true;
            mMainThreadHandler.sendEmptyMessage(MESSAGE_REQUEST_LOADING);
        }
    }

    /**
     * Processes requests on the main thread.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_REQUEST_LOADING:
                // Cleared first so a requestLoading made during or after this pass can queue the
                // next one.
                mLoadingRequested = false;
                if (!mPaused) {
                    // The loader thread is created and started on first need, and again after stop
                    // has set the field to null.
                    if (mLoaderThread == null) {
                        try {
                            mLoaderThread = new LoaderThread(mContext.getContentResolver());
                            mLoaderThread.start();
                        } catch (Exception e) {
                        }

                    }

                    // getLooper in LoaderThread.requestLoading waits until the started
                    // HandlerThread has its looper, so the handler can be created right after
                    // start.
                    mLoaderThread.requestLoading();
                }
                return true;
            case MESSAGE_PHOTOS_LOADED:
                // Results that arrive while paused are not applied. The views stay pending until
                // resume requests another pass.
                if (!mPaused) {
                    processLoadedImages();
                }
                return true;
        }
        return false;
    }

    private void processLoadedImages() {
        // ConcurrentHashMap iterators tolerate the loader thread changing the map, and
        // iterator.remove deletes the entry from the map itself.
        Iterator<ImageView> iterator = mPendingRequests.keySet().iterator();
        while (iterator.hasNext()) {
            ImageView imageView = iterator.next();

            loadBitInfo loadInfo = mPendingRequests.get(imageView);

            boolean loaded = loadCachedPhoto(imageView, loadInfo.rawID, loadInfo.defaultResID,
                    loadInfo.number);
            if (loaded) {
                iterator.remove();
            }
        }

        // Views still unresolved, for example because their cached bitmap was collected or their
        // cache entry was cleared, start another loader pass. The loop repeats until the map is
        // empty or loading is paused.
        if (!mPendingRequests.isEmpty()) {
            requestLoading();
        }
    }

    private void cacheBitmap(long id, Bitmap bitmap) {
        // Runs on the loader thread. While paused the holder is left in LOADING, and
        // loadCachedPhoto later resets it to NEEDED.
        if (mPaused) {
            return;
        }
        BitmapHolder holder = new BitmapHolder();
        holder.state = BitmapHolder.LOADED;
        // A null bitmap still produces a LOADED holder with no reference, which records that the
        // contact has no photo.
        if (bitmap != null) {
            try {
                holder.bitmapRef = new SoftReference<Bitmap>(bitmap);
            } catch (OutOfMemoryError e) {
                // Cache nothing.
            }
        }
        // Replaces the holder object instead of updating it, so readers see either the old entry
        // or the complete new one.
        mBitmapCache.put(id, holder);
    }

    /**
     * 加载图片的线程
     */
    private class LoaderThread extends HandlerThread implements Handler.Callback {
        /**
         * Created lazily in requestLoading once the thread's looper exists. Messages sent to it
         * run handleMessage on this thread.
         */
        private Handler mLoaderThreadHandler;
        private final StringBuilder mStringBuilder = new StringBuilder();

        /**
         * Constructor.
         */
        public LoaderThread(ContentResolver resolver) {
            super(LOADER_THREAD_NAME);
        }

        /**
         * Sends a message to this thread to load requested photos.
         */
        public void requestLoading() {
            // Called from the main-handler thread after start, and reused for later passes until
            // stop quits the thread.
            if (mLoaderThreadHandler == null) {
                mLoaderThreadHandler = new Handler(getLooper(), this);
            }
            mLoaderThreadHandler.sendEmptyMessage(0);
        }

        /**
         * Receives the above message, loads photos and then sends a message to
         * the main thread to process them.
         */
        @Override
        public boolean handleMessage(Message msg) {
            // One pass loads every NEEDED id queued so far, then always notifies the main handler,
            // even when nothing was loaded.
            loadPhotosFromDatabase();
            mMainThreadHandler.sendEmptyMessage(MESSAGE_PHOTOS_LOADED);
            return true;
        }

        /**
         * Loads photos from the database.
         */
        private void loadPhotosFromDatabase() {
            // Reads the pending map while other threads may add or remove views. Views queued
            // during the pass may or may not be seen, and the next pass catches them.
            Iterator<loadBitInfo> iterator = mPendingRequests.values().iterator();
            while (iterator.hasNext()) {
                loadBitInfo loadInfo = iterator.next();
                Long rawID = loadInfo.rawID;
                BitmapHolder holder = mBitmapCache.get(rawID);
                // Ids with no holder, or whose holder is LOADING or LOADED, are skipped. If two
                // views wait for the same raw id, the first load replaces the holder with a LOADED
                // one, so the database is read once per id in a pass.
                if (holder != null && holder.state == BitmapHolder.NEEDED) {
                    // Marking LOADING before the slow database read keeps this id from being
                    // chosen again while the read is running.
                    holder.state = BitmapHolder.LOADING;
                    Bitmap photo = ContactAccessor.getInstance().loadContactPhoto(rawID,false,true,true);
                    Log.e("photodbg", "loadPhotosFromDatabase+++++++++++++id:" + rawID + "--bitmap is null:"
                            + (photo == null));
                    // Stores the result, or the "no photo" marker when photo is null.
                    // processLoadedImages then applies it on the main-handler thread.
                    cacheBitmap(rawID, photo);
                }
            }
        }

    }

    /**
     * A holder for a contact bitmap.
     */
    private static class BitmapHolder {
        /**
         * A new holder starts with state 0, so it is NEEDED until a database load marks it LOADED.
         */
        static final int NEEDED = 0;
        static final int LOADING = 1;
        static final int LOADED = 2;
        /**
         * Soft, so cached photos can be collected under memory pressure. Readers must handle a
         * cleared reference and, in LOADED state, a null field.
         */
        SoftReference<Bitmap> bitmapRef;
        int state;

    }

    /**
     * A holder for a contact load bitmap.
     */
    private static class loadBitInfo {
        /**
         * Parameters saved with a queued view so processLoadedImages can retry loadCachedPhoto for
         * it and fall back to the number and default resource.
         */
        long rawID;
        int defaultResID;
        String number;
    }
}
