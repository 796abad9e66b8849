package com.umeng.socialize.controller;

/** Stand-in for the old Umeng share SDK's service factory (no registry serves the SDK). */
public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
