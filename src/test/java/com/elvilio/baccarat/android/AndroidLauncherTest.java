package com.elvilio.baccarat.android;

import static org.junit.Assert.*;

import com.elvilio.baccarat.Helper.Variables;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	@Test
	public void starts() {
		AndroidLauncher a = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		assertNotNull(a.mIab_Helper);
	}
}
