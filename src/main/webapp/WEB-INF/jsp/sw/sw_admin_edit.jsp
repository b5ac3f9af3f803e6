<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>修改申请资料</title></head>
<body>
<h1>修改申请资料</h1>
<form action="admin.do?method=swAdminEdit" method="post">
	<input type="hidden" name="id" value="${list.id}">
	<input type="hidden" name="uid" value="${list.pid}">
	代理级别 <input name="agency_grade" value="${list.agency_grade}"><br>
	电话 <input name="phone" value="${list.phone}"><br>
	邮箱 <input name="email" value="${list.email}"><br>
	省 <input name="province" value="${list.province}"><br>
	市 <input name="city" value="${list.city}"><br>
	县 <input name="county" value="${list.county}"><br>
	地址 <input name="address" value="${list.address}"><br>
	金额 <input name="money" value="${list.money}"><br>
	<button type="submit">保存</button>
</form>
<p><a href="admin.do?method=swAdminInfo&id=${id}">返回</a></p>
</body>
</html>
