package com.evrerel.ercs.yqx.discover.bean;

import java.io.Serializable;

public class BannerAd implements Serializable{

    public String bannerUrl = null;

    public String bannerTitle = null;

    public String bannerImg = null;

    /**
     * Two banners are equal only when image, title and URL all match.
     */
    @Override
    public boolean equals(Object o) {
        BannerAd ad = (BannerAd) o;
        if (this.bannerImg.equals(ad.bannerImg) &&
                this.bannerTitle.equals(ad.bannerTitle) &&
                this.bannerUrl.equals(ad.bannerUrl)) {
            return true;
        } else {
            return false;
        }
    }
}
