<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>金盟申请（待审核）</title></head>
<body>
<h1>金盟申请（待审核）</h1>
<table border="1">
	<tr><th>id</th><th>uid</th><th>realname</th><th>identity</th><th>phone</th><th>email</th><th>province</th><th>city</th><th>county</th><th>address</th><th>fundation_grade</th><th>receipt_flag</th><th>apply_date</th><th>user_type</th><th></th></tr>
	<c:forEach items="${list}" var="row">
		<tr><td>${row.id}</td><td>${row.uid}</td><td>${row.realname}</td><td>${row.identity}</td><td>${row.phone}</td><td>${row.email}</td><td>${row.province}</td><td>${row.city}</td><td>${row.county}</td><td>${row.address}</td><td>${row.fundation_grade}</td><td>${row.receipt_flag}</td><td>${row.apply_date}</td><td>${row.user_type}</td><td><a href="dic.do?method=cfAdminDetailsFundation&id=${row.id}">详情</a> <a href="dic.do?method=cfAdminPassFundation&id=${row.id}">审核通过</a></td></tr>
	</c:forEach>
</table>
<p><a href="cf_admin_index.shtml">管理中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>
