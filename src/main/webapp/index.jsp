<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"
	import="com.lorlalia.ddhb.manage.frendLink.entity.FrendLink,com.lorlalia.ddhb.manage.frendLink.service.FrendLinkService,com.lorlalia.framework.tag.CutPageBean,com.lorlalia.framework.util.SpringContext"%>
<%@ taglib uri="/ddhb-tags" prefix="ddhb"%>
<%
	CutPageBean pageBean = new CutPageBean();
	if (request.getParameter("currentPage") != null) {
		pageBean.setCurrentPage(Integer.parseInt(request.getParameter("currentPage")));
	}
	FrendLinkService frendLinkService = (FrendLinkService) SpringContext.getBean(FrendLinkService.class.getName());
	pageBean = frendLinkService.getPageBean(pageBean, null);
	request.setAttribute("pageBean", pageBean);
%>
<!DOCTYPE html>
<html>
<head><title>友情链接</title>
<script>function changePage(form) { document.forms[form].submit(); }</script>
</head>
<body>
	<h1>友情链接</h1>
	<form name="linkForm" action="index.jsp"><input type="hidden" name="currentPage" value="<%=pageBean.getCurrentPage()%>"/></form>
	<table border="1">
		<tr><th>名称</th><th>显示类型</th><th>链接</th><th>编辑</th></tr>
		<% for (Object row : pageBean.getDataList()) { FrendLink link = (FrendLink) row; %>
		<tr>
			<td><%=link.getName()%></td>
			<td><ddhb:dictionaryName category="displayType" value="<%=String.valueOf(link.getDisplayType())%>"/></td>
			<td><a href="<%=link.getUrl()%>"><%=link.getUrl()%></a></td>
			<td><a href="frendLink.do?actionMethod=edit&id=<%=link.getId()%>">编辑</a>
				<a href="search.jsp?keyword=<ddhb:urlEncode value="<%=link.getName()%>"/>">搜索</a></td>
		</tr>
		<% } %>
	</table>
	<ddhb:ajaxCutPage pageBean="${pageBean}" formName="linkForm" pageNum="4" showAreal="linkForm"/>
	<p>图片弹出地址：<ddhb:receiveImage/></p>
</body>
</html>
