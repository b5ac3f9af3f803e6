<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>金盟申请详情</title></head>
<body>
<h1>金盟申请详情</h1>
<table border="1">
	<c:forEach items="${personal_detail}" var="e"><tr><th>${e.key}</th><td>${e.value}</td></tr></c:forEach>
</table>
<p><a href="dic.do?method=cfAdminPassFundation&id=${param.id}">审核通过</a></p>
<p><a href="cf_admin_index.shtml">管理中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>
