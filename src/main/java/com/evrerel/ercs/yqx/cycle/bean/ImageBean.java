/*
 * Holds the links and size of one image and moves them between components, both by Java
 * serialization and by Android Parcel. getReal_link derives the address to load: it prefers
 * real_link, falls back to large_link, and prefixes the app server address to relative values. The
 * Parcel writer and the Parcel constructor must handle the same six fields in the same order.
 */
package com.evrerel.ercs.yqx.cycle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;

import java.io.Serializable;

public class ImageBean implements Serializable,Parcelable {

	private static final long serialVersionUID = 1L;
		
	String small_link;

	String middle_link;
	
	String original_link;
	
	String large_link;
	
	String real_link;
	
	/**
	 * Width and height are kept as the strings received and are not parsed anywhere here.
	 */
	String img_width;
	
	String img_height;
	
	
	
	public String getLarge_link() {
		return large_link;
	}

	public void setLarge_link(String large_link) {
		this.large_link = large_link;
	}

	public String getImg_height() {
		return img_height;
	}

	public void setImg_height(String img_height) {
		this.img_height = img_height;
	}

	public String getImg_width() {
		return img_width;
	}

	public void setImg_width(String img_width) {
		this.img_width = img_width;
	}

	public String getMiddle_link() {
		return middle_link;
	}

	public void setMiddle_link(String middle_link) {
		this.middle_link = middle_link;
	}

	public String getOriginal_link() {
		return original_link;
	}

	public void setOriginal_link(String original_link) {
		this.original_link = original_link;
	}

	public String getReal_link() {
		String end = real_link;
		// Falls back when real_link is null or empty. For example, real_link "" and large_link
		// "123" give end "123".
		if(TextUtils.isEmpty(real_link)){
			end = large_link;
		}
		// A value not starting with "http:" gets the server prefix, so "123" becomes server +
		// "123". A null stays null and is returned as is.
		if (end != null && !end.startsWith("http:")) {
			end = HttpEqClient.getHttpAppServer() + end;
		}
		return end;
	}

	public void setReal_link(String real_link) {
		this.real_link = real_link;
	}

	public String getSmall_link() {
		return small_link;
	}

	public void setSmall_link(String small_link) {
		this.small_link = small_link;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the raw real_link field, not the derived address. large_link is not written, so
		// after a parcel round trip getReal_link has no large_link to fall back on. The order is
		// real, small, middle, original, height, width.
		dest.writeString(real_link);
		dest.writeString(small_link);
		dest.writeString(middle_link);
		dest.writeString(original_link);
		
		dest.writeString(img_height);
		dest.writeString(img_width);
	}
	
	public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Reads in exactly the order writeToParcel wrote. Swapping two reads would put one value in
	 * the other's field without any error.
	 */
	public ImageBean(Parcel in) {
		real_link = in.readString();
		small_link = in.readString();
		middle_link = in.readString();
		original_link = in.readString();
		img_height = in.readString();
		img_width = in.readString();
	}

	/**
	 * Used by MomentBean.setImg when it builds beans by hand.
	 */
	public ImageBean() {}
	
}
