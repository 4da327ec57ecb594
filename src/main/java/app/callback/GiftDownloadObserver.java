/*
 * Receives the gift catalogue in MainActivity, saves it in AppPreferences, and queues a download
 * for each gift whose archive MD5 is not yet in the activity's md5List. Each queued downLoadBena
 * carries the archive URL, a save path under the app's internal files gift folder, and a pair of
 * MD5 and gift id. The list is handed to MainActivity.downloadGift starting at index 0;
 * GiftUnzipConsumer and MainRetryConsumer then advance through it one index at a time.
 */
package app.callback;

import app.network.ErrorObserver;
import app.store.AppPreferences;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import com.obnotro.jojorlite.entity.Gift;
import com.obnotro.jojorlite.entity.GiftListData;
import com.obnotro.jojorlite.entity.downLoadBena;
import com.obnotro.jojorlite.views.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class GiftDownloadObserver extends ErrorObserver<GiftListData> {
    public final MainActivity activity;

    @Override
    public void onNext(GiftListData t) {
        if (t != null) {
            AppPreferences.Companion companion = AppPreferences.Companion;
            AppPreferences prefs = companion.getInstance();
            // The whole catalogue is stored before any download starts, including gifts that are
            // already present.
            prefs.giftDataStore.setValue(AppPreferences.propertyRefs[3], t);
            ArrayList downloads = new ArrayList();
            for (Gift gift : t.getList()) {
                if (!activity.md5List.contains(gift.getZip_info_one().getMd5())) {
                    MainActivity mainActivity = activity;
                    String url = gift.getZip_info_one().getUrl();
                    int gid = gift.getGid();
                    if (mainActivity == null) {
                        throw null;
                    } else if (url != null) {
                        int lastSlash = url.lastIndexOf("/");
                        // Takes the text after the last slash as the file name: ".../a/heart.zip"
                        // gives "heart.zip", while a name without ".zip" falls back to the gift
                        // id, such as "12.zip".
                        String fileName = url.substring(lastSlash + 1, url.length());
                        if (!fileName.endsWith(".zip")) {
                            fileName = gid + ".zip";
                        }
                        String savePath = new StringBuilder().append(PathUtils.getInternalAppFilesPath()).append(File.separator).append("gift")
                                .append(File.separator).append(fileName).toString();
                        // Any old file at the save path is removed and an empty one created before
                        // the download is queued.
                        FileUtils.createFileByDeleteOldFile(FileUtils.getFileByPath(savePath));
                        downloads.add(new downLoadBena(gift.getZip_info_one().getUrl(), savePath, new kotlin.Pair<>(gift.getZip_info_one().getMd5(), Integer.valueOf(gift.getGid()))));
                    } else {
                        Intrinsics.throwJavaNpe("loadUrl");
                        throw null;
                    }
                }
            }
            // Nothing is started when every gift's MD5 is already known.
            if (downloads.size() != 0) {
                activity.downloadGift(downloads, 0);
                return;
            }
            return;
        }
        Intrinsics.throwJavaNpe("t");
        throw null;
    }

    public GiftDownloadObserver(MainActivity activity) {
        this.activity = activity;
    }
}
