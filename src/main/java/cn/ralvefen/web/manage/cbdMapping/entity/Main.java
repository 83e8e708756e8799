/*
 * Calls Integer.valueOf on null, which takes the String overload and throws NumberFormatException.
 */
package cn.ralvefen.web.manage.cbdMapping.entity;

import java.text.ParseException;

public class Main {

	public static void main(String[] args) throws ParseException, InterruptedException {
		
		
		String fileName = "012345678";
		
		System.out.println(Integer.valueOf(null));

	}

}
