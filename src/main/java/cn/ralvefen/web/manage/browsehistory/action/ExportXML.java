/*
 * Writes a string to a file named contentId.xml in a webservicelog folder under the
 * mysql.upload.path property, returning that file's path, or an empty string if any step fails.
 */
package cn.ralvefen.web.manage.browsehistory.action;

import com.lorlalia.framework.util.Parameter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.apache.log4j.Logger;

public class ExportXML {
	private static final Logger LOGGER = Logger.getLogger(ExportXML.class);
	private static final Parameter PARAM = Parameter.getInstance();

	private static final String MySql_UPLOAD_PATH;
	
	static{
		if(PARAM==null){
			throw new RuntimeException("can not init system properties util.");
		}
		MySql_UPLOAD_PATH = PARAM.getProperty("mysql.upload.path");
	}
	
	public static String export(String contentId,String content){
		String filePath = MySql_UPLOAD_PATH+"//"+"webservicelog"+"//";
		Writer fw=null;
		BufferedWriter bw=null;
		try {
			File f = new File(filePath);
			if(!f.exists()){
				f.mkdirs();
			}
			filePath+=contentId+".xml";
			fw = new FileWriter(filePath);
			bw = new BufferedWriter(fw);
			bw.write(content);
		} catch (Exception e) {
			// The error is only logged; callers see failure as the empty path.
			filePath = "";
			LOGGER.error(e.getMessage());
		} finally {
			if (null != bw)
				try {
					bw.close();
				} catch (Exception e) {
					LOGGER.error(e.getMessage());
				}
			if (null != fw)
				try {
					fw.close();
				} catch (Exception e) {
					LOGGER.error(e.getMessage());
				}
		}
		return filePath;
	}
	/**
	 * Writes one file using the same string as id and content, then prints its path.
	 */
	public static void main(String[] args) {
		System.out.println();
		System.out.println(export("32610797-ebc3-4554-b066-5f57e8908a00", "32610797-ebc3-4554-b066-5f57e8908a00"));
	}
}
