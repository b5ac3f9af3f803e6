<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>公告</title></head>
<body>
<h1>公告</h1>
<table border="1">
	<tr><th>id</th><th>title</th><th>date</th><th>summary</th><th>thumbnai</th></tr>
	<c:forEach items="${pageSupport.result}" var="n" begin="${(pageSupport.currentPageNo - 1) * pageSupport.pageSize}" end="${pageSupport.currentPageNo * pageSupport.pageSize - 1}">
		<tr><td>${n.id}</td><td><a href="syauth.do?method=getNoticeById&amp;nid=${n.id}">${n.title}</a></td><td>${n.date}</td><td>${n.summary}</td><td>${n.thumbnai}</td></tr>
	</c:forEach>
</table>
<p>第${pageSupport.currentPageNo}/${pageSupport.totalPageCount}页
	<c:if test="${pageSupport.currentPageNo > 1}"><a href="syauth.do?method=getNotice&amp;page=${pageSupport.prePageNo}">上一页</a></c:if>
	<c:if test="${pageSupport.currentPageNo < pageSupport.totalPageCount}"><a href="syauth.do?method=getNotice&amp;page=${pageSupport.nextPageNo}">下一页</a></c:if></p>
</body>
</html>
