package modules.feature.candid.core;

/**
 * One device found on the Wi-Fi network.
 */
public class RiskItem {
    /** Device name. */
    public String a;
    /** Risk: "可疑", "未知" or "安全". */
    public String b;
    /** Address. */
    public String c;
}
