<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>会员订单</title></head>
<body>
<h1>会员订单</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<form action="dic.do?method=vipCardOrderTime" method="post">
	从 <input name="sysdate" value="${param.sysdate}"> 到 <input name="enddate" value="${param.enddate}"> (yyyy-MM-dd) <button type="submit">查询</button>
</form>
<table border="1">
	<tr><th>id</th><th>mid</th><th>state</th><th>sysdate</th></tr>
	<c:forEach items="${pageSupport.result}" var="o" begin="${(pageSupport.currentPageNo - 1) * pageSupport.pageSize}" end="${pageSupport.currentPageNo * pageSupport.pageSize - 1}">
		<tr><td>${o.id}</td><td>${o.mid}</td><td>${o.state}</td><td>${o.sysdate}</td></tr>
	</c:forEach>
</table>
<c:set var="pageurl" value="dic.do?method=${empty param.sysdate and empty param.enddate ? 'vipCardOrder' : 'vipCardOrderTime'}&sysdate=${param.sysdate}&enddate=${param.enddate}"/>
<p><c:if test="${pageSupport.currentPageNo > 1}"><a href="${pageurl}&amp;page=${pageSupport.currentPageNo - 1}">上一页</a></c:if>
	第${pageSupport.currentPageNo}/${pageSupport.totalPageCount}页，共${pageSupport.totalRecordCount}条
	<c:if test="${pageSupport.currentPageNo < pageSupport.totalPageCount}"><a href="${pageurl}&amp;page=${pageSupport.currentPageNo + 1}">下一页</a></c:if></p>
</body>
</html>
