package app.util;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.obnotro.jojorlite.App;

import java.io.File;

/**
 * The app's one upload helper: hands a file to the S3 TransferUtility under a new key, in the
 * files bucket of the server setting (path-style), and gives back the address it is served from.
 */
public final class S3TransferUtils {
    private static final String BUCKET = "files";

    /** Starts the upload; the observer reports its state to the listener set on it. */
    public static TransferObserver upload(File file) {
        // Requests carry no credentials, so the server has to accept unsigned uploads to this
        // bucket.
        AmazonS3Client s3 = new AmazonS3Client(new AnonymousAWSCredentials());
        s3.setEndpoint(server());
        // Path-style puts the bucket in the path, not the host name, which is the form getUrl
        // builds.
        s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        TransferUtility transferUtility = TransferUtility.builder().context(App.getAppContext()).s3Client(s3).build();
        // The key is the millisecond time, "_", then the file name, e.g. 123_a.jpg. Two files with
        // the same name started in the same millisecond share a key.
        return transferUtility.upload(BUCKET, System.currentTimeMillis() + "_" + file.getName(), file);
    }

    /** The uploaded file's address: the files/ folder of the server setting, then its key. */
    public static String getUrl(TransferObserver observer) {
        // Nothing is inserted before the bucket, so server_url must end in "/": a setting of x/
        // gives x/files/123_a.jpg.
        return server() + BUCKET + "/" + observer.getKey();
    }

    private static String server() {
        Context context = App.getAppContext();
        // The resource is looked up by name at run time; if it is missing, the id is 0 and
        // getString throws Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier("server_url", "string", context.getPackageName()));
    }
}
