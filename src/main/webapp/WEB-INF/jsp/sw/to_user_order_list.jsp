<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订购商品</title></head>
<body>
<h1>订购商品</h1>
<p>代理级别 ${user_map.agency_grade}，余额 ${user_map.balance}</p>
<form action="admin.do?method=toPay" method="post">
<table border="1">
	<tr><th>id</th><th>name</th><th>单价</th><th>数量</th></tr>
	<c:forEach items="${goodsList}" var="g" varStatus="s">
		<c:set var="price" value="price${s.count}"/>
		<tr><td>${g.id}</td><td>${g.name}</td><td>${user_map[price]}</td><td><input name="number${s.count}" value="0"></td></tr>
	</c:forEach>
</table>
<button type="submit">下单</button>
</form>
<p><a href="admin.do?method=toOrderManager">我的订单</a> <a href="index.shtml">返回</a></p>
</body>
</html>
