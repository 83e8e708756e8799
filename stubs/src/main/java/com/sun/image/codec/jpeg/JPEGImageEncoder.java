/*
 * Stand-in for the old JDK's JPEG codec package (see ImageFormatException).
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {

	void encode(BufferedImage image) throws IOException;
}
