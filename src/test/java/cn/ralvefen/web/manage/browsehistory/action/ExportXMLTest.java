/*
 * Checks that ExportXML.export writes the XML text to a file named after the log under
 * target/upload/webservicelog and returns that path, doubled slashes included.
 */
package cn.ralvefen.web.manage.browsehistory.action;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ExportXMLTest {

	@Test
	public void logIsWrittenUnderTheUploadPath() throws Exception {
		String path = ExportXML.export("t-log", "<log>ok</log>");
		assertEquals("target/upload//webservicelog//t-log.xml", path);
		// The file is read back as UTF-8 and must match the text exactly.
		assertEquals("<log>ok</log>", new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
	}
}
