/*
 * Fills the app's external and internal cache folders with files of known sizes, then checks
 * DataCleanManager's recursive sizing, its size text, and that clearAllCache empties both folders.
 */
package com.lanrovik.yiqinmanger.exception;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

	private static void write(File f, int bytes) throws Exception {
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[bytes]);
		out.close();
	}

	@Test
	public void sizesAndClearsTheCaches() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		File ext = ctx.getExternalCacheDir();
		write(new File(ext, "a.jpg"), 10000);
		write(new File(ext, "img/b.jpg"), 2800);
		write(new File(ctx.getCacheDir(), "c.tmp"), 100);

		long size = DataCleanManager.getFolderSize(ext);
		// 10000 + 2800 = 12800 counts the file in the img subfolder and leaves out the 100 bytes
		// in the internal cache, so sizing recurses but stays within the folder given.
		assertEquals(12800, size);
		// 12800 / 1024 = 12.5, so the text uses KB with one decimal.
		assertEquals("12.5KB", DataCleanManager.getFormatSize(size));
		assertEquals("3.2MB", DataCleanManager.getFormatSize(3.2 * 1024 * 1024));

		DataCleanManager.clearAllCache(ctx);
		assertEquals(0, DataCleanManager.getFolderSize(ext));
		assertEquals(0, DataCleanManager.getFolderSize(ctx.getCacheDir()));
		// An empty folder formats as "0.0Byte".
		assertEquals("0.0Byte", DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(ext)));
	}
}
