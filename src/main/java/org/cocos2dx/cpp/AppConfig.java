/*
 * Holds the package's shared settings as public static fields: string identifiers, int values and
 * boolean flags. Each field is non-final, so any class can reassign it at runtime and every reader
 * in the process sees the new value, with no synchronization around those writes.
 */
package org.cocos2dx.cpp;

public class AppConfig {
    /**
     * Starts with the same string as se_Hamiltonian, but the two are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    public static String id = "YOUR_AD_UNIT_ID_1";
    public static String appOpenAdUnitId = "YOUR_AD_UNIT_ID_2";
    public static String se_Eai = "YOUR_AD_UNIT_ID_3";
    public static String se_FaxBinary = "YOUR_AD_UNIT_ID_4";
    public static String se_RpcLeft = "YOUR_AD_UNIT_ID_5";
    public static String se_DestroySure = "YOUR_AD_UNIT_ID_6";
    public static String se_DatagramGift = "YOUR_AD_UNIT_ID_7";
    public static String ironSourceAppKey = "YOUR_APP_KEY";
    public static String se_ArchiveCheckpoint = "";
    public static String se_Finite = "";
    public static String se_Fireplace = "";
    public static String se_MoreAbstract = "YOUR_SLOT_ID_1";
    public static String se_CrossVideoStateless = "YOUR_SLOT_ID_2";
    public static String se_OldExpressQualifier = "YOUR_SLOT_ID_3";
    public static String se_InCorrectTerrorist = "YOUR_APP_ID";
    public static String se_Full = "YOUR_DEVICE_ID";
    public static int se_Slow = 0;
    public static int se_Yours = 0;
    /**
     * Starts at zero, and nothing in this class changes it.
     */
    public static int startTimes = 0;
    public static String se_Hamiltonian = "YOUR_AD_UNIT_ID_1";
    public static String se_Simplifying = "";
    public static String se_AsynchronousRail = "";
    public static String se_TagAdventure = "";
    public static String se_Solve = "110";
    public static int se_Fine = 0;
    public static int se_Minute = 2;
    public static int se_Statement = 1;
    public static String se_BlackIdentifier = "";

    public static boolean se_Network = true;
    public static boolean se_EnvironmentEmail = true;
    public static boolean se_AdlAddress = false;
    /**
     * Defaults to false and keeps that value until other code assigns it.
     */
    public static boolean noAds = false;
}
