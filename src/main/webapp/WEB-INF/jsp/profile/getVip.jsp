<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>VIP会员</title></head>
<body>
<h1>VIP会员</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<form action="dic.do?method=getUserNameVipList" method="post">
	手机号 <input name="mobile"> <button type="submit">查询</button>
</form>
<table border="1">
	<tr><th>id</th><th>vipname</th><th>mobile</th><th>state</th><th>sysdate</th></tr>
	<c:forEach items="${pageSupport.result}" var="v" begin="${(pageSupport.currentPageNo - 1) * pageSupport.pageSize}" end="${pageSupport.currentPageNo * pageSupport.pageSize - 1}">
		<tr><td>${v.id}</td><td>${v.vipname}</td><td>${v.mobile}</td><td>${v.state}</td><td>${v.sysdate}</td></tr>
	</c:forEach>
</table>
<c:set var="pageurl" value="dic.do?method=getVip"/>
<p><c:if test="${pageSupport.currentPageNo > 1}"><a href="${pageurl}&amp;page=${pageSupport.currentPageNo - 1}">上一页</a></c:if>
	第${pageSupport.currentPageNo}/${pageSupport.totalPageCount}页，共${pageSupport.totalRecordCount}条
	<c:if test="${pageSupport.currentPageNo < pageSupport.totalPageCount}"><a href="${pageurl}&amp;page=${pageSupport.currentPageNo + 1}">下一页</a></c:if></p>
</body>
</html>
