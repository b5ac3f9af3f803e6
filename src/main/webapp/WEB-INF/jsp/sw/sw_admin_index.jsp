<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>后台管理</title></head>
<body>
<h1>后台管理</h1>
<ul>
	<li><a href="admin.do?method=swAdminOrderManager">订单管理</a></li>
	<li><a href="admin.do?method=swAdminUserManager">用户管理</a></li>
	<li><a href="admin.do?method=swAdminApplay">入驻管理</a></li>
</ul>
</body>
</html>
