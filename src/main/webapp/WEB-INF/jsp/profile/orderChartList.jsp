<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>特权订单图表</title></head>
<body>
<h1>特权订单图表</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<p>消费金额（按天）：${qxt}</p>
<p>消费笔数（按天）：${qxt2}</p>
<h2>累计</h2>
<table border="1">
	<tr><th>numbers</th></tr>
	<c:forEach items="${list3}" var="r">
		<tr><td>${r.numbers}</td></tr>
	</c:forEach>
</table>
<h2>本月</h2>
<table border="1">
	<tr><th>numbers</th></tr>
	<c:forEach items="${list4}" var="r">
		<tr><td>${r.numbers}</td></tr>
	</c:forEach>
</table>
<h2>本月消费金额</h2>
<table border="1">
	<tr><th>numbers</th></tr>
	<c:forEach items="${list5}" var="r">
		<tr><td>${r.numbers}</td></tr>
	</c:forEach>
</table>
<h2>本月消费笔数</h2>
<table border="1">
	<tr><th>numbers</th></tr>
	<c:forEach items="${list6}" var="r">
		<tr><td>${r.numbers}</td></tr>
	</c:forEach>
</table>
</body>
</html>
