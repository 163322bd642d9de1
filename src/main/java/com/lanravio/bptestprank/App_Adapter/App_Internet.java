/*
 * Reports whether any network is active by asking the system connectivity service for its active
 * network info.
 */
package com.lanravio.bptestprank.App_Adapter;

import android.content.Context;
import android.net.ConnectivityManager;

public class App_Internet {
    public static boolean checkConnection(Context context){

        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null active network info means no network.
        if (conMgr.getActiveNetworkInfo() != null ) {
            return true;
        }
        else {
            return false;
        }
    }
}
