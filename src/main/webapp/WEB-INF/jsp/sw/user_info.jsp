<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我的信息</title></head>
<body>
<h1>我的信息</h1>
<table border="1">
	<tr><th>id</th><th>phone</th><th>type</th><th>realname</th><th>province</th><th>city</th><th>county</th><th>address</th><th>regdate</th><th>login_date</th></tr>
	<tr><td>${user_info.id}</td><td>${user_info.phone}</td><td>${user_info.type}</td><td>${user_info.realname}</td><td>${user_info.province}</td><td>${user_info.city}</td><td>${user_info.county}</td><td>${user_info.address}</td><td>${user_info.regdate}</td><td>${user_info.login_date}</td></tr>
</table>
<c:choose>
<c:when test="${temp_flag == 2}">
<table border="1">
	<tr><th>代理级别</th><th>推荐码</th><th>销售指标</th><th>销售额</th><th>销售进度</th><th>时间进度</th><th>推荐人</th></tr>
	<tr><td>${sessionScope.agency_map.agency_grade}</td><td>${sessionScope.agency_map.self_code}</td><td>${target}</td><td>${totalsales}</td><td>${sale_rate}</td><td>${time_rate}</td><td>${person}</td></tr>
</table>
</c:when>
<c:otherwise><p>尚未成为代理</p></c:otherwise>
</c:choose>
<p><a href="index.shtml">返回</a></p>
</body>
</html>
