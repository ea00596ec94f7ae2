package com.dranoren.digitalsignaturemaker.documentscanner.updated;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;

/**
 * What the scanned-photo pagers hand to PhotoPagerAdapter: the application, which outlives the
 * pages.
 */
final class PagerSupport {
    static Object get() {
        return DigitalSignatureApp.getInstance();
    }
}
