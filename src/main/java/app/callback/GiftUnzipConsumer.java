/*
 * Runs after one gift archive has downloaded. The zip at the given path is extracted into a folder
 * named after the gift id, beside the archive; then the gift's MD5 is recorded, the archive
 * deleted and the MD5 list persisted. MainActivity.downloadGift is then called with the next
 * index, so the shared download list is worked through one entry at a time, in order. The
 * activity's md5List is the state shared with GiftDownloadObserver, which skips gifts whose MD5 is
 * already in it.
 */
package app.callback;

import android.util.Log;

import app.store.AppPreferences;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import com.obnotro.jojorlite.entity.GiftMd5;
import com.obnotro.jojorlite.entity.downLoadBena;
import com.obnotro.jojorlite.views.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class GiftUnzipConsumer implements Consumer<String> {
    public final MainActivity activity;
    /**
     * The shared queue of downLoadBena entries; index points at the entry this archive belongs to.
     */
    public final List downloads;
    public final int index;

    @Override
    public void accept(String it) throws IOException {
        List list;
        // The pair holds the archive MD5 first and the gift id second, as GiftDownloadObserver
        // builds it.
        kotlin.Pair<String, Integer> pair = ((downLoadBena) downloads.get(index)).getPair();
        StringBuilder sb = new StringBuilder();
        int lastSlash = it.lastIndexOf("/");
        // it is the saved archive path; for example, ".../gift/heart.zip" with gift id 12 gives
        // the target folder ".../gift/12".
        String folder = it.substring(0, lastSlash);
        sb.append(folder);
        sb.append(File.separator);
        sb.append((pair != null ? (Integer) pair.getSecond() : null).intValue());
        String targetPath = sb.toString();
        FileUtils.createOrExistsDir(FileUtils.getFileByPath(targetPath));
        File zipSource = FileUtils.getFileByPath(it);
        File targetDir = FileUtils.getFileByPath(targetPath);
        if (zipSource == null || targetDir == null) {
            list = null;
        } else {
            // Extract every entry into the gift's folder, skipping entries that escape it
            list = new ArrayList();
            ZipFile zipFile = new ZipFile(zipSource);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            try {
                // StringUtils.isSpace treats null as blank, so this branch runs and every entry is
                // looked at.
                if (StringUtils.isSpace((String) null)) {
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        String entryName = entry.getName().replace("\\", "/");
                        // Names are turned to forward slashes first, so a backslash form is caught
                        // too; such entries are logged and skipped without ending the loop.
                        if (entryName.contains("../")) {
                            Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                        } else if (!unzipChildFile(targetDir, list, zipFile, entry, entryName)) {
                            // The first entry that cannot be written stops extraction, and the
                            // files added before it stay in list.
                            break;
                        }
                    }
                } else {
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        String entryName = entry.getName().replace("\\", "/");
                        if (entryName.contains("../")) {
                            Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                        } else if (entryName.contains(null) && !unzipChildFile(targetDir, list, zipFile, entry, entryName)) {
                            break;
                        }
                    }
                }
            } finally {
                // The zip is closed even when writing an entry throws an IOException.
                zipFile.close();
            }
        }
        Intrinsics.checkNotNullExpressionValue(list, "unzipFile");
        // When nothing was extracted, the MD5 is not recorded, the archive is kept and the next
        // download is not started.
        if (!(!list.isEmpty())) {
            return;
        }
        if (pair != null) {
            String md5 = (String) pair.getFirst();
            if (md5 != null) {
                // Recording the MD5 makes GiftDownloadObserver skip this gift in later catalogue
                // replies.
                activity.md5List.add(md5);
            }
        }
        File downloadedFile = FileUtils.getFileByPath(it);
        if (downloadedFile != null) {
            // The archive path is deleted whether it turns out to be a folder or a file.
            if (downloadedFile.isDirectory()) {
                FileUtils.delete(downloadedFile);
            } else if (downloadedFile.exists() && downloadedFile.isFile()) {
                downloadedFile.delete();
            }
        }
        AppPreferences prefs = AppPreferences.Companion.getInstance();
        GiftMd5 md5 = new GiftMd5(activity.md5List);
        // The updated MD5 list is written to giftMd5Store before moving on.
        prefs.giftMd5Store.setValue(AppPreferences.propertyRefs[4], md5);
        // Always passes index + 1, even after the last entry, so ending the queue is up to
        // downloadGift.
        activity.downloadGift(downloads, index + 1);
    }

    // Writes one entry under destDir (a folder for a directory entry) and adds it to files;
    // false when it can't be written.
    private static boolean unzipChildFile(File destDir, List files, ZipFile zip, ZipEntry entry, String name) throws IOException {
        // Entry names keep their folder parts, so "img/1.png" lands at destDir/img/1.png. The file
        // is added to files before writing, so an entry that fails is still counted.
        File file = new File(destDir, name);
        files.add(file);
        if (entry.isDirectory()) {
            return FileUtils.createOrExistsDir(file);
        }
        if (!FileUtils.createOrExistsFile(file)) {
            return false;
        }
        try (java.io.InputStream in = zip.getInputStream(entry); java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            // Copies in 8192-byte chunks until read returns -1; try-with-resources closes both
            // streams.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return true;
    }

    public GiftUnzipConsumer(MainActivity activity, List downloads, int index) {
        this.activity = activity;
        this.downloads = downloads;
        this.index = index;
    }
}
