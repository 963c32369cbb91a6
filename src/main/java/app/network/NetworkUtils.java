/*
 * Static helpers that answer connectivity questions from Android system services and keep no state
 * between calls. Most checks call getNetworkType, getNetworkSubtype or getNetworkState, each of
 * which reads the active NetworkInfo afresh, and compare the result with one platform constant.
 * With no active network those helpers give UNKNOWN_VALUE or null, so the comparisons return
 * false. Wi-Fi on/off goes through WifiManager, is3gNetwork through TelephonyManager, and the
 * local address through java.net interfaces.
 */
package app.network;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * @description 网络工具类
 *
 */
public class NetworkUtils {

    /**
     * These labels are the only values getNetworkTypeName returns; NET_DISCONNECT covers a missing
     * manager, no active network, and a network that is not yet connected.
     */
    public static final String NET_WAP = "wap";
    public static final String NET_2G = "2g";
    public static final String NET_3G = "3g";
    public static final String NET_WIFI = "wifi";
    public static final String NET_UNKNOWN = "unknown";
    public static final String NET_DISCONNECT = "disconnect";

    // 没有活动网络时返回的类型值
    public static final int UNKNOWN_VALUE = -1231545315;

    /**
     * 是否为3G及以上的移动网络
     *
     * @param mContext
     * @return
     */
    public static boolean is3gNetwork(Context mContext) {
        // Unlike the NetworkInfo-based checks below, this reads the type from TelephonyManager; a
        // missing service gives false.
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return false;
        }
        // LTE and EHRPD are included, so a 4G device also answers true here; the list is wider
        // than isThirdGeneration, which accepts only HSDPA and UMTS.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_HSDPA: // 8
            case TelephonyManager.NETWORK_TYPE_HSPA: // 10
            case TelephonyManager.NETWORK_TYPE_HSUPA: // 9
            case TelephonyManager.NETWORK_TYPE_UMTS: // 3
            case TelephonyManager.NETWORK_TYPE_EVDO_0: // 5
            case TelephonyManager.NETWORK_TYPE_EVDO_A: // 6
            case TelephonyManager.NETWORK_TYPE_EVDO_B: // 12
            case TelephonyManager.NETWORK_TYPE_LTE: // 13
            case TelephonyManager.NETWORK_TYPE_EHRPD: // 14
            case TelephonyManager.NETWORK_TYPE_HSPAP: // 15
                return true; //3G 及以上
            default:
                return false;
        }
    }

	/*-********************根据NetworkInfo类来判断************************-*/

    /**
     * GPRS：2G（2.5G） General Packet Radio Service
     *
     * @param mContext
     * @return
     */
    public static boolean isGprs(Context mContext) {
        // Subtype checks like this compare against the active network's subtype; with no active
        // network getNetworkSubtype gives UNKNOWN_VALUE, which matches none of the constants
        // compared here, so the answer is false.
        return getNetworkSubtype(mContext) == TelephonyManager.NETWORK_TYPE_GPRS;
    }

    /**
     * HSDPA : 3G 高速下行数据包接入
     *
     * @param mContext
     * @return
     */
    public static boolean isHsdpa(Context mContext) {
        return getNetworkSubtype(mContext) == TelephonyManager.NETWORK_TYPE_HSDPA;
    }

    /**
     * HSPA : 3G (分HSDPA,HSUPA) High Speed Packet Access
     *
     * @param mContext
     * @return
     */
    public static boolean isHspa(Context mContext) {
        return getNetworkSubtype(mContext) == TelephonyManager.NETWORK_TYPE_HSPA;
    }

    @TargetApi(13)
    public static boolean isHspaPlus(Context mContext) {
        // On older SDK levels the && short-circuits and returns false without reading the network.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 && getNetworkSubtype(mContext) == TelephonyManager.NETWORK_TYPE_HSPAP;
    }

    /**
     * HSUPA : 3G 高速上行数据包接入
     *
     * @param mContext
     * @return
     */
    public static boolean isHsupa(Context mContext) {
        return getNetworkSubtype(mContext) == TelephonyManager.NETWORK_TYPE_HSUPA;
    }

    /**
     * iDEN 网络
     *
     * @param mContext
     * @return
     */
    public static boolean isIden(Context mContext) {
        return getNetworkSubtype(mContext) == TelephonyManager.NETWORK_TYPE_IDEN;
    }

    /**
     * LTE : 4G
     *
     * @param mContext
     * @return
     */
    @TargetApi(11)
    public static boolean isLte(Context mContext) {
        // Same guard pattern as isHspaPlus, with HONEYCOMB as the lowest level that proceeds.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && getNetworkSubtype(mContext) == TelephonyManager.NETWORK_TYPE_LTE;
    }

    /**
     * MO : mobile
     *
     * @param mContext
     * @return
     */
    public static boolean isMobile(Context mContext) {
        // Only the active network is consulted, so a device whose active network is Wi-Fi answers
        // false even if mobile data is also up.
        return getNetworkType(mContext) == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * DUN : dial-up networking
     *
     * @param mContext
     * @return
     */
    public static boolean isMobileDun(Context mContext) {
        return getNetworkType(mContext) == ConnectivityManager.TYPE_MOBILE_DUN;
    }

    /**
     * HIPRI网络
     *
     * @param context
     * @return
     */
    public static boolean isMobileHipri(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_MOBILE_HIPRI;
    }

    public static boolean isMobileMms(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_MOBILE_MMS;
    }

    public static boolean isMobileConnected(Context context) {
        // Asks for the mobile network specifically rather than the active one, so this can be true
        // while Wi-Fi is the active network.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // 没有移动网络的设备上为 null
        return info != null && info.isConnected();
    }

    /**
     * 辅助定位
     *
     * @param context
     * @return
     */
    public static boolean isMobileSupl(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_MOBILE_SUPL;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Counts CONNECTING as available, unlike isNetworkConnected, which requires CONNECTED; no
        // active network gives false.
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean isSuspended(Context context) {
        // getNetworkState returns null without an active network; comparing null with == just
        // yields false, so no exception is thrown.
        return getNetworkState(context) == NetworkInfo.State.SUSPENDED;
    }

    /**
     * UMTS : 3G
     * UMTS（通用移动通信系统, 英语：Universal Mobile Telecommunications System） ：第三代移动通信系统WCDMA
     *
     * @param context
     * @return
     */
    public static boolean isUmts(Context context) {
        return getNetworkSubtype(context) == TelephonyManager.NETWORK_TYPE_UMTS;
    }

    public static boolean isUnknownSubtype(Context context) {
        // NETWORK_TYPE_UNKNOWN is 0 while no active network yields UNKNOWN_VALUE, so this is true
        // only for an active network reporting subtype 0, never for having no network.
        return getNetworkSubtype(context) == TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    public static boolean isStateUnknown(Context context) {
        // A null state (no active network) does not equal State.UNKNOWN, so this returns false in
        // that case.
        return getNetworkState(context) == NetworkInfo.State.UNKNOWN;
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiEnabled(Context context) throws Exception {
        // May throw the checked Exception from getWifiState when no WifiManager is available.
        int state = getWifiState(context);
        // ENABLING counts as enabled, so a radio that is still turning on already reports true.
        return state == WifiManager.WIFI_STATE_ENABLING || state == WifiManager.WIFI_STATE_ENABLED;
    }

    public static boolean isWimax(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_WIMAX;
    }

    /**
     * 获取当前网络状态
     *
     * @param context
     * @return
     */
    public static NetworkInfo.State getNetworkState(Context context) {
        // Returns null rather than a State when nothing is active; callers compare with ==, so
        // null simply never matches.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        return info != null ? info.getState() : null;
    }

    /**
     * 获取网络子类型
     *
     * @param context
     * @return
     */
    public static int getNetworkSubtype(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null ? info.getSubtype() : UNKNOWN_VALUE;

    }

    /**
     * 获取网络类型
     *
     * @param context
     * @return
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        return info != null ? info.getType() : UNKNOWN_VALUE;
    }

    /**
     * 获取当前网络类型，无网络时返回 -1
     *
     * @param context
     * @return
     */
    public static int getActiveNetworkType(Context context) {
        // Unlike getNetworkType, this tolerates a null ConnectivityManager and signals no network
        // with -1, the value of ConnectivityManager.TYPE_NONE, instead of UNKNOWN_VALUE.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network == null ? -1 : network.getType();
    }

    /**
     * 获取网络类型名字
     *
     * @param context
     * @return
     */
    public static String getNetworkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NET_DISCONNECT;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is only CONNECTING is reported here as disconnected.
        if (info == null || !info.isConnected()) {
            return NET_DISCONNECT;
        }
        String name = info.getTypeName();
        // The type name is matched case-insensitively; any other name, such as an Ethernet or
        // Bluetooth link, falls through to NET_UNKNOWN.
        if ("WIFI".equalsIgnoreCase(name)) {//wifi 环境
            return NET_WIFI;
        } else if ("MOBILE".equalsIgnoreCase(name)) {
            // Example: an LTE device with no default proxy host gives "3g", a GPRS one gives "2g",
            // and any non-empty proxy host gives "wap" whatever the generation.
            if (TextUtils.isEmpty(Proxy.getDefaultHost())) {//确认是否为WAP模式
                return is3gNetwork(context) ? NET_3G : NET_2G;//判断3G或2G
            } else {
                return NET_WAP;
            }
        }
        return NET_UNKNOWN;
    }

    /*********************************WIFI*****************************************/

    /**
     * 获取WiFi状态
     *
     * @param context
     * @return
     * @throws Exception
     */
    public static int getWifiState(Context context) throws Exception {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            // Throws a generic checked Exception, which isWifiEnabled and setWifiState pass on to
            // their callers.
            throw new Exception("wifi device not found!");
        }
        return wifiManager.getWifiState();
    }

    public static boolean setWifiState(Context context, boolean enabled) throws Exception {
        // Toggles only when the requested state differs; because ENABLING counts as enabled,
        // asking for true while Wi-Fi is turning on makes no call. The result of setWifiEnabled is
        // not inspected, so the method returns true whenever no exception is thrown.
        if (isWifiEnabled(context) != enabled) {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            manager.setWifiEnabled(enabled);
        }
        return true;
    }

    /**
     * 1xRTT 网络
     *
     * @param context
     * @return
     */
    public static boolean is1xRtt(Context context) {
        return getNetworkSubtype(context) == TelephonyManager.NETWORK_TYPE_1xRTT;
    }

    @TargetApi(13)
    public static boolean isBluetooth(Context context) {
        // Below API 13 the result is always false.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 && getNetworkType(context) == ConnectivityManager.TYPE_BLUETOOTH;
    }

    public static boolean isCdma(Context context) {
        return getNetworkSubtype(context) == TelephonyManager.NETWORK_TYPE_CDMA;
    }

    public static boolean isEdgeOnly(Context context) {
        // Alias that delegates straight to isEdge.
        return isEdge(context);
    }

    /**
     * EDGE : 2G
     *
     * @param context
     * @return
     */
    public static boolean isEdge(Context context) {
        return getNetworkSubtype(context) == TelephonyManager.NETWORK_TYPE_EDGE;
    }

    /**
     * EHRPD : ehrpd是一种CDMA的2G与3G的过渡技术产品
     *
     * @param context
     * @return
     */
    @TargetApi(11)
    public static boolean isEhrpd(Context context) {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && getNetworkSubtype(context) == TelephonyManager.NETWORK_TYPE_EHRPD;
    }

    public static boolean isCdmaNetwork(Context context) {
        // Alias that delegates straight to isCdma.
        return isCdma(context);
    }

    public static boolean isEvdo(Context context) {
        // Each of the three checks re-reads the active network; in addition, isEvdoB requires
        // GINGERBREAD before comparing.
        return isEvdo0(context) || isEvdoA(context) || isEvdoB(context);
    }

    /**
     * EVDO0 : 3G
     *
     * @param context
     * @return
     */
    public static boolean isEvdo0(Context context) {
        return getNetworkSubtype(context) == TelephonyManager.NETWORK_TYPE_EVDO_0;
    }

    /**
     * EVDOA : 3G
     *
     * @param context
     * @return
     */
    public static boolean isEvdoA(Context context) {
        return getNetworkSubtype(context) == TelephonyManager.NETWORK_TYPE_EVDO_A;
    }

    /**
     * EVDOB : 3G
     *
     * @param context
     * @return
     */
    @TargetApi(9)
    public static boolean isEvdoB(Context context) {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && getNetworkSubtype(context) == TelephonyManager.NETWORK_TYPE_EVDO_B;
    }

    /**
     * ETHERNET : 以太网
     *
     * @param context
     * @return
     */
    @TargetApi(13)
    public static boolean isEthernet(Context context) {
        // Below API 13 the result is always false.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 && getNetworkType(context) == ConnectivityManager.TYPE_ETHERNET;
    }

    /**
     * GPRS : 2.5G
     * General Packet Radio Service(通用分组无线服务技术)
     * 是GSM移动电话用户可用的一种移动数据业务。
     *
     * @param context
     * @return
     */
    public static boolean isGprsNetwork(Context context) {
        // Alias that delegates straight to isGprs.
        return isGprs(context);
    }

    /**
     * 第三代移动电话行动通信标准
     * <p>
     * 注意：其中一些不同的名字是以不同的标准提出的, 实际上是同一个东西
     * <p>
     * 3G电话可以覆盖远距离的环境
     *
     * @param context
     * @return
     */
    public static boolean isThirdGeneration(Context context) {
        // Narrower than is3gNetwork: an active LTE or HSPA network gives false here but true
        // there, and this reads the active NetworkInfo subtype rather than TelephonyManager.
        return isHsdpa(context) || isUmts(context);
    }

    /**
     * 是否已连接
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // Requires exactly CONNECTED; CONNECTING, SUSPENDED or no active network all give false.
        return getNetworkState(context) == NetworkInfo.State.CONNECTED;
    }

    /**
     * 是否正在连接
     *
     * @param context
     * @return
     */
    public static boolean isConnecting(Context context) {
        return getNetworkState(context) == NetworkInfo.State.CONNECTING;
    }

    /**
     * 是否已断开
     *
     * @param context
     * @return
     */
    public static boolean isDisconnected(Context context) {
        return getNetworkState(context) == NetworkInfo.State.DISCONNECTED;
    }

    /**
     * 是否正在断开
     *
     * @param context
     * @return
     */
    public static boolean isDisconnecting(Context context) {
        return getNetworkState(context) == NetworkInfo.State.DISCONNECTING;
    }

    // 模拟TYPE

    /**
     * @param context
     * @return
     */
    @TargetApi(14)
    public static boolean isDummy(Context context) {
        // Compares the active type with TYPE_DUMMY after the SDK guard; with no active network the
        // type is UNKNOWN_VALUE, so the result is false.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 && getNetworkType(context) == ConnectivityManager.TYPE_DUMMY;
    }

    public static String getLocalIpAddress() {
        try {
            // Walks every interface and each of its addresses in enumeration order and returns the
            // first non-loopback one, IPv4 or IPv6, whichever the system lists first; if only
            // loopback addresses exist, the loops finish and null is returned.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            // A SocketException is printed and the method falls through to return null, so callers
            // never see the exception.
            ex.printStackTrace();
        }
        return null;
    }

    public static boolean hasConnectedNetwork(Activity activity) {
        boolean isConnected = false;

        // The manager comes from the application context; the activity serves only as a way to
        // reach it.
        ConnectivityManager manager = (ConnectivityManager) activity
                .getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return isConnected;
        }
        // getAllNetworkInfo covers every network the manager reports, not only the active one, so
        // a connected but inactive network also counts.
        NetworkInfo[] allNetworkInfo = manager.getAllNetworkInfo();
        if (allNetworkInfo != null && allNetworkInfo.length > 0) {
            for (int i = 0; i < allNetworkInfo.length; i++) {
                // Each entry examined is logged to standard output, up to and including the first
                // connected one.
                System.out.println(i + "===状态===" + allNetworkInfo[i].getState());
                System.out.println(i + "===类型===" + allNetworkInfo[i].getTypeName());
                // 判断是否有已连接的网络
                if (NetworkInfo.State.CONNECTED == allNetworkInfo[i]
                        .getState()) {
                    // The first CONNECTED entry of any type settles the answer and the break stops
                    // the loop; e.g. entries [mobile DISCONNECTED, wifi CONNECTED] print two pairs
                    // of lines and return true.
                    isConnected = true;
                    if (allNetworkInfo[i].getTypeName().equalsIgnoreCase(
                            "USBNET"))// USB 共享网络同样视为已连接
                    {
                    }
                    break;
                }
            }
        }

        return isConnected;
    }
}
