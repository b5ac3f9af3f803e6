<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>用户管理</title></head>
<body>
<h1>用户管理</h1>
<table border="1">
	<tr><th>pid</th><th>realname</th><th>agency_grade</th><th>balance</th><th></th></tr>
	<c:forEach items="${list}" var="u">
		<tr><td>${u.pid}</td><td>${u.realname}</td><td>${u.agency_grade}</td><td>${u.balance}</td>
		<td><a href="admin.do?method=swAdminInfo&id=${u.pid}">资料</a> <a href="admin.do?method=swAdminBusiness&id=${u.pid}">业务</a> <a href="admin.do?method=toswAdminEdit&id=${u.pid}">修改</a></td></tr>
	</c:forEach>
</table>
<p><a href="admin.do?method=swAdminIndex">返回</a></p>
</body>
</html>
