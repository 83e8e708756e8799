/*
 * Stand-in for the old JDK's JPEG codec package, which JDK 17 no longer has and no registry serves:
 * JCaptcha 1.0's ImageCaptcha names these types in its serialization methods and cannot load
 * without them. Only the members JCaptcha calls, done with javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.IOException;

/**
 * The JPEG data could not be read or written.
 */
public class ImageFormatException extends IOException {

	private static final long serialVersionUID = 1L;

	public ImageFormatException(String message) {
		super(message);
	}
}
