<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代理系统</title></head>
<body>
<h1>代理系统</h1>
<p>${sessionScope.phone}</p>
<p>代理状态: <c:choose><c:when test="${sessionScope.apply_state == 2}">已通过审核</c:when><c:otherwise>未成为代理</c:otherwise></c:choose></p>
<ul>
	<li><a href="admin.do?method=toApply">代理申请</a></li>
	<li><a href="admin.do?method=getUserInfo">我的信息</a></li>
	<li><a href="admin.do?method=toUserOrderList">订购商品</a></li>
	<li><a href="admin.do?method=toOrderManager">我的订单</a></li>
	<li><a href="admin.do?method=toUserProfit">我的收益</a></li>
	<li><a href="admin.do?method=toAgencySystem">代理制度</a></li>
	<c:if test="${sessionScope.user_type == 3}"><li><a href="admin.do?method=swAdminIndex">后台管理</a></li></c:if>
</ul>
</body>
</html>
