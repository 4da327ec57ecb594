package app.util;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.obnotro.jojorlite.App;

import java.io.File;

/**
 * The app's one upload helper: hands a file to the S3 TransferUtility under a new key and gives
 * back the address the uploaded file is served from.
 */
public final class S3TransferUtils {

    /** Starts the upload; the observer reports its state to the listener set on it. */
    public static TransferObserver upload(File file) {
        TransferUtility transferUtility = TransferUtility.builder().context(App.getAppContext()).build();
        return transferUtility.upload(System.currentTimeMillis() + "_" + file.getName(), file);
    }

    /** The uploaded file's address: the files/ folder of the server setting, then its key. */
    public static String getUrl(TransferObserver observer) {
        Context context = App.getAppContext();
        String server = context.getString(context.getResources().getIdentifier("server_url", "string", context.getPackageName()));
        return server + "files/" + observer.getKey();
    }
}
