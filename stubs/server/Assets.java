// Stand-in for the app's server (the real one can't be had): the files it serves. Pictures named in
// the seed (img/<name>.png) are plain one-colour PNGs made on first request, each gift's zip holds its
// picture as gift.png, and files uploaded by the app's S3 client are kept in memory under their key
// (those over 5 MB come in numbered parts, joined when the upload completes).
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Assets {
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, byte[]> zips = new ConcurrentHashMap<>();
    private final Map<String, String> zipMd5 = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();

    /** img/NAME.png: the splash fills a phone screen, everything else is a square. */
    byte[] image(String name) {
        return images.computeIfAbsent(name, key -> {
            boolean splash = key.equals("splash");
            BufferedImage img = new BufferedImage(splash ? 360 : 96, splash ? 640 : 96, BufferedImage.TYPE_INT_RGB);
            // the hue follows the name, so different pictures tell apart
            int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Makes gifts/GID.zip with the gift's picture and remembers its md5. */
    void makeGiftZip(int gid) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("gift.png");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(image("gift_" + gid));
            zip.closeEntry();
        }
        byte[] data = bytes.toByteArray();
        zips.put(gid + ".zip", data);
        zipMd5.put(gid + ".zip", md5(data));
    }

    static String md5(byte[] data) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    String giftMd5(int gid) {
        return zipMd5.get(gid + ".zip");
    }

    byte[] giftZip(String name) {
        return zips.get(name);
    }

    void putFile(String key, byte[] data) {
        files.put(key, data);
    }

    String startUpload() {
        String id = UUID.randomUUID().toString();
        uploads.put(id, new ConcurrentSkipListMap<>());
        return id;
    }

    void putPart(String id, int number, byte[] data) {
        uploads.get(id).put(number, data);
    }

    /** Joins the upload's parts in number order into the file under key. */
    void completeUpload(String id, String key) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : uploads.remove(id).values()) {
            out.writeBytes(part);
        }
        putFile(key, out.toByteArray());
    }

    byte[] file(String key) {
        return files.get(key);
    }
}
