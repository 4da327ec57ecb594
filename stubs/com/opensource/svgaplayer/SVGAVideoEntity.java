// Stand-in for SVGAPlayer's SVGAVideoEntity (not served): holds the raw bytes of one parsed .svga file.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final String cacheKey;
    final byte[] data;

    SVGAVideoEntity(String cacheKey, byte[] data) {
        this.cacheKey = cacheKey;
        this.data = data;
    }
}
