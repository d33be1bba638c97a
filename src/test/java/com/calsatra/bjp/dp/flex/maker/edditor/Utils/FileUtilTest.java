/*
 * Checks that FileUtil.getNewFile returns null when its folder cannot be created: a plain file
 * named blocker in the public Pictures directory stands where blocker/folder needs a directory.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.Utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void newFileIsNullWhenFolderCannotBeMade() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File blocker = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "blocker");
        // createNewFile returns false for a file that already exists, so this also proves Pictures
        // starts empty.
        assertTrue(blocker.createNewFile());
        assertNull(FileUtil.getNewFile(RuntimeEnvironment.getApplication(), "blocker/folder"));
    }
}
