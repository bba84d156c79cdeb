package com.fast.truecallerid.callerlocation.calleraddress.callername;

import org.robolectric.annotation.Config;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Sets up Robolectric, the app's host here: Build.VERSION_CODES is loaded as it is, not rewritten
 * with Robolectric's own field, so that it holds only int fields as on a device; the device-info
 * screen's OS tab reads each of them as an int.
 */
public class HostConfigurer extends AndroidConfigurer {

    public HostConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void withConfig(InstrumentationConfiguration.Builder builder, Config config) {
        super.withConfig(builder, config);
        builder.doNotAcquireClass("android.os.Build$VERSION_CODES");
    }
}
