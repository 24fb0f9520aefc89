package modules.feature.candid.core;

import java.util.ArrayList;

/**
 * Result of the last Wi-Fi scan, filled by the screen that scanned.
 */
public class ResultData {
    /** Count of unknown devices. */
    public static int a;
    /** Count of suspicious devices. */
    public static int b;
    /** Count of safe devices. */
    public static int c;
    /** The devices found. */
    public static ArrayList<RiskItem> d = new ArrayList<>();
}
