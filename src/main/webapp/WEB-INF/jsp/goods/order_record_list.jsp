<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订单记录</title></head>
<body>
<h1>订单记录</h1>
<%@ include file="nav.jspf"%>
<p>本月每日兑换 [日, 数量]：${sessionScope.qxtorder} 购买：${sessionScope.qxtorder2}</p>
<form action="tjix.do?method=getOrdrdatarecordTime" method="post">
	<input type="hidden" name="type" value="0">
	从 <input name="date1" value="${sessionScope.date1}"> 到 <input name="enddate1" value="${sessionScope.enddate1}"> (yyyy-MM-dd)
	<button type="submit">搜索</button>
</form>
<c:if test="${pageSupport != null}">
<p>共 ${pageSupport.totalRecordCount} 条，第 ${pageSupport.currentPageNo}/${pageSupport.totalPageCount} 页</p>
<table border="1">
	<tr><th>uid</th><th>name</th><th>phone</th><th>number</th><th>payintegral</th><th>paymoney</th><th>totalfreight</th><th>type</th><th>sigen</th><th>status</th><th>getdate</th><th>aid</th><th></th></tr>
	<c:forEach items="${pageSupport.result}" var="o"
			begin="${(pageSupport.currentPageNo - 1) * pageSupport.pageSize}" end="${pageSupport.currentPageNo * pageSupport.pageSize - 1}">
		<tr><td>${o.uid}</td><td><c:out value="${o.name}"/></td><td>${o.phone}</td><td>${o.number}</td><td>${o.payintegral}</td><td>${o.paymoney}</td>
			<td>${o.totalfreight}</td><td>${o.type}</td><td>${o.sigen}</td><td>${o.status}</td><td>${o.getdate}</td><td>${o.aid}</td>
			<td><a href="tjix.do?method=getUserAddressList&gid=${o.aid}">收货地址</a>
				<a href="tjix.do?method=merchantsDeliver&uid=${o.uid}">发货</a></td></tr>
	</c:forEach>
</table>
<form action="tjix.do" method="get">
	<input type="hidden" name="method" value="${empty sessionScope.date1 ? 'getOrdrdatarecordList' : 'getOrdrdatarecordTime'}">
	页 <input name="page" value="${pageSupport.currentPageNo}" size="3"> 每页 <input name="numPerPage" value="${pageSupport.pageSize}" size="3">
	<button type="submit">翻页</button>
</form>
</c:if>

<h2>按日期查询订单</h2>
<form action="tjix.do?method=getordersTime" method="post">
	<input type="hidden" name="type" value="1">
	从 <input name="date"> 到 <input name="enddate"> (yyyy-MM-dd)
	<button type="submit">查询</button>
</form>
<c:if test="${pageSupport2 != null}">
<table border="1">
	<c:forEach items="${pageSupport2.result}" var="row" varStatus="s">
		<c:if test="${s.first}"><tr><c:forEach items="${row}" var="e"><th>${e.key}</th></c:forEach></tr></c:if>
		<tr><c:forEach items="${row}" var="e"><td><c:out value="${e.value}"/></td></c:forEach></tr>
	</c:forEach>
</table>
</c:if>
</body>
</html>
