<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>入驻管理</title></head>
<body>
<h1>入驻管理</h1>
<table border="1">
	<tr><th>id</th><th>uid</th><th>realname</th><th>user_type</th><th>tuid</th><th>agency_grade</th><th>identity</th><th>money</th><th>phone</th><th>email</th><th>province</th><th>city</th><th>county</th><th>address</th><th>apply_date</th><th></th></tr>
	<c:forEach items="${list}" var="a">
		<tr><td>${a.id}</td><td>${a.uid}</td><td>${a.realname}</td><td>${a.user_type}</td><td>${a.tuid}</td><td>${a.agency_grade}</td><td>${a.identity}</td><td>${a.money}</td><td>${a.phone}</td><td>${a.email}</td><td>${a.province}</td><td>${a.city}</td><td>${a.county}</td><td>${a.address}</td><td>${a.apply_date}</td>
		<td><a href="admin.do?method=swAdminApplayPassDetail&id=${a.uid}">详情</a> <a href="admin.do?method=swAdminApplayPass&id=${a.id}">审核通过</a></td></tr>
	</c:forEach>
</table>
<p><a href="admin.do?method=swAdminIndex">返回</a></p>
</body>
</html>
