// Stand-in for TakePhoto's TImage (org.devio.takephoto, not served): one picture taken or picked.
package org.devio.takephoto.model;

public class TImage {
    private final String compressPath;

    /**
     * compressPath: the compressed copy, or the picture itself when compression was not asked for
     */
    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
