package com.cn21.flow800.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1.x probes android.os.Build$VERSION through the *system* class loader. Under Maven/surefire that loader
 * holds an uninstrumented android-all whose static initializer fails (UnsatisfiedLinkError), which rx does not
 * catch. Skip the probe: rx then behaves as on the JVM (IS_ANDROID=false).
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
    /**
     * This empty initializer runs in place of the class's own, so the Android probe never runs.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }
}
