/*
 * Loads a list of useful phone numbers from the bundled asset data4.txt into static maps, then
 * serves it grouped by category, flattened, as contacts, or filtered by text. loadFavoriteToCache
 * parses each category line into favoriteCache (category to items) and favoritenameandnumber
 * (number to name). Each reader method first calls it if favoriteCache is still null.
 * loadFavoriteContactInfo converts the cached items into SimpleContact objects and keeps them in
 * favContactCache. filterUsefulPhone works on whatever item list is passed in and matches the
 * escaped filter text as a regex.
 */
package com.chinamobile.rcsdailer.contacts.utils;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.model.PinYin;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IcloudUsefulPhoneUtils {
	/**
	 * Maps number to display name. It is public and non-final, and each loadFavoriteToCache call
	 * clears and refills it.
	 */
	public static Map<String,String> favoritenameandnumber;
	/**
	 * Creates the map if no load has run yet, so callers get an empty map rather than null before
	 * the asset is parsed.
	 */
	public static Map<String, String> getFavoritenameandnumber() {
		if(favoritenameandnumber == null){
			favoritenameandnumber = new HashMap<String,String>();
		}
		return favoritenameandnumber;
	}

	/**
	 * Maps a category name to its items, in line order within each category. It stays null until
	 * the first load, and the reader methods treat null as "not yet loaded".
	 */
	private static Map<String,List<UsefulPhoneItemInfo>> favoriteCache;

	/**
	 * 加载 assets 中 data4.txt 的数据到缓存
	 */
	public static synchronized void loadFavoriteToCache(Context context){
		// Existing maps are cleared rather than replaced, so a map reference a caller already
		// holds stays valid. Lists handed out earlier from favoriteCache are no longer in it.
		if(favoriteCache != null){
			favoriteCache.clear();
		}else{
			favoriteCache = new HashMap<String,List<UsefulPhoneItemInfo>>();
		}
		if(favoritenameandnumber == null){
			favoritenameandnumber = new HashMap<String,String>();
		}else{
			favoritenameandnumber.clear();
		}
		InputStream inputstream = null;
		OutputStream outputstream = null;
		try {
			inputstream = context.getAssets().open("data4.txt");
			ByteArrayOutputStream datastream = new ByteArrayOutputStream();
			// The whole asset is buffered in memory and decoded as UTF-8 in one go, because the
			// regex runs over the full text.
			outputstream = new BufferedOutputStream(datastream,IO_BUFFER_SIZE);
			copy(inputstream,outputstream);
			outputstream.flush();
			byte[] targetarray = datastream.toByteArray();
			// MULTILINE makes ^ and $ match at every line. Group 1 is greedy, so with several
			// colons the category is everything before the last one: 'A:B:x-1' gives category
			// 'A:B'. Lines without a colon never match and are skipped.
			Pattern pattern = Pattern.compile("^(.*):(.*)$",Pattern.MULTILINE);

			Pattern pattern1 = Pattern.compile("\\s");
			String dataString = new String(targetarray,"UTF-8");
			// 每行格式：分类:名称-号码 名称-号码 ...
			Matcher matcher = pattern.matcher(dataString);
			while(matcher.find()){
				String key = matcher.group(1);
				List<UsefulPhoneItemInfo> list;
				// A category repeated on several lines appends to the same list instead of
				// replacing it.
				if(!favoriteCache.containsKey(key)){
					list = new ArrayList<UsefulPhoneItemInfo>();
					favoriteCache.put(key,list);
				}else{
					list = favoriteCache.get(key);
				}
				String name_numbers = matcher.group(2);
				// Splits on each single whitespace character, so 'Taxi-123 Bus-456' gives the
				// tokens 'Taxi-123' and 'Bus-456'.
				String[] split = pattern1.split(name_numbers);
				int length = split.length;
				for(int i=0; i<length; i++){
					// The part before the first hyphen becomes the title and the part after it the
					// number; further hyphen-separated parts are ignored. A token without a hyphen
					// makes name_numb[1] throw ArrayIndexOutOfBoundsException, which is not caught
					// here.
					String[] name_numb= split[i].split("-");
					UsefulPhoneItemInfo usefulPhoneItemInfo = new UsefulPhoneItemInfo();
					// The map is keyed by number, so a number listed twice keeps the name from its
					// last occurrence.
					favoritenameandnumber.put(name_numb[1],name_numb[0]);
					usefulPhoneItemInfo.title=name_numb[0];
					usefulPhoneItemInfo.number=name_numb[1];
					list.add(usefulPhoneItemInfo);
				}
			}
		} catch (IOException e) {
			// On a read failure, both maps keep whatever was parsed before the error.
			e.printStackTrace();
		}finally{
			if(inputstream!=null){
				try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(outputstream != null){
				try {
					outputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns the cached list itself, not a copy, so changes to it alter the cache. Returns null
	 * for an unknown category.
	 */
	public static List<UsefulPhoneItemInfo> loadFavoriteItemByTitle(Context context,String parentName){
		if(favoriteCache==null){
			loadFavoriteToCache(context);
		}
		List<UsefulPhoneItemInfo> list = favoriteCache.get(parentName);
		return list;
	}

	/**
	 * Builds a new flat list across all categories. Category order follows HashMap iteration, not
	 * line order in the asset.
	 */
	public static List<UsefulPhoneItemInfo> loadFavoriteItem(Context context){
		List<UsefulPhoneItemInfo> parents = new ArrayList<UsefulPhoneItemInfo>();
		if(favoriteCache==null){
			loadFavoriteToCache(context);
		}
		Set<Map.Entry<String, List<UsefulPhoneItemInfo>>> entrySet = favoriteCache.entrySet();
		for (Map.Entry<String, List<UsefulPhoneItemInfo>> stringListEntry : entrySet) {
			List<UsefulPhoneItemInfo> childs = stringListEntry.getValue();
			parents.addAll(childs);
		}
		return parents;
	}

	public static int finditemSizeByMapKey(Context context,String key){
		if(favoriteCache==null){
			loadFavoriteToCache(context);
		}
		List<UsefulPhoneItemInfo> usefulPhoneItems = favoriteCache.get(key);
		// An absent category gives 0 instead of failing.
		return usefulPhoneItems!=null?usefulPhoneItems.size():0;
	}

	/**
	 * Built only on the first call. A later loadFavoriteToCache does not rebuild it.
	 */
	private static List<SimpleContact> favContactCache;
	public static synchronized List<SimpleContact> loadFavoriteContactInfo(Context mContext){
		if(favoriteCache == null){
			loadFavoriteToCache(mContext);
		}
		if(favContactCache == null){
			//初始化T9Map
			ContactAccessor.initT9Map();
			favContactCache = new ArrayList<SimpleContact>();
			Set<Map.Entry<String, List<UsefulPhoneItemInfo>>> entrySet = favoriteCache.entrySet();
			for (Map.Entry<String, List<UsefulPhoneItemInfo>> stringListEntry : entrySet) {
				List<UsefulPhoneItemInfo> childs = stringListEntry.getValue();
				for (UsefulPhoneItemInfo itemInfo : childs) {
					SimpleContact c = new SimpleContact();
					c.setName(itemInfo.title);
					// The number is stored in the platform's formatted form, and the title is also
					// turned into pinyin for searching.
					c.setNumber(PhoneNumberUtils.formatNumber(itemInfo.number));
					PinYin pinyin = PinYin.buildPinYin(itemInfo.title);
					c.setPinyin(pinyin);
					c.setNumberType(-3);
					favContactCache.add(c);
				}
			}
		}
		return favContactCache;
	}

	public static List<String> loadFavoriteType(Context parentActivity){
		if(favoriteCache == null){
			loadFavoriteToCache(parentActivity);
		}
		List<String> favoriteTypes = new ArrayList<String>();
		// Categories come out in HashMap order, which need not match the asset's line order.
		Set<String> keySet = favoriteCache.keySet();
		favoriteTypes.addAll(keySet);
		return favoriteTypes;
	}

	private static final int IO_BUFFER_SIZE  = 4096;
	/**
	 * Copies in 4096-byte chunks until end of stream. It neither flushes nor closes either stream,
	 * so the caller must do both.
	 */
	public static void copy(InputStream in, OutputStream out)
			throws IOException {
		byte[] b = new byte[IO_BUFFER_SIZE];
		int read;
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}

	public static List<UsefulPhoneItemInfo> loadAllUsefulPhoneItems(Context parentActivity) {
		// The list is new, but the items in it are the same objects held in the cache.
		List<UsefulPhoneItemInfo> usefulPhoneItemInfos = new ArrayList<UsefulPhoneItemInfo>();
		if(favoriteCache == null){
			loadFavoriteToCache(parentActivity);
		}
		Set<Map.Entry<String, List<UsefulPhoneItemInfo>>> entries = favoriteCache.entrySet();
		for (Map.Entry<String, List<UsefulPhoneItemInfo>> stringListEntry : entries) {
			usefulPhoneItemInfos.addAll(stringListEntry.getValue());
		}
		return usefulPhoneItemInfos;
	}


	/**
	 * Escape sqllite keyword
	 */
	public static String sqliteEscape(String keyWord){
		// Each listed character becomes a space, so '50%_off' becomes '50  off'. Other regex
		// metacharacters such as '.', '^' or '\' are left as they are.
		keyWord = keyWord.replace("/", " ");
		keyWord = keyWord.replace("'", " ");
		keyWord = keyWord.replace("[", " ");
		keyWord = keyWord.replace("]", " ");
		keyWord = keyWord.replace("%", " ");
		keyWord = keyWord.replace("&", " ");
		keyWord = keyWord.replace("_", " ");
		keyWord = keyWord.replace("(", " ");
		keyWord = keyWord.replace(")", " ");
		keyWord = keyWord.replace("!", " ");
		keyWord = keyWord.replace("?", " ");
		keyWord = keyWord.replace("*", " ");
		keyWord = keyWord.replace("+", " ");
		return keyWord;
	}

	/**
	 * 过滤
	 * @param mDataInfos
	 * @param filterStr
	 * @return
	 */
	public static List<UsefulPhoneItemInfo> filterUsefulPhone(List<UsefulPhoneItemInfo> mDataInfos, String filterStr) {
		List<UsefulPhoneItemInfo> usefulPhoneItems = null;
		try {
			// The escaped text is compiled as a regex, not matched literally. An invalid pattern,
			// a null filter or a null list all land in the catch and give an empty list.
			String encodeStr = sqliteEscape(filterStr);
			final Pattern p = Pattern.compile(encodeStr);
			usefulPhoneItems = new ArrayList<UsefulPhoneItemInfo>();
			for(int i=0; i<mDataInfos.size(); i++){
				UsefulPhoneItemInfo usefulPhoneItemInfo = mDataInfos.get(i);
				// Title and number are joined before matching, so a filter can span both: 'i1'
				// matches title 'Taxi' with number '123' through 'Taxi123'.
				Matcher matcher = p.matcher(usefulPhoneItemInfo.title+usefulPhoneItemInfo.number);
				if (matcher.find()){
					usefulPhoneItems.add(usefulPhoneItemInfo);
				}
			}
		}catch (Exception e){
			usefulPhoneItems = new ArrayList<UsefulPhoneItemInfo>();
		}
		return usefulPhoneItems;
	}

	/**
	 * Holds one entry; the parser sets its fields directly.
	 */
	public static final class UsefulPhoneItemInfo {
		public UsefulPhoneItemInfo(){
		}
		public String title;
		public String number;
	}
}
