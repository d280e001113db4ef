/*
 * Exercises how the pro jar is installed and upgraded: ProPaths builds the version-numbered jar,
 * resource and cache paths, and ProUpgrader records the current version and file time in the SDK
 * preferences. A ProReloadTask thread then removes other version folders, so the tests poll for
 * that deletion rather than expecting it at once.
 */
package com.qihoo.gamecenter.sdk.in.obfuscate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ProPaths and ProUpgrader keep paths and the version in static fields across tests. */
@RunWith(RobolectricTestRunner.class)
public class ProUpgraderTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = context.getSharedPreferences("com.qihoo.sdk_preferences",
			Context.MODE_PRIVATE);

	/** Waits for the ProReloadTask thread to delete the folder. */
	private static void awaitGone(File dir) throws InterruptedException {
		// Polls up to 100 times at 50 ms each, which gives the background delete about five
		// seconds before the assert fails.
		for (int i = 0; i < 100 && dir.exists(); i++) {
			Thread.sleep(50);
		}
		assertFalse(dir.exists());
	}

	@Test
	public void builtinProIsInstalledOnce() throws Exception {
		File other = new File(ProPaths.getProDir(context), "9000");
		other.mkdirs();
		File cache = new File(ProPaths.getSdkCacheDir(context));
		cache.mkdirs();

		ProUpgrader.installBuiltinPro(context);
		File jar = new File(ProPaths.getProJarPath(context, 9020));
		assertTrue(jar.exists());
		assertEquals(9020, prefs.getInt("current_pro_vercode", 0));
		assertEquals(jar.lastModified(), prefs.getLong("current_pro_lastmodify", 0));
		// The cache folder is gone as soon as the call returns, while the other version's folder
		// is removed later by the thread.
		assertFalse(cache.exists());
		awaitGone(other);
		assertTrue(jar.exists());

		// The jar's content changes but its timestamp is restored, so it still matches the saved
		// lastmodify and the second install must leave the file alone.
		long stamp = jar.lastModified();
		Files.write(jar.toPath(), "kept".getBytes());
		jar.setLastModified(stamp);
		ProUpgrader.installBuiltinPro(context);
		assertEquals("kept", new String(Files.readAllBytes(jar.toPath())));
	}

	/**
	 * Writes the pending-upgrade record that applyUpgrade checks against the files on disk.
	 */
	private void recordUpgrade(int version, long proStamp, long resStamp) {
		prefs.edit().putInt("upgrade_sdk_version_code", version)
				.putString("upgrade_sdk_version_name", "1000.2." + version)
				.putLong("upgrade_pro_lastmodify", proStamp)
				.putLong("upgrade_res_lastmodify", resStamp).commit();
	}

	private File[] upgradeFiles(int version) throws Exception {
		File jar = new File(ProPaths.getProJarPath(context, version));
		File res = new File(ProPaths.getResDir(context, version));
		res.mkdirs();
		jar.createNewFile();
		return new File[] { jar, res };
	}

	@Test
	public void upgradeIsAppliedOnlyWhenItsFilesMatch() throws Exception {
		prefs.edit().putInt("default_pro_package_ver", 9020).putInt("default_buildin_package_ver", 180).commit();

		File[] stale = upgradeFiles(9200);
		// The jar time is saved 1000 ms earlier than the file's own, so the record does not match
		// and applyUpgrade must drop its keys.
		recordUpgrade(9200, stale[0].lastModified() - 1000, stale[1].lastModified());
		assertFalse(ProUpgrader.applyUpgrade(context));
		assertFalse(prefs.contains("upgrade_sdk_version_code"));
		assertFalse(prefs.contains("upgrade_sdk_version_name"));
		assertFalse(prefs.contains("upgrade_pro_lastmodify"));

		File[] fresh = upgradeFiles(9100);
		recordUpgrade(9100, fresh[0].lastModified(), fresh[1].lastModified());
		// With matching times, 9100 becomes the active pro path, and the parent folder of the
		// rejected 9200 resources is deleted in the background.
		assertTrue(ProUpgrader.applyUpgrade(context));
		assertEquals(ProPaths.getProJarPath(context, 9100), ProUpgrader.getProPath(context));
		awaitGone(stale[1].getParentFile());
		assertTrue(fresh[0].exists());
	}
}
