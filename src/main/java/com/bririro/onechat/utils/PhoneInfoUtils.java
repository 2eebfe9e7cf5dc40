/*
 * Reads network and SIM country information from a TelephonyManager obtained once from the
 * application, and formats today's date. The manager is fetched in a static initializer, so
 * YApp.application must be set before this class is first used.
 */
package com.bririro.onechat.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bririro.onechat.base.YApp;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PhoneInfoUtils {
    private static TelephonyManager telephonyManager;
    private static String TAG = "PhoneInfoUtils";
    private static String networkOperator;

    static {
        telephonyManager = (TelephonyManager) YApp.application.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Returns true when the network operator code matches one of the listed codes; otherwise it
     * checks whether the network country code equals CN, ignoring case.
     */
    public static boolean isChinaNetWork() {
        // Kept in a static field that every call overwrites.
        networkOperator = telephonyManager.getNetworkOperator();
        String networkCountryIso = telephonyManager.getNetworkCountryIso();

        // 按 MCC+MNC 识别国内运营商
        String operatorLabel = "";
        if (networkOperator.equals("46000") || networkOperator.equals("46002") || networkOperator.equals("46011")) {
            operatorLabel = "1";
        } else if (networkOperator.equals("46001") || networkOperator.equals("46006")) {
            operatorLabel = "2";
        } else if (networkOperator.equals("46003") || networkOperator.equals("46005")) {
            operatorLabel = "3";
        }
        // Any non-empty label means a listed code matched; the label's value is not used beyond
        // this test.
        if (!TextUtils.isEmpty(operatorLabel)){
            return true;
        }

        return networkCountryIso.equalsIgnoreCase("CN");
    }


    /** Returns the ISO code of the country based on the SIM card, null if it cannot be determined. */
    public static String getISOBySim() {
        String simCountryIso = telephonyManager.getSimCountryIso();
        if (!TextUtils.isEmpty(simCountryIso)) {
            return simCountryIso;
        }
        return null;
    }

    /**
     * get today string. yyyy/MM/dd
     */
    public static String getTodayString() {
        // Uses the device's default time zone and locale. A new SimpleDateFormat per call means no
        // formatter instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String today = format.format(new Date(System.currentTimeMillis()));
        return today;
    }

}
