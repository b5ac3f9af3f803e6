<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>用户资料</title></head>
<body>
<h1>用户资料</h1>
<table border="1">
	<tr><th>pid</th><th>acount</th><th>regdate</th><th>sigen</th><th>agency_grade</th><th>identity</th><th>money</th><th>phone</th><th>email</th><th>province</th><th>city</th><th>county</th><th>address</th><th>verify_date</th><th>推荐人</th></tr>
	<tr><td>${list.pid}</td><td>${list.acount}</td><td>${list.regdate}</td><td>${list.sigen}</td><td>${list.agency_grade}</td><td>${list.identity}</td><td>${list.money}</td><td>${list.phone}</td><td>${list.email}</td><td>${list.province}</td><td>${list.city}</td><td>${list.county}</td><td>${list.address}</td><td>${list.verify_date}</td><td>${person}</td></tr>
</table>
<p><a href="admin.do?method=toswAdminEdit&id=${id}">修改</a> <a href="admin.do?method=swAdminBusiness&id=${id}">业务</a> <a href="admin.do?method=swAdminUserManager">返回</a></p>
</body>
</html>
