/*
 * JSP tag that renders a pager as anchor links. Each link's onclick script writes the chosen page
 * into the form's currentPage field and then runs a query function, which is either the configured
 * queryFunction or changePage with the form name and target area. displayPages builds a window of
 * page numbers around the current page, with ellipsis and arrow links. getGoToSubmitString builds
 * the script used for a page number the user types in.
 */
package com.lorlalia.framework.tag;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * 自定义的ajax分页标签
 *
 */
public class DdhbAjaxCutPageTag extends DdhbCutPageTag {

    private static final long serialVersionUID = 1L;
    /**
     * Passed as the second argument of the default changePage call, naming the area that receives
     * the result.
     */
    private String showAreal = "workspace"; // 显示在多个Div中的哪一个,默认在工作界面中
    private String queryFunction = null;    //查询方法
    private String scrollTag = "";            // 列表滚动条

    private String getQueryPageFunction() {
        return queryFunction != null ? queryFunction : ("changePage('" + formName + "','" + showAreal + "')");
    }

    @Override
    public String displayPages() {
        StringBuffer pageTagStr = new StringBuffer();
        int startIdx = 1;
        int endIdx = pageNum + 1;

        // The window starts half of pageNum before the current page, is pulled back when it passes
        // the last page, and never starts below 1. It then spans pageNum+1 numbers, capped at
        // totalPage. For pageNum 10, current 7 and total 20, it shows pages 2 to 12, with < to 6
        // and ... to 1 before them, and ... to 17 and > to 8 after them.
        startIdx = pageBean.getCurrentPage() - pageNum / 2;
        if (startIdx >= pageBean.getTotalPage()) {//超出总页数就重新开始计算
            startIdx = pageBean.getTotalPage() - pageNum + 1;
        }
        if (startIdx < 1) {//起始页不小于1
            startIdx = 1;
        }
        endIdx = startIdx + pageNum;
        if (endIdx >= pageBean.getTotalPage()) {
            endIdx = pageBean.getTotalPage();
        }
        // The back arrow and the leading ellipsis appear only when the window does not start at
        // page 1.
        if (startIdx > 1) {
            if (pageBean.getCurrentPage() > 1) {
                //不是第一页
                pageTagStr.append("<a onclick=\"javascript:").append(getSubmitString(pageBean.getCurrentPage() - 1))
                        .append("\" class=\"zy\"><</a>");
            }
            int goPage = pageBean.getCurrentPage() - pageNum;
            if (goPage < 1) {
                goPage = 1;
            }
            pageTagStr.append("<a onclick=\"javascript:").append(getSubmitString(goPage)).append("\">...</a>");
        }
        for (int ii = startIdx; ii <= endIdx; ii++) {
            pageTagStr.append("<a onclick=\"javascript:").append(getSubmitString(ii)).append("\"");
            if (ii == pageBean.getCurrentPage()) {
                pageTagStr.append(" class=\"one\"");
            }
            pageTagStr.append(">").append(ii).append("</a>");
        }

        if (endIdx < pageBean.getTotalPage()) {
            int goPage = pageBean.getCurrentPage() + pageNum;
            if (goPage >= pageBean.getTotalPage()) {
                goPage = pageBean.getTotalPage();
            }
            pageTagStr.append("<a onclick=\"javascript:").append(getSubmitString(goPage)).append("\">...</a>");
            if (pageBean.getCurrentPage() < pageBean.getTotalPage()) {
                //不是最后一页
                pageTagStr.append("<a onclick=\"javascript:")
                        .append(getSubmitString(pageBean.getCurrentPage() + 1)).append("\" class=\"zy\">></a>");
            }
        }
        return pageTagStr.toString();
    }

    public String getSubmitString(int currentPage) {
        String submitStr = "";
        // With a blank form name the page number goes straight to changePage. Otherwise it is
        // stored in the form's currentPage field and the query function is appended.
        if ("".equals(formName.trim())) {
            submitStr = "changePage(" + currentPage + ")";
        } else {
            submitStr = "document.forms." + formName + ".currentPage.value='" + currentPage + "';";
            submitStr += getQueryPageFunction();
        }
        return submitStr;
    }

    @Override
    public String getGoToSubmitString(int totalPage) {
        StringBuilder submitStr = new StringBuilder("");
        // The generated script clamps the typed value: a value above totalPage becomes totalPage,
        // and a zero, negative, empty or non-numeric value becomes 1.
        submitStr.append("if(document.getElementById('" + super.getGoToPageId() + "').value>0){");
        submitStr.append("  if(document.getElementById('" + getGoToPageId() + "').value>" + totalPage + "){");
        submitStr.append("    document.forms." + formName + ".currentPage.value=" + totalPage + ";");
        submitStr.append("  }else{");
        submitStr.append("    document.forms." + formName + ".currentPage.value=document.getElementById('" + getGoToPageId() + "').value;");
        submitStr.append("  }");
        submitStr.append("}else{");
        submitStr.append("  document.forms." + formName + ".currentPage.value=1;");
        submitStr.append("}");
        submitStr.append(getQueryPageFunction());
        return submitStr.toString();
    }

    public String getShowAreal() {
        return showAreal;
    }

    public void setShowAreal(String showAreal) {
        this.showAreal = showAreal;
    }

    public String getQueryFunction() {
        return queryFunction;
    }

    public void setQueryFunction(String queryFunction) {
        this.queryFunction = queryFunction;
    }

    public String getScrollTag() {
        return scrollTag;
    }

    public void setScrollTag(String scrollTag) {
        this.scrollTag = scrollTag;
    }

    /**
     * Calls the inherited release before continuing with the rest of the page.
     */
    public int doEndTag() {
        super.release();
        return TagSupport.EVAL_PAGE;

    }

}
