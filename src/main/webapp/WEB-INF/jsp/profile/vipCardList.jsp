<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>VIP卡列表</title></head>
<body>
<h1>VIP卡列表</h1>
<p><a href="indexList.shtml">财富首页</a> | <a href="dic.do?method=govipCardAdd">添加VIP卡</a></p>
<form action="dic.do?method=getvipCardNameList" method="post">
	卡名称 <input name="name" value="${param.name}"> <button type="submit">查询</button>
</form>
<table border="1">
	<tr><th>id</th><th>name</th><th>note</th><th>vipphoto</th><th>discount1</th><th>upgrade1</th><th>discount2</th><th>upgrade2</th><th>discount3</th><th>upgrade3</th><th>discount4</th><th>upgrade4</th><th>discount5</th><th>upgrade5</th><th>state</th><th>sysdate</th><th></th></tr>
	<c:forEach items="${pageSupport.result}" var="v" begin="${(pageSupport.currentPageNo - 1) * pageSupport.pageSize}" end="${pageSupport.currentPageNo * pageSupport.pageSize - 1}">
		<tr><td>${v.id}</td><td>${v.name}</td><td>${v.note}</td><td>${v.vipphoto}</td><td>${v.discount1}</td><td>${v.upgrade1}</td><td>${v.discount2}</td><td>${v.upgrade2}</td><td>${v.discount3}</td><td>${v.upgrade3}</td><td>${v.discount4}</td><td>${v.upgrade4}</td><td>${v.discount5}</td><td>${v.upgrade5}</td><td>${v.state}</td><td>${v.sysdate}</td>
			<td><a href="dic.do?method=findByIdVipCard&amp;id=${v.id}">详情</a></td></tr>
	</c:forEach>
</table>
<c:set var="pageurl" value="dic.do?method=${empty param.name ? 'vipCardList' : 'getvipCardNameList&name='}${param.name}"/>
<p><c:if test="${pageSupport.currentPageNo > 1}"><a href="${pageurl}&amp;page=${pageSupport.currentPageNo - 1}">上一页</a></c:if>
	第${pageSupport.currentPageNo}/${pageSupport.totalPageCount}页，共${pageSupport.totalRecordCount}条
	<c:if test="${pageSupport.currentPageNo < pageSupport.totalPageCount}"><a href="${pageurl}&amp;page=${pageSupport.currentPageNo + 1}">下一页</a></c:if></p>
</body>
</html>
