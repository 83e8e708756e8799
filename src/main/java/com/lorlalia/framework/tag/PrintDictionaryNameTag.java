/*
 * JSP tag that prints the name of a dictionary entry looked up by category and value, printing the
 * raw value when no entry is found, and then includes its body.
 */
package com.lorlalia.framework.tag;

import com.lorlalia.dictionary.entity.FwDictionary;
import com.lorlalia.dictionary.service.DictionaryFactory;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * 通过字典类别和值取出字典名称并显示
 */
public class PrintDictionaryNameTag extends BodyTagSupport {

    private String value;

    private String category;

    private static final long serialVersionUID = 1L;

    public int doStartTag() throws JspException {

        JspWriter out = pageContext.getOut();
        if (value == null || value.length() == 0) {
            value = "";
        } else {
            // Keys have the form category_value, so category sex with value 1 looks up sex_1. When
            // no entry matches, the raw value is printed.
            FwDictionary fwDictionary = DictionaryFactory.getAllDictionaryMap().
                    get("" + category + "_" + value + "");
            if (fwDictionary != null) {
                // The name replaces the value field, so getValue returns the name afterwards until
                // release clears it.
                value = fwDictionary.getName();
            }
        }
        try {
            out.print(value);
        } catch (IOException ex) {
            // Write failures surface to the page as a JspException.
            throw new JspException(ex);
        }
        return Tag.EVAL_BODY_INCLUDE;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void release() {
        super.release();
        category = null;
        value = null;
    }
}
