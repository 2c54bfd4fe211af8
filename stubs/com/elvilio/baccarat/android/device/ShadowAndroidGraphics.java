/*
 * Device stand-in for Robolectric, which has no EGL: libGDX's AndroidGraphics asks EGL whether
 * the device has OpenGL ES 2.0, and this shadow answers that it has. Registered in
 * robolectric.properties; no GL surface is made, so no frames are drawn there.
 */
package com.elvilio.baccarat.android.device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
