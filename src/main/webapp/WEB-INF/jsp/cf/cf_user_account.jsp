<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>论文收入查询</title></head>
<body>
<h1>论文收入查询</h1>
<table border="1">
	<tr><th>id</th><th>uid</th><th>tuid</th><th>money</th><th>type</th><th>sysdate</th></tr>
	<c:forEach items="${list}" var="row">
		<tr><td>${row.id}</td><td>${row.uid}</td><td>${row.tuid}</td><td>${row.money}</td><td>${row.type}</td><td>${row.sysdate}</td></tr>
	</c:forEach>
</table>
<p><a href="cf_user_index.shtml">用户中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>
