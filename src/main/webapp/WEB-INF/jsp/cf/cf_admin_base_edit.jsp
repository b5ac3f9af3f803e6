<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>个人账户编辑</title></head>
<body>
<h1>个人账户编辑</h1>
<p>账户：${person_date.uid} ${person_date.realname} ${person_date.phone}</p>
<form action="dic.do?method=cfAdminPersonalMessageUpdate" method="post">
	<input type="hidden" name="id" value="${person_date.id}">
	姓名 <input name="realname" value="${list.realname2}"><br>
	身份证 <input name="identity" value="${list.identity}"><br>
	联系电话 <input name="phone" value="${list.touch_phone}"><br>
	邮箱 <input name="email" value="${list.email}"><br>
	省 <input name="province" value="${list.province2}"><br>
	市 <input name="city" value="${list.city2}"><br>
	县 <input name="county" value="${list.county2}"><br>
	地址 <input name="address" value="${list.address2}"><br>
	县编码 <input name="county_code" value="${person_date.super_code}"><br>
	<button type="submit">保存</button>
</form>
<p><a href="cf_admin_index.shtml">管理中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>
