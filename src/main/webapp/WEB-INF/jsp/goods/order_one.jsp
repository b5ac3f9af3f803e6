<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订单详情</title></head>
<body>
<h1>订单详情</h1>
<%@ include file="nav.jspf"%>
<c:forEach items="${list}" var="o">
<table border="1">
	<tr><th>id</th><th>mid</th><th>number</th><th>bookingdate</th><th>state</th><th>type</th><th>logistics</th><th>checkdate</th><th>expresname</th><th>expressno</th></tr>
	<tr><td>${o.id}</td><td>${o.mid}</td><td>${o.number}</td><td>${o.bookingdate}</td><td>${o.state}</td><td>${o.type}</td><td>${o.logistics}</td><td>${o.checkdate}</td><td><c:out value="${o.expresname}"/></td><td><c:out value="${o.expressno}"/></td></tr>
</table>
<h2>发货</h2>
<form class="ajax" action="tjix.do?method=updateorder" method="post">
	<input type="hidden" name="id" value="${o.id}">
	快递公司 <input name="expresname"> 快递单号 <input name="expressno">
	<button type="submit">发货</button>
</form>
</c:forEach>
<%@ include file="ajax.jspf"%>
</body>
</html>
