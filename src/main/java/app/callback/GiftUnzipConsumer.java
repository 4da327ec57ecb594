package app.callback;

import android.util.Log;

import app.store.AppPreferences;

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

/**
 * Unzips one downloaded gift archive into a folder named after the gift id, records its md5, then
 * moves on to the next download.
 */
public final class GiftUnzipConsumer<T> implements Consumer<String> {
    public final MainActivity activity;
    public final List downloads;
    public final int index;

    @Override
    public void accept(String it) throws IOException {
        List list;
        i.g_2<String, Integer> pair = ((downLoadBena) downloads.get(index)).getPair();
        StringBuilder sb = new StringBuilder();
        // The target is the archive's folder plus the gift id; for example, .../gift/a.zip with id
        // 7 gives .../gift/7.
        int lastSlash = i.w.f_2.b((CharSequence) it, "/", 0, false, 6);
        String substring = it.substring(0, lastSlash);
        Intrinsics.checkNotNullExpressionValue((Object) substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        sb.append(substring);
        sb.append(File.separator);
        // Throws if the download has no pair, because the gift id is required.
        sb.append((pair != null ? (Integer) pair.getSecond() : null).intValue());
        String targetPath = sb.toString();
        c.f.a.a.f_2.b(c.f.a.a.f_2.a(targetPath));
        File zipSource = c.f.a.a.f_2.a(it);
        File targetDir = c.f.a.a.f_2.a(targetPath);
        if (zipSource == null || targetDir == null) {
            list = null;
        } else {
            // Extract every entry into the gift's folder, skipping entries that escape it
            list = new ArrayList();
            ZipFile zipFile = new ZipFile(zipSource);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            try {
                if (c.f.a.a.a0.a((CharSequence) null)) {
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        String entryName = entry.getName().replace("\\", "/");
                        // Entries whose path contains ../ are logged and skipped so they cannot be
                        // written outside the target folder.
                        if (entryName.contains("../")) {
                            Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                        } else if (!d.z.t.a(targetDir, list, zipFile, entry, entryName)) {
                            // Stops extracting at the first entry that fails to extract.
                            break;
                        }
                    }
                } else {
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        String entryName = entry.getName().replace("\\", "/");
                        if (entryName.contains("../")) {
                            Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                        } else if (entryName.contains(null) && !d.z.t.a(targetDir, list, zipFile, entry, entryName)) {
                            break;
                        }
                    }
                }
            } finally {
                zipFile.close();
            }
        }
        Intrinsics.checkNotNullExpressionValue(list, "unzipFile");
        // An empty result means nothing was extracted; the md5 is not recorded and the chain to
        // the next download stops here.
        if (!(!list.isEmpty())) {
            return;
        }
        if (pair != null) {
            String str = (String) pair.getFirst();
            if (str != null) {
                activity.md5List.add(str);
            }
        }
        // The archive is deleted only after a successful extraction.
        File downloadedFile = c.f.a.a.f_2.a(it);
        if (downloadedFile != null) {
            if (downloadedFile.isDirectory()) {
                c.f.a.a.f_2.d(downloadedFile);
            } else if (downloadedFile.exists() && downloadedFile.isFile()) {
                downloadedFile.delete();
            }
        }
        AppPreferences prefs = AppPreferences.Companion.getInstance();
        GiftMd5 md5 = new GiftMd5(activity.md5List);
        // Saves the full md5 list so gifts that are already unpacked are skipped next time.
        prefs.giftMd5Store.setValue(AppPreferences.propertyRefs[4], md5);
        activity.downloadItem(downloads, index + 1);
    }

    public GiftUnzipConsumer(MainActivity activity, List downloads, int index) {
        this.activity = activity;
        this.downloads = downloads;
        this.index = index;
    }
}
