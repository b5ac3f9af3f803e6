<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>业务信息</title></head>
<body>
<h1>业务信息</h1>
<table border="1">
	<tr><th>id</th><th>pid</th><th>agency_grade</th><th>money</th><th>phone</th><th>email</th><th>province</th><th>city</th><th>county</th><th>address</th></tr>
	<tr><td>${list.id}</td><td>${list.pid}</td><td>${list.agency_grade}</td><td>${list.money}</td><td>${list.phone}</td><td>${list.email}</td><td>${list.province}</td><td>${list.city}</td><td>${list.county}</td><td>${list.address}</td></tr>
</table>
<p><a href="admin.do?method=swAdminInfo&id=${id}">资料</a> <a href="admin.do?method=swAdminUserManager">返回</a></p>
</body>
</html>
