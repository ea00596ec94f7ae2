/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The user settings: automatic event logging is off.
 */
package com.facebook;

public class I_2 {
    public static final I_2 a = new I_2();
    public static final Setting g = new Setting();

    public static boolean c() {
        return false;
    }

    public void e() {
    }

    public static class Setting {
        public boolean a() {
            return false;
        }
    }
}
