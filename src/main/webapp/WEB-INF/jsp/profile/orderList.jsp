<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>30天特权订单</title></head>
<body>
<h1>30天特权订单</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<p>现金积分（按天）：${qxt}</p>
<p>购物积分（按天）：${qxt2}</p>
<h2>本月购物积分</h2>
<table border="1">
	<tr><th>mid</th><th>payintegral</th></tr>
	<c:forEach items="${list3}" var="r">
		<tr><td>${r.mid}</td><td>${r.payintegral}</td></tr>
	</c:forEach>
</table>
<h2>本月现金积分</h2>
<table border="1">
	<tr><th>paymoney</th></tr>
	<c:forEach items="${list4}" var="r">
		<tr><td>${r.paymoney}</td></tr>
	</c:forEach>
</table>
<h2>上月购物积分</h2>
<table border="1">
	<tr><th>mid</th><th>payintegral</th></tr>
	<c:forEach items="${list5}" var="r">
		<tr><td>${r.mid}</td><td>${r.payintegral}</td></tr>
	</c:forEach>
</table>
<h2>上月现金积分</h2>
<table border="1">
	<tr><th>paymoney</th></tr>
	<c:forEach items="${list6}" var="r">
		<tr><td>${r.paymoney}</td></tr>
	</c:forEach>
</table>
<h2>今天消费</h2>
<table border="1">
	<tr><th>numbers</th></tr>
	<c:forEach items="${list7}" var="r">
		<tr><td>${r.numbers}</td></tr>
	</c:forEach>
</table>
<h2>昨天消费</h2>
<table border="1">
	<tr><th>numbers</th></tr>
	<c:forEach items="${list8}" var="r">
		<tr><td>${r.numbers}</td></tr>
	</c:forEach>
</table>
<h2>本月推广积分</h2>
<table border="1">
	<tr><th>tgintegral</th></tr>
	<c:forEach items="${list9}" var="r">
		<tr><td>${r.tgintegral}</td></tr>
	</c:forEach>
</table>
<h2>上月推广积分</h2>
<table border="1">
	<tr><th>tgintegral</th></tr>
	<c:forEach items="${list10}" var="r">
		<tr><td>${r.tgintegral}</td></tr>
	</c:forEach>
</table>
</body>
</html>
