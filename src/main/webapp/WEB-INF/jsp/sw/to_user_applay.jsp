<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代理申请</title></head>
<body>
<h1>代理申请</h1>
<p>${msg}</p>
<p>审核状态: <c:choose>
	<c:when test="${check_state == 0}">未申请</c:when>
	<c:when test="${check_state == 1}">审核中</c:when>
	<c:when test="${check_state == 2}">已通过</c:when>
	<c:when test="${check_state == 3}">未通过</c:when>
</c:choose></p>
<c:if test="${check_state == 2}">
<table border="1">
	<tr><th>id</th><th>agency_grade</th><th>identity</th><th>money</th><th>phone</th><th>email</th><th>province</th><th>city</th><th>county</th><th>address</th><th>self_code</th><th>super_code</th><th>apply_date</th><th>verify_date</th></tr>
	<c:set var="a" value="${sessionScope.agency_map}"/>
	<tr><td>${a.id}</td><td>${a.agency_grade}</td><td>${a.identity}</td><td>${a.money}</td><td>${a.phone}</td><td>${a.email}</td><td>${a.province}</td><td>${a.city}</td><td>${a.county}</td><td>${a.address}</td><td>${a.self_code}</td><td>${a.super_code}</td><td>${a.apply_date}</td><td>${a.verify_date}</td></tr>
</table>
</c:if>
<c:if test="${empty check_state || check_state == 0 || check_state == 3}">
<form action="admin.do?method=apply" method="post">
	代理级别 <select name="agency_grade"><option value="1">省级</option><option value="2">市级</option><option value="3">县级</option><option value="4">无区域</option></select><br>
	投资金额(万元) <input name="money"><br>
	身份证号 <input name="identity"><br>
	邮箱 <input name="email"><br>
	省 <input name="province"> 代码 <input name="province_code"><br>
	市 <input name="city"> 代码 <input name="city_code"><br>
	县 <input name="county"> 代码 <input name="county_code"><br>
	地址 <input name="address"><br>
	本级代码 <input name="self_code"> 上级代码 <input name="super_code"><br>
	推荐码 <input name="sigen"><br>
	<button type="submit">提交申请</button>
</form>
</c:if>
<p><a href="index.shtml">返回</a></p>
</body>
</html>
