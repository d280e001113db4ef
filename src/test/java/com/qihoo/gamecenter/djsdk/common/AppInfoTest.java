/*
 * Tests AppInfo under Robolectric: the SDK settings read from the app manifest, and the channel,
 * which comes from the APK's zip comment through Reader and is then saved in shared preferences.
 */
package com.qihoo.gamecenter.djsdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.qihoo.channel.Reader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void readsSdkSettingsFromManifest() {
		assertEquals(100000, AppInfo.getAppId(context));
		assertEquals("your_app_key", AppInfo.getAppKey(context));
		assertEquals("your_private_key", AppInfo.getPrivateKey(context));
	}

	// The only test that reads the channel: AppInfo caches it for the whole JVM.
	@Test
	public void channelComesFromApkAndIsSaved() throws Exception {
		File apk = folder.newFile("app.apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.setComment(" qch_hotpot \n");
		}
		// Pointing sourceDir at the temporary zip makes AppInfo read this file as the app's own
		// APK.
		context.getApplicationInfo().sourceDir = apk.getPath();

		// The spaces and newline around the comment are trimmed away, as Reader.loadChannel trims.
		assertEquals("qch_hotpot", AppInfo.getChannel(context));
		assertEquals("qch_hotpot", context.getSharedPreferences("sdk_apk_info", Context.MODE_PRIVATE)
				.getString("sdk_apk_channel", null));
	}

	@Test
	public void readerReportsUnreadableApk() throws Exception {
		File notZip = folder.newFile("broken.apk");
		Files.write(notZip.toPath(), "not a zip".getBytes());
		// For a file that is not a zip, Reader returns a name that starts with err and names the
		// IOException type, instead of throwing.
		assertTrue(Reader.loadChannel(notZip.getPath()).startsWith("err"));
	}
}
