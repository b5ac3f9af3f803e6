<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订单管理</title></head>
<body>
<h1>订单管理</h1>
<table border="1">
	<tr><th>id</th><th>orderno</th><th>uid</th><th>realname</th><th>agency_grade</th><th>num1</th><th>num2</th><th>num3</th><th>num4</th><th>totalprice</th><th>status</th><th>paydate</th><th></th></tr>
	<c:forEach items="${list}" var="o">
		<tr><td>${o.id}</td><td>${o.orderno}</td><td>${o.uid}</td><td>${o.realname}</td><td>${o.agency_grade}</td><td>${o.num1}</td><td>${o.num2}</td><td>${o.num3}</td><td>${o.num4}</td><td>${o.totalprice}</td><td>${o.status}</td><td>${o.paydate}</td>
		<td><c:if test="${o.status == '1'}"><a href="admin.do?method=swAdminPaysuccess&id=${o.id}">确认付款</a></c:if><c:if test="${o.status == '2'}"><a href="admin.do?method=swAdminDeliver&id=${o.id}">发货</a></c:if></td></tr>
	</c:forEach>
</table>
<p><a href="admin.do?method=swAdminIndex">返回</a></p>
</body>
</html>
