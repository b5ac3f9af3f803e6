<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>申请详情</title></head>
<body>
<h1>申请详情</h1>
<c:set var="a" value="${applay_info}"/>
<table border="1">
	<tr><th>uid</th><th>account</th><th>realname</th><th>type</th><th>regdate</th><th>uprovince</th><th>ucity</th><th>uaddress</th><th>agency_grade</th><th>identity</th><th>money</th><th>phone</th><th>email</th><th>province</th><th>city</th><th>county</th><th>address</th><th>self_code</th><th>super_code</th><th>apply_date</th><th>推荐人</th></tr>
	<tr><td>${a.uid}</td><td>${a.account}</td><td>${a.realname}</td><td>${a.type}</td><td>${a.regdate}</td><td>${a.uprovince}</td><td>${a.ucity}</td><td>${a.uaddress}</td><td>${a.agency_grade}</td><td>${a.identity}</td><td>${a.money}</td><td>${a.phone}</td><td>${a.email}</td><td>${a.province}</td><td>${a.city}</td><td>${a.county}</td><td>${a.address}</td><td>${a.self_code}</td><td>${a.super_code}</td><td>${a.apply_date}</td><td>${person}</td></tr>
</table>
<p><a href="admin.do?method=swAdminApplay">返回</a></p>
</body>
</html>
