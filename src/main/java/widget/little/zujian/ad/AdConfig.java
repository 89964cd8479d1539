/*
 * Holds the ad and analytics ids as constants, plus mutable static switches. The switches start
 * with defaults and are meant to be overwritten from the config answer. The banner code works
 * through AdActivity and BannerAdManager, which read adClosed before every load. The private
 * values are only written through the setters here.
 */
package widget.little.zujian.ad;

/**
 * Ad settings of this app and the switches that the config server's answer sets.
 */
public class AdConfig {
    /**
     * The ad SDK's app id, which start-up also hands to the analytics pre-init.
     */
    public static final String AppID = "5200001";
    /**
     * Used as a fixed key; its value is not read or changed in this class.
     */
    public static final String umengAppKey = "zujian-analytics";
    private static final String configKey = "widget.little.zujian.config";
    private static final String splashCodeId = "887000001";
    private static final String bannerCodeId = "946000001";

    /**
     * It starts false, so banners load until something sets it to true. The check happens on each
     * load, so a later change also stops the refresh cycle at its next step.
     */
    public static boolean adClosed;
    public static int vacation;
    /**
     * These defaults stay in effect until they are assigned from elsewhere. Nothing in this class
     * reads them.
     */
    public static int firstAdInterval = 10;
    public static int secondAdInterval = 8;
    public static int firstAdCount;
    public static int secondAdCount;

    private static String appName;
    private static String huaweiValue;
    private static String vivoValue;
    private static String xiaomiValue;
    private static String oppoValue;
    private static String threeValue;

    /**
     * The three getters expose private constants without letting callers change them.
     */
    public static String getConfigKey() {
        return configKey;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    /**
     * Each setter stores its value as given; null and empty strings are not checked.
     */
    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuaweiValue(String value) {
        huaweiValue = value;
    }

    public static void setVivoValue(String value) {
        vivoValue = value;
    }

    public static void setXiaomiValue(String value) {
        xiaomiValue = value;
    }

    public static void setOppoValue(String value) {
        oppoValue = value;
    }

    public static void setThreeValue(String value) {
        threeValue = value;
    }
}
