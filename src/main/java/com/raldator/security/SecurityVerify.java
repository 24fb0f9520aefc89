package com.raldator.security;

/**
 * Licence check of the modules: the caller passes the running package's name and the name the
 * module was licensed to.
 */
public class SecurityVerify {

    /**
     * True only when {@code expected} equals {@code packageName}.
     */
    public static boolean securityPackageName(String packageName, String expected) {
        return expected != null && expected.equals(packageName);
    }
}
