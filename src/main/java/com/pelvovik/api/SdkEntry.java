package com.pelvovik.api;

import android.content.Context;

public class SdkEntry {

    private static boolean sDebugLog;
    private static Context sContext;
    private static String sCustomPath;
    private static String sAppKey;
    private static String sAppSecret;
    private static ISdkCallBack sCallBack;
    private static IExportCallBack sExportCallBack;
    private static String sTencentSecretId;
    private static String sTencentSecretKey;

    public static void enableDebugLog(boolean enable) {
        sDebugLog = enable;
    }

    public static void initialize(Context context, String customPath, String appKey, String appSecret,
                                  ISdkCallBack callBack, IExportCallBack exportCallBack) {
        sContext = context.getApplicationContext();
        sCustomPath = customPath;
        sAppKey = appKey;
        sAppSecret = appSecret;
        sCallBack = callBack;
        sExportCallBack = exportCallBack;
    }

    public static void setTencentKey(String secretId, String secretKey) {
        sTencentSecretId = secretId;
        sTencentSecretKey = secretKey;
    }
}
