<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>个人资料</title></head>
<body>
<h1>个人资料</h1>
<table border="1">
	<c:forEach items="${personal_user}" var="e"><tr><th>${e.key}</th><td>${e.value}</td></tr></c:forEach>
</table>
<p><a href="cf_user_index.shtml">用户中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>
