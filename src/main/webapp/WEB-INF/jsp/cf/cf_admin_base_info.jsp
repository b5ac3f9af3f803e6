<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>个人账户信息</title></head>
<body>
<h1>个人账户信息</h1>
<p>账户：${person_date.uid} ${person_date.realname} ${person_date.phone}</p>
<table border="1">
	<c:forEach items="${list}" var="e"><tr><th>${e.key}</th><td>${e.value}</td></tr></c:forEach>
</table>
<p><a href="cf_admin_index.shtml">管理中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>
