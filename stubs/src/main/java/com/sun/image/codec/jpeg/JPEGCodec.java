/*
 * Stand-in for the old JDK's JPEG codec package (see ImageFormatException).
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * JPEG encoders and decoders on a stream, through javax.imageio.
 */
public class JPEGCodec {

	public static JPEGImageEncoder createJPEGEncoder(final OutputStream out) {
		return new JPEGImageEncoder() {
			public void encode(BufferedImage image) throws IOException {
				if (!ImageIO.write(image, "jpeg", out)) {
					throw new ImageFormatException("no JPEG writer for this image");
				}
			}
		};
	}

	public static JPEGImageDecoder createJPEGDecoder(final InputStream in) {
		return new JPEGImageDecoder() {
			public BufferedImage decodeAsBufferedImage() throws IOException {
				// ImageIO.read decodes any format it has a reader for, so a PNG stream succeeds
				// here, unlike the JDK decoder, which reads only JPEG.
				BufferedImage image = ImageIO.read(in);
				if (image == null) {
					throw new ImageFormatException("not a JPEG image");
				}
				return image;
			}
		};
	}
}
