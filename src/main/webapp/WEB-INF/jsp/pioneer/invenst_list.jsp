<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我推广的理财经理</title></head>
<body>
<h1>我推广的理财经理</h1>
<table border="1">
	<tr><th>mobile</th><th>getdate</th><th>integral</th><th>trade_total</th><th>trade_date</th></tr>
	<c:forEach items="${list}" var="o">
		<tr><td>${o.mobile}</td><td>${o.getdate}</td><td>${o.integral}</td><td>${o.trade_total}</td><td>${o.trade_date}</td></tr>
	</c:forEach>
</table>
</body>
</html>
