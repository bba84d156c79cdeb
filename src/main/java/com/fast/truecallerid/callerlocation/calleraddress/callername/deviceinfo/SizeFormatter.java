/*
 * Turns a byte count into short text by dividing by 1024 until the value fits a unit.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.deviceinfo;

import java.text.DecimalFormat;

public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    /**
     * Binary units with at most two decimals, e.g. 1536 bytes gives "1.5 KB".
     */
    public static String formatSize(long bytes) {
        double size = bytes;
        int unit = 0;
        // Division stops at TB, so larger counts show as many TB. For example, 1048576 is divided
        // twice and gives "1 MB".
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("#.##").format(size) + " " + UNITS[unit];
    }
}
