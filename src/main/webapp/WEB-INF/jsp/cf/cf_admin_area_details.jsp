<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代理账户论文交易详情</title></head>
<body>
<h1>代理账户论文交易详情</h1>
<p>账户：${person_date.uid} ${person_date.company_name} ${person_date.phone}</p>
<table border="1">
	<tr><th>id</th><th>uid</th><th>tuid</th><th>money</th><th>type</th><th>sysdate</th></tr>
	<c:forEach items="${list}" var="row">
		<tr><td>${row.id}</td><td>${row.uid}</td><td>${row.tuid}</td><td>${row.money}</td><td>${row.type}</td><td>${row.sysdate}</td></tr>
	</c:forEach>
</table>
<p><a href="cf_admin_index.shtml">管理中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>
