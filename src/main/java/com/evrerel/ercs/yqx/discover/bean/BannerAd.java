/*
 * Serializable banner entry holding link, title and image path, and compared by value across all
 * three fields.
 */
package com.evrerel.ercs.yqx.discover.bean;

import java.io.Serializable;

public class BannerAd implements Serializable{

    public String bannerUrl = null;

    public String bannerTitle = null;

    public String bannerImg = null;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BannerAd)) {
            return false;
        }
        BannerAd ad = (BannerAd) o;
        if (same(this.bannerImg, ad.bannerImg) &&
                same(this.bannerTitle, ad.bannerTitle) &&
                same(this.bannerUrl, ad.bannerUrl)) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean same(String a, String b) {
        // Null-safe match: two nulls are equal, but null against a string is not.
        return a == null ? b == null : a.equals(b);
    }
}
